/*
 * Tests of the floating ad window, plus helpers that the other floatweb tests share. show builds
 * the float on the application context with a main-looper Handler and no click listener. tap sends
 * a touch down and up to the float. shown checks the shadow window manager's list of views. The
 * tests cover the frame animation, opening on a tap, closing, an ad with no files, and a content
 * ad.
 */
package com.galtano.f.floatweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.galtano.f.core.AdItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowViewTest {
    static FloatingWindowView show(AdItem item) {
        return new FloatingWindowView(RuntimeEnvironment.getApplication(), item, new Handler(Looper.getMainLooper()),
                0, null, 10, 20, 255, false, null);
    }

    static void tap(View view) {
        // Down and up land on the same point, (30, 40), 10 ms apart, with no move between them.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 40, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 30, 40, 0));
    }

    static boolean shown(View view) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(view);
    }

    @Test
    public void floatAnimatesItsFramesOpensOnTapAndCloses() throws Exception {
        AdItem item = AdFiles.write(1, 1, false);
        // With closeAction 1, the close button below removes the float, whereas AdOverlayViewTest,
        // which keeps the default, sees it fold back.
        item.closeAction = 1;
        FloatingWindowView view = show(item);
        assertTrue(shown(view));
        assertNotNull(view.imageView.getDrawable());

        // Lets 300 ms of main-looper time pass so that posted work starting the animation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AnimationDrawable frames = view.frameAnimation;
        assertSame(frames, view.imageView.getBackground());
        assertEquals(2, frames.getNumberOfFrames());
        // The two frames come from ic/1.png and ic/2.png, and frameDurations "100,150" gives the
        // second frame 150 ms.
        assertEquals(150, frames.getDuration(1));
        assertTrue(frames.isRunning());

        tap(view);
        assertEquals(View.GONE, view.imageView.getVisibility());
        AdOverlayView overlay = (AdOverlayView) view.getChildAt(1);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        overlay.findViewWithTag(0).performClick();
        assertFalse(shown(view));
    }

    @Test
    public void floatWithoutFramesShowsNothing() {
        // No files exist for ad 8 with resource "none", so the float adds no child views.
        AdItem item = new AdItem();
        item.adId = 8;
        item.type = 1;
        item.resourceId = "none";
        FloatingWindowView view = show(item);
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void contentAdOpensAtOnce() throws Exception {
        // Type 3 with layout 2 shows its content straight away as the only child, with a close
        // button tagged 0.
        FloatingWindowView view = show(AdFiles.write(3, 2, false));
        assertEquals(1, view.getChildCount());
        assertEquals(View.VISIBLE, view.getChildAt(0).getVisibility());
        assertNotNull(view.getChildAt(0).findViewWithTag(0));
    }
}
