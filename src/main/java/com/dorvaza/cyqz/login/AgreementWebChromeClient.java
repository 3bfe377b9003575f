/*
 * Mirrors the agreement page's load progress into the activity's progress bar, and hides the bar
 * once loading reports complete.
 */
package com.dorvaza.cyqz.login;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AgreementWebChromeClient extends WebChromeClient {

    final AgreementActivity activity;

    AgreementWebChromeClient(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 网页加载进度发生变化
        super.onProgressChanged(view, newProgress);
        // WebView reports progress from 0 to 100, which is passed to the bar unchanged.
        activity.progressBar.setProgress(newProgress);
        // Only an exact 100 hides the bar; nothing here shows it again for a later load.
        if (newProgress == 100) {
            // 隐藏进度条
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
