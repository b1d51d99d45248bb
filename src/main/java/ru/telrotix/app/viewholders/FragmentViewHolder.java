/*
 * Contract for objects that build and return a fragment's content view.
 */
package ru.telrotix.app.viewholders;

import android.view.View;

public interface FragmentViewHolder {

    View getView();
}
