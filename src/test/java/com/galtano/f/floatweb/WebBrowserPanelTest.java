/*
 * Tests of WebBrowserPanel: the home URL it builds from the ad id, the toolbar buttons found by
 * tag, the progress bar driven by the chrome client, and which URLs the web client keeps in the
 * panel. The WebView is reached as the first child of the panel's second child.
 */
package com.galtano.f.floatweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galtano.f.core.AdItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserPanelTest {
    /**
     * Counts calls to the panel's exit callback.
     */
    int exits;
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity and exits
     * starts at 0.
     */
    Activity activity = Robolectric.setupActivity(Activity.class);

    WebBrowserPanel panel() {
        AdItem item = new AdItem();
        item.adId = 7;
        return new WebBrowserPanel(activity, () -> exits++, item);
    }

    static WebView webView(WebBrowserPanel panel) {
        return (WebView) ((ViewGroup) panel.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void loadHomeOpensTheAdsPageAndToolbarWorks() {
        WebBrowserPanel panel = panel();
        panel.loadHome();
        WebView web = webView(panel);
        // The URL carries id 7, dpi 160 and from=float; 160 is the density Robolectric uses by
        // default.
        assertEquals("http://localhost:8080/ad/detail?post.id=7&post.dpi=160&post.from=float", shadowOf(web).getLastLoadedUrl());

        // Tag 3 reloads. Tag 1 (back) with no history makes no goBack call, and tag 4 calls the
        // exit callback once.
        panel.findViewWithTag(3).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        panel.findViewWithTag(1).performClick();
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        panel.findViewWithTag(4).performClick();
        assertEquals(1, exits);
    }

    @Test
    public void progressBarFollowsLoading() {
        WebBrowserPanel panel = panel();
        WebView web = webView(panel);
        // Progress 40 shows the bar at 40, and 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, panel.progressBar.getVisibility());
        assertEquals(40, panel.progressBar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, panel.progressBar.getVisibility());
    }

    /**
     * An .apk link or another site's page goes to an app that can open it, when there is one; only
     * the ad server's pages, which can call the bridge, open in the panel.
     */
    @Test
    public void apkLinksAndOtherSitesOpenOutside() {
        WebBrowserPanel panel = panel();
        WebView web = webView(panel);
        String apk = "http://localhost:8080/app.apk";
        // The .apk link is taken over by the client, but with nothing able to open it, no activity
        // starts.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, apk));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A page on another host is taken over as well.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.org/news"));
        // A page on the ad server, localhost:8080, is left to load in the panel.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:8080/ad/detail?post.id=8"));

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(apk));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers an activity that can handle ACTION_VIEW for the .apk URI.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, apk));
        // Now the same link starts that activity with the .apk URI as its data.
        assertEquals(Uri.parse(apk), shadowOf(activity).getNextStartedActivity().getData());
    }
}
