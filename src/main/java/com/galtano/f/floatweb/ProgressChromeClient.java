/*
 * Drives the owning panel's progress bar from WebView loading progress. Once a page finishes
 * loading, it refreshes the back and forward icons, because the history is only known at that
 * point.
 */
package com.galtano.f.floatweb;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 进度更新
 */
final class ProgressChromeClient extends WebChromeClient {
    final WebBrowserPanel owner;

    ProgressChromeClient(WebBrowserPanel webBrowserPanel) {
        this.owner = webBrowserPanel;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        owner.progressBar.setMax(100);
        // Below 100 the bar is shown and advanced; at 100 it is filled and then hidden.
        if (newProgress < 100) {
            if (owner.progressBar.getVisibility() == View.GONE) {
                owner.progressBar.setVisibility(View.VISIBLE);
            }
            owner.progressBar.setProgress(newProgress);
        } else {
            owner.progressBar.setProgress(100);
            owner.progressBar.setVisibility(View.GONE);
        }
        if (newProgress == 100) {
            owner.updateBackButton();
            owner.updateForwardButton();
        }
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public final void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
    }
}
