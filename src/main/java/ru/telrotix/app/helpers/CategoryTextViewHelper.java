/*
 * Rewrites a TextView as a comma-separated list of clickable, underlined category names; each name
 * pushes a ReceiptListFragment with its category id and 0 as the second argument.
 */
package ru.telrotix.app.helpers;

import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import ru.telrotix.app.fragments.BaseFragment;
import ru.telrotix.app.fragments.ReceiptListFragment;
import ru.telrotix.app.models.Receipt;

public class CategoryTextViewHelper {

    /**
     * Lists the receipt's categories, each opening the receipts of its category
     */
    public static void makeClickable(TextView textView, Receipt receipt, final BaseFragment.FragmentNavigation fragmentNavigation) {
        textView.setText("");
        int[] categoryIds = receipt.getCategoryIds();
        String[] categoryNames = receipt.getCategoryNames();
        // Ids and names are parallel arrays read at the same index, so names must be at least as
        // long as ids. An entry with a null name is dropped: names Soups, null, Salads give Soups,
        // Salads.
        for (int i = 0; i < categoryIds.length; i++) {
            if (categoryNames[i] == null) {
                continue;
            }
            // The separator depends on text already shown, so a skipped first entry leaves no
            // leading comma.
            if (textView.length() > 0) {
                textView.append(", ");
            }
            // Copied per iteration so each listener keeps its own id.
            final int categoryId = categoryIds[i];
            textView.append(ClickableTextUtilities.createClickableText(
                    categoryNames[i],
                    textView.getPaint(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fragmentNavigation.pushFragment(ReceiptListFragment.newInstance(categoryId, 0));
                        }
                    },
                    new UnderlineSpan()));
        }
        ClickableTextUtilities.makeClickableTextFocusable(textView);
    }
}
