/*
 * Shows a web page inside the app, taking the address and header text from the "url" and "title"
 * intent extras. initView reads the extras and shows the passed title. Only when extras exist does
 * it configure the WebView and start the load. While the page loads, a progress bar follows it,
 * page titles may replace the header text, and a load error swaps the page for an empty-state
 * panel with a network error message. The header back button closes the screen either way.
 */
package com.lp.translate.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lp.translate.R;
import com.lp.translate.databinding.ActivityBaseWebBinding;
import com.lp.translate.utils.Logger;

/**
 * 有关webView 的基类活动
 */
public class BaseWebActivity extends ViewBindingActivity<ActivityBaseWebBinding> {
    /**
     * 参数带进来的地址
     */
    protected String url;
    /**
     * 参数带进来的标题
     */
    private String webTitle;

    @Override
    protected ActivityBaseWebBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityBaseWebBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        Bundle params = getIntent().getExtras();
        // Without extras nothing is configured or loaded, so only the header and its back button
        // work.
        if (params != null) {
            url = params.getString("url");
            webTitle = params.getString("title");
            // A missing title extra leaves the header empty until onReceivedTitle sets one.
            bd.title.setText(webTitle);
            setWebViewSettings();
        }
        //返回
        bd.headerBack.setOnClickListener(v -> {
            finishThis();
        });
    }

    // 设置相关配置
    private void setWebViewSettings() {
        // webView
        WebSettings settings = bd.webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);//设置内置的缩放控件
        settings.setSupportZoom(false);//设置是否可以缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        settings.setDefaultTextEncodingName("utf-8");
        settings.setDefaultFontSize(14);
        settings.setMinimumFontSize(8);// 设置 WebView 支持的最小字体大小
        settings.setTextZoom(100);
        // 启用 DOM 存储
        settings.setDomStorageEnabled(true);

        // web
        bd.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100, and any lower value shows it again; for example,
                // a new page reporting 10 makes it visible with progress 10.
                if (newProgress == 100) {
                    bd.webProgressBar.setVisibility(View.GONE);
                } else {
                    bd.webProgressBar.setVisibility(View.VISIBLE);
                    bd.webProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            //获取web页面的title
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                try {
                    // When both a passed title and a page title exist, the header keeps the passed
                    // title, except when the page title is "网页无法打开", which swaps in the
                    // net_content_fail string. With a passed title but a null page title, or with
                    // no passed title at all, it shows the WebView's own current title. For passed
                    // title "Help" and page title "Home", the header stays "Help".
                    if (!TextUtils.isEmpty(webTitle)) {
                        if (title != null && !TextUtils.isEmpty(webTitle)) {
                            if ("网页无法打开".equals(title)) {
                                bd.title.setText(getString(R.string.net_content_fail));
                            } else {
                                if (!TextUtils.isEmpty(webTitle)) {
                                    bd.title.setText(webTitle);
                                } else {
                                    bd.title.setText(title);
                                }
                            }
                        } else {
                            bd.title.setText(webView.getTitle());
                        }
                    } else {
                        bd.title.setText(webView.getTitle());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bd.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL leaves its handling to the WebView.
                if (url == null) {
                    return false;
                }
                // Every other link loads in this same WebView, and returning true reports that the
                // load is already handled.
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书错误时取消加载
                sslErrorHandler.cancel();
            }

            // 接收错误页面
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                // This overload reports errors with an integer code. It hides the page and shows
                // the empty state, and no code in this class makes the WebView visible again.
                super.onReceivedError(webView, i, s, s1);
                Logger.e("error", i + s);
                bd.webView.setVisibility(View.GONE);
                bd.noData.setVisibility(View.VISIBLE);
                bd.noDataDesc.setText(getString(R.string.http_network_error));
                bd.noDataImage.setImageResource(R.mipmap.no_data);
            }
        });


        // The load starts only after both clients are set, so the first page's progress, title and
        // errors reach them.
        if (url != null) {
            bd.webView.loadUrl(url);
        }
    }
}
