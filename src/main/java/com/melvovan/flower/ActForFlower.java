/*
 * Shows the twelve flower drawables in a grid and starts from the saved Flower_Index, or 1 when
 * none is saved. Choosing, saving and closing are left to the listeners set up in onCreate, each
 * given this activity.
 */
package com.melvovan.flower;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

/**
 * 选择花
 */
public class ActForFlower extends Activity {
	/**
	 * There are twelve entries, so the one-based index runs from 1 to 12; index 1 is f1 at
	 * position 0.
	 */
	static int[] flowerIcons = { R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4,
			R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9,
			R.drawable.f10, R.drawable.f11, R.drawable.f12 };

	/**
	 * One-based index into flowerIcons, starting from the saved choice.
	 */
	int selectedIndex;
	FlowerListAdapter gridAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_flower);
		// The default of 1 selects the first flower on a first run.
		selectedIndex = getSharedPreferences("SP", MODE_PRIVATE).getInt("Flower_Index", 1);

		gridAdapter = new FlowerListAdapter(this);
		GridView grid = (GridView) findViewById(R.id.flower_grid);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new FlowerItemClickListener(this));
		findViewById(R.id.flower_save).setOnClickListener(new FlowerSaveListener(this));
		findViewById(R.id.flower_close).setOnClickListener(new CloseClickListener(this));
	}
}
