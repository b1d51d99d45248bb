/*
 * Replaces a TextView's text with the receipt's age name as one clickable, underlined span. A tap
 * pushes a ReceiptListFragment built with 0 as the first argument and the receipt's main age as
 * the second, the mirror of CategoryTextViewHelper's arguments.
 */
package ru.telrotix.app.helpers;

import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import ru.telrotix.app.fragments.BaseFragment;
import ru.telrotix.app.fragments.ReceiptListFragment;
import ru.telrotix.app.models.Receipt;

public class AgeTextViewHelper {

    /**
     * Shows the receipt's age, opening the receipts of its age
     */
    public static void makeClickable(TextView textView, final Receipt receipt, final BaseFragment.FragmentNavigation fragmentNavigation) {
        textView.setText(ClickableTextUtilities.createClickableText(
                receipt.getAgeName(),
                textView.getPaint(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragmentNavigation.pushFragment(ReceiptListFragment.newInstance(0, receipt.getMainAge()));
                    }
                },
                new UnderlineSpan()));
        // Without this movement method the span would receive no clicks.
        ClickableTextUtilities.makeClickableTextFocusable(textView);
    }
}
