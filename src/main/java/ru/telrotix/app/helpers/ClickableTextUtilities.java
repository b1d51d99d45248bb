/*
 * Builds text spans that act like buttons and lets a TextView deliver taps to them;
 * AgeTextViewHelper and CategoryTextViewHelper use the pair for their labels.
 */
package ru.telrotix.app.helpers;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ClickableTextUtilities {

    /**
     * Text that calls the listener when clicked, drawn in the paint's colour with the given spans
     */
    public static CharSequence createClickableText(String text, final TextPaint paint, final View.OnClickListener listener, Object... spans) {
        SpannableString result = new SpannableString(text);
        result.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            // Overriding this drops ClickableSpan's default link colour and underline, so the text
            // keeps the paint's colour from when the span was made; callers pass an UnderlineSpan
            // to get an underline back.
            @Override
            public void updateDrawState(@NonNull TextPaint drawState) {
                drawState.setColor(paint.getColor());
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each extra span covers the whole text, like the click span.
        for (Object span : spans) {
            result.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     * LinkMovementMethod routes touches on the TextView to its ClickableSpans; without it the
     * spans never see a click.
     */
    public static void makeClickableTextFocusable(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
