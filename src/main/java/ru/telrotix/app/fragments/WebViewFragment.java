/*
 * Shows one web page. newInstance stores the title and URL in the fragment arguments and onCreate
 * reads them back, so both are still there when the system recreates the fragment; onCreateView
 * then builds a WebView that loads the URL.
 */
package ru.telrotix.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewFragment extends BaseFragment {
    private static final String TITLE = "title";
    private static final String URL = "url";

    private String mUrl;

    public static WebViewFragment newInstance(String title, String url) {
        WebViewFragment webViewFragment = new WebViewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        webViewFragment.setArguments(bundle);

        return webViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are read only when arguments exist, and the title is assigned before the base
        // onCreate runs.
        if (getArguments() != null) {
            mFragmentTitle = getArguments().getString(TITLE);
            mUrl = getArguments().getString(URL);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        // Links open inside the fragment
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mUrl);

        return webView;
    }
}
