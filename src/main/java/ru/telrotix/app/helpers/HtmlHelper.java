/*
 * Parses HTML into styled text in legacy mode, where block elements are separated by blank lines.
 */
package ru.telrotix.app.helpers;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public class HtmlHelper {

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
