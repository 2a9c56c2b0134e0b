/*
 * Tests that PromoPanel loads related items on a background thread and changes its grid only when
 * the main looper runs. They also check that each grid cell gets its icon and a clicked item
 * reaches the listener. A refresh during a running load does nothing.
 */
package com.galtano.f.floatweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galtano.f.core.AdItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoPanelTest {
    /**
     * The panel's listener appends each picked item here.
     */
    ArrayList<AdItem> picked = new ArrayList<AdItem>();

    PromoPanel panel() throws Exception {
        AdItem item = new AdItem();
        item.adId = 7;
        PromoPanel panel = new PromoPanel(Robolectric.setupActivity(Activity.class), item, picked::add);
        // Measured and laid out at 480x800.
        panel.measure(480, 800);
        panel.layout(0, 0, 480, 800);
        return panel;
    }

    @Test
    public void loadFillsTheGridAndAnItemClickReachesTheListener() throws Exception {
        AdFiles.writeRelated();
        PromoPanel panel = panel();
        assertEquals(View.GONE, panel.gridView.getVisibility());
        panel.loadAds();
        // Waits without running the main looper, so the empty list below shows that the load has
        // posted its items but not yet applied them.
        AdFiles.awaitPosted(() -> !panel.loading);
        assertEquals("the grid's list changes only on the main thread", 0, panel.items.size());
        // Now the looper runs and applies the two lines of related.txt.
        AdFiles.await(() -> panel.adapter.getCount() == 2 && !panel.loading);
        assertEquals(View.VISIBLE, panel.gridView.getVisibility());
        assertEquals(View.GONE, panel.progressBar.getVisibility());

        // Measuring builds a cell that the grid does not keep; its icon arrives before the layout.
        panel.gridView.measure(480, 800);
        // Waits until the measured cell's icon work has been posted, then runs it, so it is done
        // before the layout.
        AdFiles.awaitPosted(() -> true);
        shadowOf(Looper.getMainLooper()).idle();
        panel.gridView.layout(0, 0, 480, 800);
        // GridAdapter tags cells by position, so tag 1 is the second line, 22.
        GridItemView second = (GridItemView) panel.gridView.findViewWithTag(1);
        assertEquals("贺卡", second.titleView.getText().toString());
        assertEquals("节日祝福", second.subtitleView.getText().toString());
        // Layout builds new cells and so starts new fetches; this waits for this cell's own icon.
        AdFiles.await(() -> second.icon.getDrawable() != null);
        assertNotNull(second.icon.getDrawable());

        shadowOf(panel.gridView).performItemClick(1);
        // The second item's adId, 22, reaches the listener.
        assertEquals(22, picked.get(0).adId);
    }

    /** Refresh does nothing while a load runs; without items the grid keeps what it had. */
    @Test
    public void refreshWaitsForTheRunningLoad() throws Exception {
        PromoPanel panel = panel();
        View refresh = ((ViewGroup) panel.getChildAt(1)).getChildAt(1);
        // With loading set by hand, the refresh click starts nothing, and after 100 ms and an idle
        // looper the grid is still hidden.
        panel.loading = true;
        refresh.performClick();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.gridView.getVisibility());

        panel.loading = false;
        refresh.performClick();
        // With no related.txt, the load ends with the grid shown and empty.
        AdFiles.await(() -> panel.gridView.getVisibility() == View.VISIBLE && !panel.loading);
        assertEquals(0, panel.adapter.getCount());

        AdFiles.writeRelated();
        refresh.performClick();
        // Once the file exists, a refresh fills the two items.
        AdFiles.await(() -> panel.adapter.getCount() == 2);
        assertEquals(2, panel.adapter.getCount());
    }
}
