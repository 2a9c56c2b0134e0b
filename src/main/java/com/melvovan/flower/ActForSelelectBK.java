/*
 * Lets the user pick one of sixteen background tiles laid out as a four by four grid, and marks
 * the pick with an overlay image. onCreate binds each tile and its overlay from the act_bk_setting
 * layout. It attaches one shared click listener to every tile and separate listeners to the back
 * and save controls. It then reads the stored BK_Index value and passes it to showSelected.
 * showSelected is the only code here that changes overlay visibility, and it relies on onCreate
 * having assigned every overlay field first. Tiles are numbered 1 to 16 row by row, so the first
 * row is 1 to 4 and the last row is 13 to 16.
 */
package com.melvovan.flower;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 选择背景图
 */
public class ActForSelelectBK extends Activity {
	/**
	 * Clickable tiles. The two digits are row then column, so slot23 is the third tile of the
	 * second row, bound from l_23. Its position number is (row - 1) * 4 + column, which gives 7
	 * for slot23.
	 */
	private ImageView slot11, slot12, slot13, slot14, slot21, slot22, slot23,
			slot24, slot31, slot32, slot33, slot34, slot41, slot42, slot43,
			slot44;
	/**
	 * Overlay marks, one per tile, bound from the l_RC_sel ids. For a position from 1 to 16,
	 * showSelected leaves exactly one of them visible.
	 */
	private ImageView slot11Selected, slot12Selected, slot13Selected,
			slot14Selected, slot21Selected, slot22Selected, slot23Selected,
			slot24Selected, slot31Selected, slot32Selected, slot33Selected,
			slot34Selected, slot41Selected, slot42Selected, slot43Selected,
			slot44Selected;

	/**
	 * Tile number in the same 1 to 16 scheme that showSelected uses; it starts at 1, the top-left
	 * tile.
	 */
	int selectedIndex = 1;

	/**
	 * 显示哪个背景图被选中
	 */
	final void showSelected(int pos) {
		// Each case writes all sixteen overlays rather than only the old and new one, so no record
		// of the previous pick is needed and any earlier mark is cleared. For pos 10, the row is
		// (10 - 1) / 4 + 1 = 3 and the column is (10 - 1) % 4 + 1 = 2, so only slot32Selected ends
		// visible. A pos outside 1 to 16, such as 0 from a bad stored value, matches no case and
		// leaves every overlay as it was.
		switch (pos) {
		// Position 1 is the first tile of row one; cases 1 to 4 walk that row left to right.
		case 1:
			slot11Selected.setVisibility(View.VISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			// Every case ends in break. Without it, case 1 would fall through all later cases and
			// finish with case 16's settings, leaving slot44Selected visible instead of
			// slot11Selected.
			break;
		case 2:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.VISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		case 3:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.VISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		// Position 4 ends row one; pos 5 moves to the next row because (5 - 1) / 4 is 1.
		case 4:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.VISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		// Cases 5 to 8 are row two: pos 5 gives row (5 - 1) / 4 + 1 = 2 and column (5 - 1) % 4 + 1
		// = 1, hence slot21Selected.
		case 5:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.VISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		case 6:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.VISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		case 7:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.VISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		// Position 8 = (2 - 1) * 4 + 4, the last tile of row two.
		case 8:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.VISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		// Cases 9 to 12 are row three, starting with slot31Selected for pos 9.
		case 9:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.VISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		case 10:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.VISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		case 11:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.VISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		// Position 12 = (3 - 1) * 4 + 4, the last tile of row three.
		case 12:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.VISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		// Cases 13 to 16 are row four; pos 13 is row 4, column 1, the bottom-left tile.
		case 13:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.VISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		case 14:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.VISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		case 15:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.VISIBLE);
			slot44Selected.setVisibility(View.INVISIBLE);
			break;
		// Position 16 is the bottom-right tile, the largest value any case accepts.
		case 16:
			slot11Selected.setVisibility(View.INVISIBLE);
			slot12Selected.setVisibility(View.INVISIBLE);
			slot13Selected.setVisibility(View.INVISIBLE);
			slot14Selected.setVisibility(View.INVISIBLE);

			slot21Selected.setVisibility(View.INVISIBLE);
			slot22Selected.setVisibility(View.INVISIBLE);
			slot23Selected.setVisibility(View.INVISIBLE);
			slot24Selected.setVisibility(View.INVISIBLE);

			slot31Selected.setVisibility(View.INVISIBLE);
			slot32Selected.setVisibility(View.INVISIBLE);
			slot33Selected.setVisibility(View.INVISIBLE);
			slot34Selected.setVisibility(View.INVISIBLE);

			slot41Selected.setVisibility(View.INVISIBLE);
			slot42Selected.setVisibility(View.INVISIBLE);
			slot43Selected.setVisibility(View.INVISIBLE);
			slot44Selected.setVisibility(View.VISIBLE);
			// Leaving the switch here ends the method; positions above 16 never reach any case.
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass call comes first. setContentView must run before any findViewById below,
		// because lookups search the inflated layout and return null before it exists.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_bk_setting);

		// Each cast assumes the view with that id is an ImageView. A missing id yields null, and
		// then a NullPointerException when its listener is attached below.
		slot11 = (ImageView) findViewById(R.id.l_11);
		slot12 = (ImageView) findViewById(R.id.l_12);
		slot13 = (ImageView) findViewById(R.id.l_13);
		slot14 = (ImageView) findViewById(R.id.l_14);

		// Row two tiles follow the same l_RC pattern, so l_21 is row 2, column 1, which is
		// position 5.
		slot21 = (ImageView) findViewById(R.id.l_21);
		slot22 = (ImageView) findViewById(R.id.l_22);
		slot23 = (ImageView) findViewById(R.id.l_23);
		slot24 = (ImageView) findViewById(R.id.l_24);

		slot31 = (ImageView) findViewById(R.id.l_31);
		slot32 = (ImageView) findViewById(R.id.l_32);
		slot33 = (ImageView) findViewById(R.id.l_33);
		slot34 = (ImageView) findViewById(R.id.l_34);

		slot41 = (ImageView) findViewById(R.id.l_41);
		slot42 = (ImageView) findViewById(R.id.l_42);
		slot43 = (ImageView) findViewById(R.id.l_43);
		slot44 = (ImageView) findViewById(R.id.l_44);

		// The overlays must all be bound before showSelected runs at the end of onCreate, because
		// every case dereferences all sixteen of them.
		slot11Selected = (ImageView) findViewById(R.id.l_11_sel);
		slot12Selected = (ImageView) findViewById(R.id.l_12_sel);
		slot13Selected = (ImageView) findViewById(R.id.l_13_sel);
		slot14Selected = (ImageView) findViewById(R.id.l_14_sel);

		slot21Selected = (ImageView) findViewById(R.id.l_21_sel);
		slot22Selected = (ImageView) findViewById(R.id.l_22_sel);
		slot23Selected = (ImageView) findViewById(R.id.l_23_sel);
		slot24Selected = (ImageView) findViewById(R.id.l_24_sel);

		slot31Selected = (ImageView) findViewById(R.id.l_31_sel);
		slot32Selected = (ImageView) findViewById(R.id.l_32_sel);
		slot33Selected = (ImageView) findViewById(R.id.l_33_sel);
		slot34Selected = (ImageView) findViewById(R.id.l_34_sel);

		// Row four overlays, l_41_sel to l_44_sel, are the marks for positions 13 to 16.
		slot41Selected = (ImageView) findViewById(R.id.l_41_sel);
		slot42Selected = (ImageView) findViewById(R.id.l_42_sel);
		slot43Selected = (ImageView) findViewById(R.id.l_43_sel);
		slot44Selected = (ImageView) findViewById(R.id.l_44_sel);

		// The save control is a TextView, not a Button; any View accepts a click listener. Both
		// listeners are given this activity.
		Button back = (Button) findViewById(R.id.setting_back);
		TextView save = (TextView) findViewById(R.id.tv_save);
		back.setOnClickListener(new BackgroundSelectCancelListener(this));
		save.setOnClickListener(new BackgroundSelectConfirmListener(this));

		// One instance serves all sixteen tiles, and Android passes the clicked tile to onClick as
		// its View argument on each click. Replacing one tile's listener later would not affect
		// the others.
		BackgroundIndexClickListener tileListener = new BackgroundIndexClickListener(this);
		slot11.setOnClickListener(tileListener);
		slot12.setOnClickListener(tileListener);
		slot13.setOnClickListener(tileListener);
		slot14.setOnClickListener(tileListener);

		slot21.setOnClickListener(tileListener);
		slot22.setOnClickListener(tileListener);
		slot23.setOnClickListener(tileListener);
		slot24.setOnClickListener(tileListener);

		slot31.setOnClickListener(tileListener);
		slot32.setOnClickListener(tileListener);
		slot33.setOnClickListener(tileListener);
		slot34.setOnClickListener(tileListener);

		slot41.setOnClickListener(tileListener);
		slot42.setOnClickListener(tileListener);
		slot43.setOnClickListener(tileListener);
		slot44.setOnClickListener(tileListener);

		//加载上次选中的图片
		SharedPreferences sp = getSharedPreferences("SP", MODE_PRIVATE);
		// Reads BK_Index from the private preference file named SP, falling back to 1 (the first
		// tile) when nothing has been stored yet. The same key string is used as an Intent extra
		// in ActForSend.
		showSelected(sp.getInt("BK_Index", 1));

	}
}
