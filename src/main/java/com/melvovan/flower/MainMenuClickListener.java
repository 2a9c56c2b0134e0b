package com.melvovan.flower;

import android.content.Intent;
import android.view.View;

/**
 * Sends clicks from the main screen to other activities by view id. The flower, text and
 * background controls each open an editor with startActivityForResult, and m4 opens the send
 * screen carrying the current picks. Several ids share a branch, so tapping the preview image or a
 * preview text acts like the matching menu button.
 */
final class MainMenuClickListener implements View.OnClickListener{
	final ActForMain mainActivity;
	
	MainMenuClickListener(ActForMain act) {
		this.mainActivity = act;
	}
	
	@Override
	public final void onClick(View v) {
		// Clicks from any view id not listed here fall through and do nothing.
		if(v.getId()==R.id.m1 || v.getId()==R.id.image_content){
			Intent intent = new Intent();
			intent.setClass(this.mainActivity, ActForFlower.class);
			// The editor's result comes back to the main activity's onActivityResult tagged with
			// this request code.
			this.mainActivity.startActivityForResult(intent, 4083);
		}else if(v.getId()==R.id.m2 || v.getId()==R.id.text_preview_to || v.getId()==R.id.text_preview_content || v.getId()==R.id.text_preview_from){
			Intent intent = new Intent();
			intent.setClass(this.mainActivity, ActForAddText.class);
			this.mainActivity.startActivityForResult(intent, 4084);
		}else if(v.getId()==R.id.m3){
			Intent intent = new Intent();
			intent.setClass(this.mainActivity, ActForSelelectBK.class);
			this.mainActivity.startActivityForResult(intent, 4082);
		}else if(v.getId()==R.id.m4){
			Intent intent = new Intent();
			intent.setClass(this.mainActivity, ActForSend.class);
			intent.putExtra("BK_Index", mainActivity.backgroundIndex);
			// This key is "FlowerIndex", while FlowerSaveListener stores and returns
			// "Flower_Index".
			intent.putExtra("FlowerIndex", mainActivity.flowerIndex);
			// The preview texts go in as CharSequence extras taken at the moment of the click.
			intent.putExtra("To", mainActivity.toPreview.getText());
			intent.putExtra("Content", mainActivity.contentPreview.getText());
			intent.putExtra("From", mainActivity.fromPreview.getText());
			this.mainActivity.startActivity(intent);
		}
	}

}
