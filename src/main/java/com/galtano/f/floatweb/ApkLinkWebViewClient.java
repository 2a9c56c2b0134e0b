package com.galtano.f.floatweb;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

/**
 * APK下载检测
 */
final class ApkLinkWebViewClient extends WebViewClient {
    final WebBrowserPanel owner;

    ApkLinkWebViewClient(WebBrowserPanel webBrowserPanel) {
        this.owner = webBrowserPanel;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        boolean overide;
        if (url.endsWith(".apk")) {//如果是下载apk
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            //验证是否能打开
            PackageManager packageManager = owner.context.getPackageManager();
            List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfo == null || resolveInfo.size() == 0) {
            } else {
                owner.context.startActivity(intent);
            }
            overide = false;
        } else {
            overide = super.shouldOverrideUrlLoading(view, url);
        }
        return overide;
    }
}
