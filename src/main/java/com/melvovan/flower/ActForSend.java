/*
 * Shows a preview of the greeting before it is sent: a background image, a flower image, and the
 * recipient, message and sender texts, all taken from the launching Intent. Image choices arrive
 * as indexes and are turned into drawable names such as b3 or f2, then resolved to resource ids at
 * runtime. Both buttons share one SendActionListener, which receives this activity.
 */
package com.melvovan.flower;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.a.a;

/**
 * 发送页面，用以预览要发送的内容
 */
public class ActForSend extends Activity {

	private View backgroundView;
	private ImageView contentImage;
	private TextView previewTo, previewContent, previewFrom;
	private Button firstButton, secondButton;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		            super.onCreate(savedInstanceState);
		            setContentView(R.layout.act_send);
		            
		            Intent intent = getIntent();
		            // Both indexes default to 1 when the launcher omits the extra. The String
		            // extras have no default and come back null when missing.
		            int bgIndex = intent.getIntExtra("BK_Index", 1);
		            int conIndex = intent.getIntExtra("FlowerIndex", 1);
		            
		            String to = intent.getStringExtra("To");
		            String content = intent.getStringExtra("Content");
		            String from = intent.getStringExtra("From");
		            
		            firstButton = (Button)findViewById(R.id.m1);
		            secondButton = (Button)findViewById(R.id.m2);
		            
		            backgroundView = findViewById(R.id.image_bk);
		            contentImage = (ImageView)findViewById(R.id.image_content);
		            
		            previewTo = (TextView)findViewById(R.id.text_preview_to);
		            previewContent = (TextView)findViewById(R.id.text_preview_content);
		            previewFrom = (TextView)findViewById(R.id.text_preview_from);
		            
		          //绑定点击事件，各Button的点击在对应的Listener里实现
		            SendActionListener listener = new SendActionListener(this);
		            firstButton.setOnClickListener(listener);
		            secondButton.setOnClickListener(listener);
		            
		          //获取背景资源的ID
		            ApplicationInfo appInfo = this.getApplicationInfo();
		    		String bkName = "b" + bgIndex;
		    		String icoName = "f" + conIndex;
		    		// getIdentifier looks the name up among this package's drawable resources, so
		    		// BK_Index 3 resolves b3. It returns 0 when no drawable has that name.
		    		int bkID = getResources().getIdentifier(bkName, "drawable", appInfo.packageName);
		    		int icoID = getResources().getIdentifier(icoName, "drawable", appInfo.packageName);
		    		
		    		//显示背景
		    		backgroundView.setBackgroundResource(bkID);
		    		contentImage.setImageResource(icoID);
		    		
		    		//显示内容
		    		previewTo.setText(to);
		    		previewContent.setText(content);
		    		previewFrom.setText(from);
	}
	
	private Bitmap bitmap;
		
	/**
	 * 销毁时释放掉Bitmap，避免内存溢出
	 */	
	@Override  
    public void onDestroy() {  
            // The field is checked for null first, so recycle is only called on a Bitmap that
            // exists. It is released before the superclass tears the activity down.
            if (bitmap!=null) {  
                    bitmap.recycle();  
            }  
            super.onDestroy();  
    }
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
            // The back key finishes the activity here, and the event is still passed on to the
            // superclass, whose return value is what the caller gets.
            if (keyCode == KeyEvent.KEYCODE_BACK) {  
                    finish();  
            }  
            return super.onKeyDown(keyCode, event);  
    }
	
	@Override  
    public void onPause() {  
            super.onPause();  
            // Called after the superclass has paused, with this activity as its argument.
            a.a(this);  
    }  
	
	@Override  
    public void onResume() {  
            super.onResume();  
            // Called after the superclass has resumed, with this activity as its argument.
            a.b(this);  
    }  


}
