/*
 * Shows one web page. newInstance stores the category bean in the fragment arguments, and
 * onCreateView builds a WebView, turns on JavaScript, keeps navigation inside the view and loads
 * the bean's url.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.mm.michat.personal.model.SysParamBean;

/** The page of a "web" category: its url in a web view, whose links open in place. */
public class PartyFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the whole bean and onCreateView reads it back.
     */
    private static final String BEAN = "title";

    public static PartyFragment newInstance(SysParamBean.NearlistBean bean) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(BEAN, bean);
        PartyFragment fragment = new PartyFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The bean is read from the arguments each time the view is built, so a recreated fragment
        // loads the same url.
        SysParamBean.NearlistBean bean = getArguments().getParcelable(BEAN);
        webView.loadUrl(bean.url);
        return webView;
    }
}
