/*
 * Runs the float, its overlay, the web panel and the promo panel once under Robolectric and prints
 * what each step shows, with no assertions. The ad files, the tap and the window check all come
 * from the test helpers.
 */
package com.galtano.f.floatweb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galtano.f.core.AdItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad views as the ad SDK drives them, on an ad that this example writes itself. Not part of
 * the test run: mvn -q test -Dtest=FloatWebExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWebExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdItem item = AdFiles.write(1, 1, false);
        AdFiles.writeRelated();
        System.out.println("ad files written under " + AdFiles.sdkDir());

        // Same arguments as FloatingWindowViewTest.show, except that an activity is the context
        // and the click listener prints the ad id.
        FloatingWindowView view = new FloatingWindowView(activity, item, new Handler(Looper.getMainLooper()), 0, null, 10, 20, 255, false,
                info -> System.out.println("float clicked: ad " + info.adId));
        // Moves the main looper's clock 300 ms on. After the same wait, FloatingWindowViewTest
        // finds the frame animation running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        System.out.println("float shown: " + FloatingWindowViewTest.shown(view) + ", frames: "
                + view.frameAnimation.getNumberOfFrames() + ", animating: " + view.frameAnimation.isRunning());

        FloatingWindowViewTest.tap(view);
        AdOverlayView overlay = (AdOverlayView) view.getChildAt(1);
        System.out.println("tapped: icon " + (view.imageView.getVisibility() == View.VISIBLE ? "visible" : "hidden")
                + ", content " + (overlay.getVisibility() == View.VISIBLE ? "shown" : "hidden"));

        // Tag 2 (more) starts the detail activity, which is read back from the shadow application.
        overlay.findViewWithTag(2).performClick();
        Intent detail = shadowOf(activity.getApplication()).getNextStartedActivity();
        System.out.println("more: started " + activity.getPackageManager().resolveActivity(detail, 0).activityInfo.name
                + " with extra " + detail.getStringExtra("extra"));
        // Tag 0 (close) with the default closeAction folds the content back and keeps the float
        // shown.
        overlay.findViewWithTag(0).performClick();
        System.out.println("close: content " + (overlay.getVisibility() == View.VISIBLE ? "shown" : "folded back")
                + ", float still shown: " + FloatingWindowViewTest.shown(view));

        // The exit callback only prints.
        WebBrowserPanel web = new WebBrowserPanel(activity, () -> System.out.println("web panel: exit"), item);
        web.loadHome();
        System.out.println("web panel loaded: " + shadowOf(WebBrowserPanelTest.webView(web)).getLastLoadedUrl());

        PromoPanel promo = new PromoPanel(activity, item, picked -> System.out.println("promo: picked " + picked.title));
        promo.loadAds();
        // The load runs off the main thread. await keeps running the main looper until the grid
        // has items and loading is over.
        AdFiles.await(() -> promo.adapter.getCount() > 0 && !promo.loading);
        System.out.println("promo panel: " + promo.adapter.getCount() + " items in the grid");
        for (int i = 0; i < promo.adapter.getCount(); i++) {
            AdItem related = (AdItem) promo.adapter.getItem(i);
            System.out.println("  " + related.adId + " " + related.title + " - " + related.subtitle);
        }
        // Clicks the first related item, so the listener prints its title from related.txt.
        shadowOf(promo.gridView).performItemClick(0);
    }
}
