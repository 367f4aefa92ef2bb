/*
 * Shows one web page. start packs a WebExtra into the intent; onCreate reads it back, builds a 48
 * dp TitleView above a WebView that fills the rest, enables JavaScript and loads the URL, and each
 * finished page copies its title into the bar.
 */
package com.priletro.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.common.base.util.DensityUtils;

import com.priletro.baselib.ui.widget.TitleView;

/**
 * Web screen: a title bar on the WebExtra's background above a WebView that loads its URL. The
 * views are built here, so it needs no layout. The title bar shows the loaded page's title.
 */
public class WebAct extends AppCompatActivity {
    public TitleView titleView;
    public WebView webView;

    public static void start(Context context, WebExtra extra) {
        Intent intent = new Intent(context, WebAct.class);
        intent.putExtra(WebExtra.KEY, extra);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Put there by start; an intent without it leaves this null, and onCreate cannot go on.
        WebExtra extra = (WebExtra) getIntent().getSerializableExtra(WebExtra.KEY);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TitleView(this, null);
        titleView.setBackgroundResource(extra.getTitleBackground());
        // 48 dp cast to whole pixels, e.g. 132 at density 2.75.
        root.addView(titleView, LinearLayout.LayoutParams.MATCH_PARENT, (int) DensityUtils.dpToPx(this, 48));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Titles change from page to page, so this runs on every finished load.
                titleView.setTitle(view.getTitle());
            }
        });
        // Height 0 with weight 1 makes the WebView take all the height left below the bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(extra.getUrl());
    }
}
