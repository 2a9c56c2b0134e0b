/*
 * Checks the flower picker, a grid of 12 cells. On start it marks the saved one-based index; a tap
 * moves the mark; save returns and stores the new index; close returns cancelled.
 */
package com.melvovan.flower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActForFlowerTest {
	/**
	 * Returns the one-based position of the last visible marker among the attached children, or 0
	 * if none is visible; positions match grid positions only while the first row is on screen.
	 */
	static int marked(GridView grid) {
		int found = 0;
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (grid.getChildAt(i).findViewById(R.id.image_sel).getVisibility() == View.VISIBLE) {
				found = i + 1;
			}
		}
		return found;
	}

	@Test
	public void pickAndSaveAFlower() {
		RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE).edit()
				.putInt("Flower_Index", 3).commit();
		ActForFlower picker = Robolectric.setupActivity(ActForFlower.class);
		GridView grid = (GridView) picker.findViewById(R.id.flower_grid);
		assertEquals(12, grid.getCount());
		assertEquals(3, marked(grid));

		// The click uses a zero-based position, so position 7 becomes stored index 8. The grid is
		// measured and laid out again so that its children are rebuilt and show the new mark.
		shadowOf(grid).performItemClick(7);
		grid.measure(480, 800);
		grid.layout(0, 0, 480, 800);
		assertEquals(8, marked(grid));

		picker.findViewById(R.id.flower_save).performClick();
		ActForMainTest.saved(picker, "Flower_Index", 8);
	}

	@Test
	public void closeReturnsNothing() {
		ActForFlower picker = Robolectric.setupActivity(ActForFlower.class);
		// With nothing saved, the first flower is marked.
		assertEquals(1, marked((GridView) picker.findViewById(R.id.flower_grid)));
		picker.findViewById(R.id.flower_close).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
	}
}
