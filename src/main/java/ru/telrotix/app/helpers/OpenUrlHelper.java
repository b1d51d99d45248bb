/*
 * Opens the URL in whichever app handles ACTION_VIEW; startActivity throws
 * ActivityNotFoundException when no app does.
 */
package ru.telrotix.app.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OpenUrlHelper {

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
