// Stand-in for Appodeal (ads): hears the end of initialisation (the stand-in reports no errors).
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {
    void onInitializationFinished(List<ApdInitializationError> errors);
}
