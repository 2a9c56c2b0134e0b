/*
 * Routes WebView navigation: a link ending in ".apk", or one whose host differs from the host of
 * AppConfig.urlPrefix, is handed to another app through an ACTION_VIEW intent. Pages on that same
 * host keep loading inside the owning panel's WebView, where scripts can reach the "cweb"
 * interface.
 */
package com.galtano.f.floatweb;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galtano.f.core.AppConfig;

import java.util.List;

/**
 * APK下载检测
 */
final class ApkLinkWebViewClient extends WebViewClient {
    /**
     * Panel whose context is used to resolve and start the outside activity.
     */
    final WebBrowserPanel owner;

    ApkLinkWebViewClient(WebBrowserPanel webBrowserPanel) {
        this.owner = webBrowserPanel;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        boolean handled;
        //如果是下载apk，或不是广告服务器的页面（只有广告服务器的页面可以调用cweb）
        if (url.endsWith(".apk") || !Uri.parse(AppConfig.urlPrefix).getAuthority().equals(Uri.parse(url).getAuthority())) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            //验证是否能打开
            PackageManager packageManager = owner.context.getPackageManager();
            List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
            // The intent is started only when some activity can take it; otherwise the link is
            // dropped.
            if (resolveInfo != null && resolveInfo.size() > 0) {
                owner.context.startActivity(intent);
            }
            // True in both cases, so the WebView never loads such a link itself.
            handled = true;
        } else {
            handled = super.shouldOverrideUrlLoading(view, url);
        }
        return handled;
    }
}
