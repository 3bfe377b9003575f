/*
 * Shows the user agreement from the app's assets in a WebView, under a toolbar with a custom title
 * and a back button. onCreate finds the views, sets up the toolbar, attaches the two web clients
 * built on this activity, and then starts loading the page.
 */
package com.dorvaza.cyqz.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvaza.cyqz.R;

/**
 * 用户协议页面，协议随应用一起发布（assets/agreement.html）
 */
public class AgreementActivity extends AppCompatActivity {

    Toolbar mToolbar;
    TextView mTitleTv;
    ProgressBar progressBar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.web_view);
        initToolbar();

        // The clients are attached before loadUrl so that the very first page load already reports
        // to them.
        webView.setWebViewClient(new AgreementWebViewClient(this));
        webView.setWebChromeClient(new AgreementWebChromeClient(this));
        webView.loadUrl("file:///android_asset/agreement.html");
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden, and mTitleTv shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.back_btn_bg);
        mToolbar.setNavigationOnClickListener(new AgreementCloseListener(this));
        mTitleTv.setText(getString(R.string.title_activity_agreement));
    }
}
