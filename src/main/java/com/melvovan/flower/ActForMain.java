/*
 * Main screen: draws the card from a background drawable b<n>, a flower drawable f<n> and three
 * texts, all loaded from the "SP" preferences. Clicks on the four menu views and on the card's
 * parts all go to one MainMenuClickListener. The setting screens report back through
 * onActivityResult, which tells them apart by request code and then redraws the card. Back asks
 * before leaving.
 */
package com.melvovan.flower;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 主页面，预览贺卡并进入各设置页面
 */
public class ActForMain extends Activity {
	int backgroundIndex, flowerIndex;
	TextView toPreview, contentPreview, fromPreview;
	private View backgroundView;
	private ImageView contentImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		ChannelHelper.init(this);

		backgroundView = findViewById(R.id.image_bk);
		contentImage = (ImageView) findViewById(R.id.image_content);
		toPreview = (TextView) findViewById(R.id.text_preview_to);
		contentPreview = (TextView) findViewById(R.id.text_preview_content);
		fromPreview = (TextView) findViewById(R.id.text_preview_from);

		//绑定点击事件，各View的点击在MainMenuClickListener里实现
		MainMenuClickListener listener = new MainMenuClickListener(this);
		findViewById(R.id.m1).setOnClickListener(listener);
		findViewById(R.id.m2).setOnClickListener(listener);
		findViewById(R.id.m3).setOnClickListener(listener);
		findViewById(R.id.m4).setOnClickListener(listener);
		contentImage.setOnClickListener(listener);
		toPreview.setOnClickListener(listener);
		contentPreview.setOnClickListener(listener);
		fromPreview.setOnClickListener(listener);

		//加载上次保存的选择
		SharedPreferences sp = getSharedPreferences("SP", MODE_PRIVATE);
		// A default of 1 means drawables b1 and f1 are used before anything has been saved.
		backgroundIndex = sp.getInt("BK_Index", 1);
		flowerIndex = sp.getInt("Flower_Index", 1);
		toPreview.setText(sp.getString("TextTo", ""));
		contentPreview.setText(sp.getString("TextContent", ""));
		fromPreview.setText(sp.getString("TextFrom", ""));
		showCard();
	}

	/**
	 * 显示背景b{backgroundIndex}和花f{flowerIndex}
	 */
	private void showCard() {
		String packageName = getApplicationInfo().packageName;
		// The drawable is looked up by its name: backgroundIndex 3 gives "b3". getIdentifier
		// returns 0 when no drawable has that name.
		backgroundView.setBackgroundResource(getResources().getIdentifier("b" + backgroundIndex, "drawable", packageName));
		contentImage.setImageResource(getResources().getIdentifier("f" + flowerIndex, "drawable", packageName));
	}

	/**
	 * 接收各设置页面返回的选择，取消时不变
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled screen leaves every choice as it was. Returning early also means data is
		// only read on success.
		if (resultCode != RESULT_OK) {
			return;
		}
		// 4083 is flower, 4084 is texts and 4082 is background. These must match the request codes
		// that start those screens.
		if (requestCode == 4083) {
			// A missing extra keeps the current index.
			flowerIndex = data.getIntExtra("Flower_Index", flowerIndex);
		} else if (requestCode == 4084) {
			toPreview.setText(data.getStringExtra("TextTo"));
			contentPreview.setText(data.getStringExtra("TextContent"));
			fromPreview.setText(data.getStringExtra("TextFrom"));
		} else if (requestCode == 4082) {
			backgroundIndex = data.getIntExtra("BK_Index", backgroundIndex);
		}
		// Runs for every successful result, including texts, which do not change the drawables.
		showCard();
	}

	/**
	 * 按返回键时询问是否退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setMessage(R.string.exit_message)
					.setPositiveButton(R.string.exit, new ExitDialogListener(this))
					.setNegativeButton(R.string.stay, new NoOpDialogListener(this)).show();
			// The key is consumed, so only the dialog's listeners can end the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
