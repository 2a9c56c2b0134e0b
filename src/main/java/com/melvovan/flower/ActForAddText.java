/*
 * Edits the card's three texts, to, content and from. Each input gets a text watcher holding its
 * preview TextView, and the content watcher also gets a count TextView. A hidden list of preset
 * greetings can be shown and picked from. The inputs start from the texts saved in the "SP"
 * preferences. Back opens a dialog whose save and discard listeners decide what happens next.
 */
package com.melvovan.flower;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 编辑贺卡文字
 */
public class ActForAddText extends Activity {
	/**
	 * 常用祝福语，每条不超过68个字
	 */
	static String[] presetTexts = { "生日快乐！愿你每天都开开心心。", "祝你节日快乐，万事如意！",
			"谢谢你一直以来的关心和照顾。", "愿这束花带给你一整天的好心情。", "早日康复，我们都在等你回来。" };

	/**
	 * These are package-private, so the listener classes here that receive this activity can reach
	 * them.
	 */
	EditText toInput, contentInput, fromInput;
	/**
	 * 常用语列表的容器，点击按钮后才显示
	 */
	View listParent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_text);

		toInput = (EditText) findViewById(R.id.toInput);
		contentInput = (EditText) findViewById(R.id.contentInput);
		fromInput = (EditText) findViewById(R.id.fromInput);
		// The watchers are added before the saved texts are filled in, so the previews show them.
		toInput.addTextChangedListener(new ToTextWatcher(this, (TextView) findViewById(R.id.text_preview_to)));
		contentInput.addTextChangedListener(new ContentTextWatcher(this, (TextView) findViewById(R.id.text_count),
				(TextView) findViewById(R.id.text_preview_content)));
		fromInput.addTextChangedListener(new FromTextWatcher(this, (TextView) findViewById(R.id.text_preview_from)));

		listParent = findViewById(R.id.list_parent);
		ListView list = (ListView) findViewById(R.id.text_list);
		list.setAdapter(new TextListAdapter(this));
		// Picking a preset is handled by PickItemListener, which is given this activity.
		list.setOnItemClickListener(new PickItemListener(this));
		findViewById(R.id.show_picker).setOnClickListener(new ShowPickerListener(this));

		// "SP" is the same preference file that the main and flower screens read; a missing key
		// gives empty text.
		SharedPreferences sp = getSharedPreferences("SP", MODE_PRIVATE);
		toInput.setText(sp.getString("TextTo", ""));
		contentInput.setText(sp.getString("TextContent", ""));
		fromInput.setText(sp.getString("TextFrom", ""));
	}

	/**
	 * 按返回键时询问是否保存
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed here, so back alone never closes the screen; leaving is up to the
		// dialog's listeners.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setMessage(R.string.save_text_message)
					.setPositiveButton(R.string.save, new SaveClickListener(this))
					.setNegativeButton(R.string.discard, new CancelClickListener(this)).show();
			return true;
		}
		// Other keys keep their default handling.
		return super.onKeyDown(keyCode, event);
	}
}
