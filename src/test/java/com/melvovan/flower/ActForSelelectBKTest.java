/*
 * Checks the background picker, a 4-by-4 grid of images l_<row><col>, each with a marker
 * l_<row><col>_sel. On start it marks the saved index, a tap moves the mark, save returns and
 * stores it, and back returns cancelled and stores nothing.
 */
package com.melvovan.flower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActForSelelectBKTest {
	/**
	 * The markers are in row-major order, so the position is (row−1)·4+col: l_23 is 7, l_41 is 13
	 * and l_44 is 16.
	 */
	static final int[] MARKERS = { R.id.l_11_sel, R.id.l_12_sel, R.id.l_13_sel, R.id.l_14_sel,
			R.id.l_21_sel, R.id.l_22_sel, R.id.l_23_sel, R.id.l_24_sel, R.id.l_31_sel, R.id.l_32_sel,
			R.id.l_33_sel, R.id.l_34_sel, R.id.l_41_sel, R.id.l_42_sel, R.id.l_43_sel, R.id.l_44_sel };

	/** The one visible marker, one-based; fails when there are several. */
	static int marked(Activity a) {
		int found = 0;
		for (int i = 0; i < MARKERS.length; i++) {
			if (a.findViewById(MARKERS[i]).getVisibility() == View.VISIBLE) {
				// This fails when a second marker is visible, so every tap must clear the previous
				// mark.
				assertEquals(0, found);
				found = i + 1;
			}
		}
		return found;
	}

	@Test
	public void pickAndSaveABackground() {
		RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE).edit()
				.putInt("BK_Index", 16).commit();
		ActForSelelectBK picker = Robolectric.setupActivity(ActForSelelectBK.class);
		assertEquals(16, marked(picker));
		// Cell l_23 shows b7, so a cell's position is also its drawable number.
		assertEquals(R.drawable.b7, shadowOf(((android.widget.ImageView) picker.findViewById(R.id.l_23)).getDrawable()).getCreatedFromResId());

		picker.findViewById(R.id.l_23).performClick();
		assertEquals(7, marked(picker));
		picker.findViewById(R.id.l_41).performClick();
		assertEquals(13, marked(picker));

		picker.findViewById(R.id.tv_save).performClick();
		ActForMainTest.saved(picker, "BK_Index", 13);
	}

	@Test
	public void backLeavesTheSavedIndex() {
		ActForSelelectBK picker = Robolectric.setupActivity(ActForSelelectBK.class);
		assertEquals(1, marked(picker));
		// The tap alone must not write "SP": after back, "BK_Index" is still absent.
		picker.findViewById(R.id.l_44).performClick();
		picker.findViewById(R.id.setting_back).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
		assertFalse(picker.getSharedPreferences("SP", Context.MODE_PRIVATE).contains("BK_Index"));
	}
}
