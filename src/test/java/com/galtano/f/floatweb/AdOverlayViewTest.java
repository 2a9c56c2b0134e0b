/*
 * Robolectric tests of the content overlay that a float shows after a tap. Each test writes its ad
 * with AdFiles, opens it, and finds the buttons by tag: 0 close, 1 download, 2 more, 4 voice. The
 * checks look at visibility, the shadow window manager, started activities and the shadow media
 * player.
 */
package com.galtano.f.floatweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.galtano.f.core.AdItem;
import com.galtano.f.MDActivity;
import com.melvovan.flower.MyMActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayViewTest {
    /**
     * Builds the float, taps it, and takes the overlay, which is the child at index 1 after the
     * tap.
     */
    static AdOverlayView open(AdItem item) {
        FloatingWindowView view = FloatingWindowViewTest.show(item);
        FloatingWindowViewTest.tap(view);
        return (AdOverlayView) view.getChildAt(1);
    }

    /** Close folds the content back to the icon; a tap opens it again. */
    @Test
    public void closeFoldsBackAndTapReopens() throws Exception {
        AdOverlayView overlay = open(AdFiles.write(1, 1, false));
        FloatingWindowView view = (FloatingWindowView) overlay.getParent();
        // Tag 0 is close.
        overlay.findViewWithTag(0).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.VISIBLE, view.imageView.getVisibility());
        // The float stays in the window manager; only its content is folded.
        assertTrue(FloatingWindowViewTest.shown(view));

        FloatingWindowViewTest.tap(view);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.GONE, view.imageView.getVisibility());
    }

    @Test
    public void downloadClosesTheFloat() throws Exception {
        AdOverlayView overlay = open(AdFiles.write(1, 1, false));
        // Download removes the whole float from the window manager.
        overlay.findViewWithTag(1).performClick();
        assertFalse(FloatingWindowViewTest.shown((View) overlay.getParent()));
    }

    @Test
    public void moreOpensTheAppsDetailActivity() throws Exception {
        AdOverlayView overlay = open(AdFiles.write(1, 1, false));
        // More starts an activity with MDActivity.ACTION and the ad id as the string "7".
        overlay.findViewWithTag(2).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MDActivity.ACTION, detail.getAction());
        assertEquals("7", detail.getStringExtra("extra"));
        // Checks that the manifest resolves that action to MyMActivity.
        assertEquals(MyMActivity.class.getName(), app.getPackageManager().resolveActivity(detail, 0).activityInfo.name);
    }

    /** The voice button plays vol.dat and pauses it; without the file it stays off. */
    @Test
    public void voiceTurnsOnAndOff() throws Exception {
        AdItem item = AdFiles.write(1, 1, true);
        String voice = new File(AdFiles.sdkDir(), "7/r1/dt/vol.dat").getPath();
        // ShadowMediaPlayer needs media info for a data source before it can play it. Here it gets
        // 1000 ms of duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AdOverlayView overlay = open(item);
        View button = overlay.findViewWithTag(4);
        button.performClick();
        // While playing, the button's tag turns from 4 to 3 and playState is 1.
        assertEquals(3, button.getTag());
        assertEquals(1, overlay.playState);
        assertTrue(overlay.mediaPlayer.isPlaying());
        button.performClick();
        assertEquals(4, button.getTag());
        // A second click pauses: the tag goes back to 4 and playState is 2.
        assertEquals(2, overlay.playState);
        assertFalse(overlay.mediaPlayer.isPlaying());

        // Without vol.dat, a second float opened for the same item does not start playing: its tag
        // stays 4 and playState stays 0.
        new File(voice).delete();
        AdOverlayView silent = open(item);
        silent.findViewWithTag(4).performClick();
        assertEquals(4, silent.findViewWithTag(4).getTag());
        assertEquals(0, silent.playState);
    }
}
