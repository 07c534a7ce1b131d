package com.elberel.sjdl.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elberel.sjdl.R;
import com.elberel.sjdl.config.HttpConfig;

/**
 * 商城
 * Shows the shop page (HttpConfig.H5Url) in a WebView, with a thin progress bar on top while a
 * page loads. Links open inside the WebView. The views are bound by
 * FragmentShopping_ViewBinding.
 */
public class FragmentShopping extends Fragment {

    /**
     * These three views are set by FragmentShopping_ViewBinding.
     */
    RelativeLayout container;
    ProgressBar progressBar;
    WebView webView;

    /**
     * Kept across view recreation, like BaseFragment, so the page is loaded only once.
     */
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_shopping, parent, false);
            ButterKnife.bind(this, mView);
            initWebView();
            webView.loadUrl(HttpConfig.H5Url);
        } else {
            ViewGroup oldParent = (ViewGroup) mView.getParent();
            if (oldParent != null) {
                oldParent.removeView(mView);
            }
        }
        return mView;
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 页面内跳转仍在当前WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) {
                    return;
                }
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
