/*
 * A draggable overlay window that WindowManager adds as soon as the view is built. Ad types 1 and
 * 2 show an icon frame animation read from external storage, and type 3 opens the content straight
 * away. Touch input either moves the window or, for a tap, acts on the state field: state 0 means
 * the icon is showing and state 1 means the AdOverlayView content is showing. AdOverlayView shares
 * that state through setState and dismiss. Visibility requests go through the handler to
 * VisibilityRunnable and then applyVisibility, which also pauses or resumes the overlay's
 * playback.
 */
package com.galtano.f.floatweb;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtano.f.MDActivity;
import com.galtano.f.core.ActionDispatcher;
import com.galtano.f.core.AdItem;
import com.galtano.f.core.AdLauncher;
import com.galtano.f.core.AppConfig;
import com.galtano.f.core.ClickRecorder;
import com.galtano.f.core.DensityUtil;
import com.galtano.f.core.FloatCallback;
import com.galtano.f.core.FloatingControl;
import com.galtano.f.core.FloatingWindow;
import com.galtano.f.core.OverlayListener;
import com.galtano.f.core.Tracker;
import com.galtano.f.core.VisibilityHelper;
import com.galtano.f.graphics.ImageLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 浮动窗口视图
 */
public final class FloatingWindowView extends LinearLayout implements FloatingWindow, OverlayListener, FloatingControl {
    /**
     * Finger position at ACTION_DOWN, in window coordinates; later samples are measured against it
     * to tell a tap from a drag.
     */
    private float downX, downY;//点下的时候
    /**
     * Set once the finger has passed the drag threshold since the last down; while it is true,
     * ACTION_UP does not act as a tap.
     */
    private boolean moved;
    /**
     * Static, so every instance shares it; each constructor replaces it with the current
     * application's window manager.
     */
    private static WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    /**
     * -1 means not measured yet; the first touch event fills it in.
     */
    private int statusBarHeight = -1;
    private Handler handler = null;
    private Context context;
    ImageView imageView;
    /**
     * 0 while the icon is showing, 1 while the expanded content is showing; the tap handler
     * chooses its action from it.
     */
    private int state = 0;
    private AdOverlayView adOverlayView = null;
    /**
     * Current window offset, refreshed on every drag step and returned by getPosX and getPosY.
     */
    private float posX;
    private float posY;
    private boolean systemMode;
    /**
     * Previous touch sample; updatePosition moves the window by the difference from it.
     */
    private float lastX, lastY;
    private float touchRawX, touchRawY;
    /**
     * +1 or -1, set by setGravity; for right- or bottom-anchored windows the offset is counted
     * from the far edge, so the finger delta is negated.
     */
    private int xDirection = 1;
    private int yDirection = 1;
    private TranslateAnimation slideAnimation;
    private AdItem info;
    /**
     * Built in the constructor for types 1 and 2, and started later by FrameAnimationStarter.
     */
    AnimationDrawable frameAnimation = null;
    private FloatCallback callback = null;
    /**
     * Alpha from 0 to 255, applied to the icon drawables and passed on to the overlay.
     */
    int alpha = 0xff;
    private VisibilityHelper visibilityHelper = null;
    private FloatClickListener clickListener = null;

    /**
     * 构造浮动窗口
     *
     * @param context         上下文
     * @param info            数据
     * @param handler         消息响应
     * @param gravity         位置
     * @param callback        浮窗回调接口
     * @param posX            x坐标
     * @param posY            y坐标
     * @param alpha           透明度
     * @param systemMode      是否系统模式
     * @param floatClickListener 浮动窗口点击监听
     */
    public FloatingWindowView(Context context, AdItem info, Handler handler, int gravity, FloatCallback callback, float posX, float posY, int alpha, boolean systemMode, FloatClickListener floatClickListener) {
        super(context);
        this.context = context;
        this.handler = handler;
        this.callback = callback;
        this.systemMode = systemMode;
        this.clickListener = floatClickListener;
        //----
        this.info = info;
        visibilityHelper = new VisibilityHelper(info.visibilityKey, this);
        // The application context keeps the window manager from being tied to one activity.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // TYPE_PHONE places the window above other apps; NOT_FOCUSABLE and NOT_TOUCH_MODAL send
        // key input and outside touches to the windows behind it.
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // Must come after layoutParams is created, because it writes the gravity and the drag
        // directions into it.
        setGravity(gravity);
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        this.posX = posX;
        this.posY = posY;
        this.alpha = alpha;
        layoutParams.x = (int) this.posX;
        layoutParams.y = (int) this.posY;
        // The window is attached before any content exists, so it stays attached even when nothing
        // loads below; dismiss or removeFloat takes it off again.
        windowManager.addView(this, layoutParams);

        // Slides content down from one own-height above its final place, over 500 ms.
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setDuration(500);

        String dir;
        HashMap frames;
        boolean valid = false;
        //普通图片模式
        switch (info.type) {
            case 1:
            case 2:
                imageView = new ImageView(context);
                // Icon frames live under appDir/adId/resourceId/ic/ on external storage.
                dir = Environment.getExternalStorageDirectory() + "/" + AppConfig.appDir + this.info.adId + "/" + this.info.resourceId + "/ic/";
                frames = DensityUtil.listFrames(dir);
                if (frames != null && frames.size() > 0) {
                    // Frames are keyed from 1, so frames.get(1) is the first frame; that still
                    // image is shown until the animation starts 300 ms later.
                    frameAnimation = createFrameAnimation(this.context, dir, frames);
                    if (frameAnimation != null) {
                        Drawable drawable = ImageLoader.loadDrawable(this.context, dir + frames.get(1));
                        if (drawable != null) {
                            drawable.setAlpha(this.alpha);
                            imageView.setImageDrawable(drawable);
                        }
                        this.addView(imageView);
                        this.handler.postDelayed(new FrameAnimationStarter(this), 300);
                        // The window counts as shown only if frames exist and the animation could
                        // be built; otherwise it stays attached but empty.
                        valid = true;
                    }
                } else {
                    Log.d("media__log", "tag 4");
                }
                break;
            default:
                //连续内容
                if (info.type == 3) {
                    // Type 3 skips the icon; it counts as shown only if showContent reached state
                    // 1.
                    showContent();
                    valid = state == 1;
                }
        }
        //展示成功后启动后续流程
        if (valid)
            if (!systemMode) {
                // Outside system mode the window registers with ActionDispatcher, and dismiss(1)
                // unregisters it; system mode records through ClickRecorder instead.
                ActionDispatcher.obtain(context, this).start();
            } else
                ClickRecorder.record(context, info.adId);
    }

    /**
     * 创建帧动画
     *
     * @param context 上下文
     * @param path    文件路径
     * @param frames  文件集合
     * @return 帧动画
     */
    private AnimationDrawable createFrameAnimation(Context context, String path, HashMap frames) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        try {
            // frameDurations is a comma-separated list of milliseconds, used only when its count
            // matches the frame count. For example "100,200,100" with three frames gives those
            // durations; a list of a different length gives every frame defaultDuration. A
            // non-numeric entry throws, and the method then returns null.
            String[] frameDurationArr = this.info.frameDurations.split(",");
            if (frameDurationArr != null && frameDurationArr.length > 0 && frameDurationArr.length == frames.size()) {
                for (int i = 0; i < frames.size(); i++) {
                    animationDrawable.addFrame(ImageLoader.loadDrawable(context, path + frames.get(i + 1)), Integer.parseInt(frameDurationArr[i]));
                }
            } else {
                for (int i = 0; i < frames.size(); i++) {
                    animationDrawable.addFrame(ImageLoader.loadDrawable(context, path + frames.get(i + 1)), this.info.defaultDuration);
                }
            }
            // Loops the animation for as long as it is running.
            animationDrawable.setOneShot(false);
        } catch (Exception e) {
            e.printStackTrace();
            animationDrawable = null;
        }
        return animationDrawable;
    }

    /**
     * 启动模式窗口打开详情
     */
    private void openDetail() {
        // Passes 1 in system mode and 0 otherwise, together with the detail URL.
        MDActivity.start(context, systemMode ? 1 : 0, info.getDetailUrl());
    }

    /**
     * 展示内容
     */
    private void showContent() {
        String contentFramesDir;
        HashMap contentFrames;
        // After a collapse the existing overlay is reused: it is shown again and the slide
        // animation replays.
        if (adOverlayView != null) {
            adOverlayView.setVisibility(VISIBLE);
            adOverlayView.startAnimation(slideAnimation);
            state = 1;
        } else {
            // Content frames are read from the dt/ folder beside the icon's ic/ folder.
            contentFramesDir = Environment.getExternalStorageDirectory() + "/" + AppConfig.appDir + info.adId + "/" + info.resourceId + "/dt/";
            contentFrames = DensityUtil.listFrames(contentFramesDir);
            if (contentFrames != null && contentFrames.size() > 0) {
                AnimationDrawable animationDrawable = DensityUtil.createAnimation(context, contentFramesDir, contentFrames, info);
                if (animationDrawable == null) {
                    // If the content cannot be built, the whole window closes instead of falling
                    // back to the icon.
                    dismiss(1);
                } else {
                    state = 1;
                    // The overlay receives the shared layoutParams and this view as its
                    // controller, which is how it can later call setState and dismiss.
                    adOverlayView = new AdOverlayView(context, info, handler, contentFrames, layoutParams, this, animationDrawable, alpha, systemMode);
                    addView(adOverlayView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // Re-layout so the WRAP_CONTENT window grows to fit the added overlay.
                    windowManager.updateViewLayout(this, layoutParams);
                    adOverlayView.startAnimation(slideAnimation);
                }
            } else {
                Log.d("media__log", "tag 4 ");
                dismiss(1);
            }
        }
    }

    /**
     * 按触摸移动的距离更新窗口位置
     */
    private void updatePosition() {
        // Example: with RIGHT gravity (xDirection -1), x=50, and the finger moving from 300 to
        // 320, x becomes -20+50=30. That is 30 px from the right edge, so the window follows the
        // finger 20 px to the right.
        layoutParams.x = xDirection * (int) (touchRawX - lastX) + layoutParams.x;
        layoutParams.y = yDirection * (int) (touchRawY - lastY) + layoutParams.y;
        // Resetting the last sample keeps each later delta incremental.
        lastX = touchRawX;
        lastY = touchRawY;
        posX = layoutParams.x;
        posY = layoutParams.y;
        // Layout updates can throw once the view has been removed from the window, so failures are
        // only logged.
        try {
            windowManager.updateViewLayout(this, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    private int getStatusBarHeight() {
        int h = 0;
        try {
            // Reads the platform's internal status bar dimension id through reflection; on any
            // failure the height stays 0 and raw y is used unchanged.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            h = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h;
    }

    /**
     * 从界面上移除浮窗
     */
    @Override
    public final void removeFloat() {
        // Releases the player, hides through the helper and detaches the window; unlike dismiss,
        // it neither unregisters from ActionDispatcher nor resets state.
        try {
            if (adOverlayView != null) {
                adOverlayView.releasePlayer();
            }
            if (visibilityHelper != null) visibilityHelper.hide();
            windowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setState(int state) {
        this.state = state;
    }

    @Override
    public void notifyClick() {
        if (clickListener != null) clickListener.onInfoClick(info);
    }

    /**
     * 关闭浮窗，或收起内容后恢复图标（系统模式下总是关闭）
     *
     * @param mode 1 表示关闭浮窗
     */
    @Override
    public final synchronized void dismiss(int mode) {
        // System mode always closes the window; otherwise mode 1 closes it and any other value
        // collapses the content back to the icon.
        int action = systemMode ? 1 : mode;
        state = 0;
        if (action == 1) {
            try {
                if (!systemMode) {
                    ActionDispatcher.obtain(context, null).unregister(this);
                }
                if (adOverlayView != null) {
                    adOverlayView.releasePlayer();
                }
                windowManager.removeView(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On collapse the overlay is hidden, not removed, so showContent can reuse it.
            if (adOverlayView != null) {
                adOverlayView.releasePlayer();
                adOverlayView.setVisibility(View.GONE);
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            state = 0;
        }
    }

    @Override
    public void setVisibilityDelayed(int visibility) {
        // Posted to the handler so callers on any thread are served; nothing is posted if the view
        // already has that visibility or there is no handler.
        if (this.getVisibility() != visibility && this.handler != null) {
            handler.post(new VisibilityRunnable(this, visibility));
        }
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    /**
     * 应用Visibility
     *
     * @param visibility 掩藏状态
     */
    public synchronized void applyVisibility(int visibility) {
        if (visibility == View.GONE) {
            hide();
        } else if (visibility == View.VISIBLE) {
            show();
        }
        // INVISIBLE changes neither the view nor the helper, but it still counts as not visible
        // and so pauses playback.
        boolean visible = visibility == View.VISIBLE;
        if (state == 1 && adOverlayView != null) {
            if (visible) {
                adOverlayView.handleVoiceToggle(false);
            } else adOverlayView.pausePlayback();
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        this.setVisibility(View.GONE);
        visibilityHelper.hide();
    }

    /**
     * 显示
     */
    public void show() {
        this.setVisibility(View.VISIBLE);
        visibilityHelper.show();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Measured lazily on the first touch.
        if (statusBarHeight == -1) {
            statusBarHeight = getStatusBarHeight();
        }
        touchRawX = event.getRawX();
        // Subtracting the status bar height brings raw screen y into the same frame as
        // layoutParams.y.
        touchRawY = event.getRawY() - statusBarHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = touchRawX;
                downY = touchRawY;
                moved = false;
                lastX = touchRawX;
                lastY = touchRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved) {
                    float offsetX = Math.abs(touchRawX - downX);
                    float offsetY = Math.abs(touchRawY - downY);
                    // The threshold is 40 dp across or 13 dp down; once either is crossed, the
                    // rest of the gesture is treated as a drag.
                    if (offsetX >= DensityUtil.dpToPx(context, 40) || offsetY >= DensityUtil.dpToPx(context, 13))
                        moved = true;
                }
                // The window follows the finger even before the threshold, so small jitter still
                // moves it.
                updatePosition();
                break;
            case MotionEvent.ACTION_UP:
                // The final sample is applied, then the same thresholds decide whether this was a
                // tap.
                updatePosition();
                if (!moved) {
                    float offsetX = Math.abs(touchRawX - downX);
                    float offsetY = Math.abs(touchRawY - downY);
                    if (offsetX < DensityUtil.dpToPx(context, 40) && offsetY < DensityUtil.dpToPx(context, 13)) {

                        switch (state) {
                            //浮窗呈现模式
                            case 0:
                                //点击后图标不再显示
                                if (imageView != null) {
                                    imageView.setVisibility(View.GONE);
                                }
                                if (info.type == 2) {
                                    openDetail();//点击后直接打开详情界面
                                } else if (info.type == 1) {
                                    showContent();//点击后展示内容
                                }
                                //--
                                Tracker.track(context, info.adId, 1, 1, systemMode ? 3 : 0);
                                break;
                            //动画呈现模式
                            case 1:
                                //到了详情内容展现界面
                                if (info.openMode == 2) {
                                    Tracker.track(context, info.adId, 2, 2, systemMode ? 3 : 0);
                                    if (adOverlayView != null) adOverlayView.openActivity();
                                    //-- 打开模式为1
                                } else if (info.openMode == 1) {
                                    if (info.clickAction == 1) {
                                        dismiss(1);
                                        Tracker.track(context, info.adId, 2, -33, systemMode ? 3 : 0);
                                        // Tracking mode 3 matches the last Tracker argument used
                                        // in system mode.
                                        if (systemMode) info.trackingMode = 3;
                                        AdLauncher.launch(context, info, handler, false);
                                        //打开详情
                                    } else if (info.clickAction == 2) {
                                        Tracker.track(context, info.adId, 2, 2, systemMode ? 3 : 0);
                                        openDetail();
                                    } else if (info.clickAction == 0) {
                                        Tracker.track(context, info.adId, 2, 2, systemMode ? 3 : 0);
                                    }
                                }
                                break;
                        }
                    }
                }
                moved = false;
                break;
        }
        // Every event is consumed, so nothing behind the window receives touches that start on it.
        return true;
    }

    /**
     * 设置布局位置
     *
     * @param gravity gravity
     */
    @Override
    public final void setGravity(int gravity) {
        // Values 0-2 are the left column, 3-5 the centre and 6-8 the right, each ordered top,
        // middle, bottom; any other value means left-top. Directions are only ever set to -1 here.
        switch (gravity) {
            case 0:
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case 1:
                layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 2:
                layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                yDirection = -1;
                break;
            case 3:
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                break;
            case 4:
                layoutParams.gravity = Gravity.CENTER;
                break;
            case 5:
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                yDirection = -1;
                break;
            case 6:
                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                xDirection = -1;
                break;
            case 7:
                layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                xDirection = -1;
                break;
            case 8:
                layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                xDirection = -1;
                yDirection = -1;
                break;
            default:
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        }
    }


}
