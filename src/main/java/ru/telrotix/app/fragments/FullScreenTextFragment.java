/*
 * Shows a titled block of HTML-formatted text in a justified text view. The title and text arrive
 * through the arguments bundle written by newInstance.
 */
package ru.telrotix.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

import ru.telrotix.app.R;
import ru.telrotix.app.helpers.HtmlHelper;

public class FullScreenTextFragment extends BaseFragment {
    private static final String TITLE = "title";
    private static final String TEXT = "text";

    private String mText;

    public static FullScreenTextFragment newInstance(String title, String text) {
        FullScreenTextFragment fullScreenTextFragment = new FullScreenTextFragment();

        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(TEXT, text);
        fullScreenTextFragment.setArguments(bundle);

        return fullScreenTextFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so mFragmentTitle is set when the base
        // class's onCreate runs.
        if (getArguments() != null) {
            mFragmentTitle = getArguments().getString(TITLE);
            mText = getArguments().getString(TEXT);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_screen_text, container, false);

        JustifiedTextView textView = view.findViewById(R.id.full_screen_text);
        // The stored string is converted to styled text by HtmlHelper.fromHtml. If no arguments
        // were supplied, mText is still null at this point.
        textView.setText(HtmlHelper.fromHtml(mText));

        return view;
    }
}
