/*
 * Dialog fragment base whose theme is always the full-screen dialog style from app resources.
 */
package ru.telrotix.app.fragments;

import androidx.fragment.app.DialogFragment;

import ru.telrotix.app.R;

public abstract class BaseFullScreenDialogFragment extends DialogFragment {
    @Override
    public int getTheme() {
        return R.style.FullScreenDialogTheme;
    }

}
