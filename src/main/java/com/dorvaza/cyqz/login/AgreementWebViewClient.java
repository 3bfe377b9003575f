/*
 * Keeps every link followed inside the agreement page in the same WebView rather than handing it
 * to another app.
 */
package com.dorvaza.cyqz.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient extends WebViewClient {

    final AgreementActivity activity;

    AgreementWebViewClient(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
        view.loadUrl(url);
        // 是否响应Url加载事件
        return true;
    }
}
