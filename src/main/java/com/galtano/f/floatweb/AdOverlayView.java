/*
 * Builds a floating ad view in one of two layouts, chosen by adItem.layoutStyle. Style 2 shows a
 * banner with voice and close buttons under it. Style 1 shows a banner with a close button on its
 * corner, plus a bottom bar of voice, download (under a spinning indicator) and more buttons.
 * Banner images come from the ad's data directory and button images from the shared ui directory.
 * Each button carries an integer tag that OverlayClickListener switches on. The optional voice
 * file vol.dat is driven by playFile, pausePlayback and handleVoiceToggle through playState, which
 * VoicePlaybackListener and PlaybackResumeTask also read and write.
 */
package com.galtano.f.floatweb;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtano.f.MDActivity;
import com.galtano.f.core.AdItem;
import com.galtano.f.core.AppConfig;
import com.galtano.f.core.OverlayListener;
import com.galtano.f.core.Tracker;
import com.galtano.f.graphics.ImageLoader;

import java.io.File;
import java.util.HashMap;

public final class AdOverlayView extends FrameLayout {
    /**
     * Directory of the shared button images (close, voice, download, more, spinner), distinct from
     * the per-ad dataDir.
     */
    private String uiDir;
    Context context;
    private String dataDir = "";
    /**
     * OverlayClickListener switches on the literal values 0 to 4, so these tag values must stay in
     * step with its case labels.
     */
    private final int tagClose = 0;
    private final int tagDownload = 1;
    private final int tagMore = 2;
    private final int tagVoiceOn = 3;
    private final int tagVoiceOff = 4;
    private FrameLayout mRootLayout;
    AnimationDrawable frameAnimation = null;
    /**
     * Defaults used by style 2. Style 1 replaces padding and bottomPadding with values scaled by
     * screen density.
     */
    private int padding = 2;
    private int bottomPadding = 59;
    private WindowManager windowManager = null;
    ImageView imageView;
    private ImageView voiceButton = null;
    private WindowManager.LayoutParams layoutParams = null;
    /**
     * Selects tracking argument 3 instead of 0 and activity mode 1 instead of 0.
     */
    boolean legacyMode;
    private OverlayListener overlayListener;
    AdItem adItem;
    private HashMap mResourceMap;
    /**
     * Set once in the constructor, when vol.dat exists; it never changes afterwards.
     */
    boolean hasVoice = false;
    /**
     * 0 means never started, 1 playing, 2 paused, 3 finished without looping. playFile,
     * pausePlayback and VoicePlaybackListener set these values.
     */
    int playState = 0;
    int alpha = 255;
    MediaPlayer mediaPlayer;

    /**
     * Shared with OverlayClickListener for AdLauncher, and with VoicePlaybackListener to schedule
     * looping.
     */
    Handler handler;

    public AdOverlayView(Context context, AdItem adItem, Handler handler, HashMap resourceMap, WindowManager.LayoutParams layoutParams, OverlayListener listener, AnimationDrawable frameAnimation, int alpha, boolean legacyMode) {
        super(context);
        // The ui directory is chosen by AppConfig.uiDir, so every ad shares the same button
        // images.
        this.uiDir = Environment.getExternalStorageDirectory() + "/" + AppConfig.appDir + "/ui/" + AppConfig.uiDir + "/";
        setBackgroundColor(0);
        this.context = context;
        this.handler = handler;
        this.alpha = alpha;
        this.legacyMode = legacyMode;
        this.overlayListener = listener;
        this.adItem = adItem;
        // AppConfig.appDir ends with a separator, so the id follows it directly, as in
        // FloatingWindowView's paths.
        this.dataDir = Environment.getExternalStorageDirectory() + "/" + AppConfig.appDir + adItem.adId + "/" + adItem.resourceId + "/dt/";
        this.mResourceMap = resourceMap;
        this.imageView = new ImageView(context);

        this.frameAnimation = frameAnimation;

        // Voice support depends only on whether the file exists at this moment; the file's
        // contents are not checked here.
        if (new File(this.dataDir + "vol.dat").exists()) {
            this.hasVoice = true;
        }
        this.windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = layoutParams;

        // Style 2 stacks the banner row over a centred control row. For a style other than 1 or 2,
        // no child views are built and voiceButton stays null.
        if (this.adItem.layoutStyle == 2) {
            final OverlayClickListener clickListener = new OverlayClickListener(this);
            this.mRootLayout = new FrameLayout(context);
            addView(this.mRootLayout);
            LinearLayout bannerColumn = new LinearLayout(this.context);
            bannerColumn.setOrientation(LinearLayout.VERTICAL);
            // 17 is Gravity.CENTER.
            bannerColumn.setGravity(17);
            this.mRootLayout.addView(bannerColumn);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            LinearLayout.LayoutParams layout1Params = new LinearLayout.LayoutParams(-1, -2);
            LinearLayout bannerRow = new LinearLayout(this.context);
            bannerRow.setPadding(this.padding, this.padding, this.padding, this.padding);
            bannerRow.setBackgroundColor(-15000805);
            bannerRow.addView(this.imageView);
            bannerColumn.addView(bannerRow, layout1Params);
            // Key 1 of the resource map holds the banner's file name, relative to dataDir.
            Drawable banner = ImageLoader.loadDrawable(context, this.dataDir + (String) this.mResourceMap.get(1));
            this.imageView.setImageDrawable(banner);
            LinearLayout control = new LinearLayout(this.context);
            control.setGravity(17);
            bannerColumn.addView(control, -1, -2);
            this.voiceButton = new ImageView(context);
            // This is only an initial tag; setVoiceIcon below sets the icon and the tag together.
            this.voiceButton.setTag(tagVoiceOn);
            this.voiceButton.setOnClickListener(clickListener);
            // This sets only the icon. Playback itself starts in handleVoiceToggle, which also
            // checks voiceAutoPlay.
            if ((this.hasVoice) && (this.adItem.voiceAutoPlay == 1)) {
                setVoiceIcon(true);
            } else {
                setVoiceIcon(false);
            }
            control.addView(this.voiceButton);
            ImageView closeButton = new ImageView(context);
            closeButton.setTag(tagClose);
            closeButton.setImageDrawable(ImageLoader.loadDrawable(context, this.uiDir + "tra_close.dat"));
            closeButton.setOnClickListener(clickListener);
            control.addView(closeButton);
        } else if (this.adItem.layoutStyle == 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            int densityDpi = metrics.densityDpi;
            // Scales against 240 dpi with integer division. At 480 dpi this gives padding 2,
            // bottomPadding 102 and offset 46. At 160 dpi it gives 0, 34 and 15, because the
            // fractions are truncated.
            this.padding = (densityDpi * 1 / 240);
            this.bottomPadding = (densityDpi * 51 / 240);
            int offset = densityDpi * 23 / 240;
            OverlayClickListener clickListener = new OverlayClickListener(this);
            this.mRootLayout = new FrameLayout(context);
            addView(this.mRootLayout);
            FrameLayout contentFrame = new FrameLayout(context);
            FrameLayout.LayoutParams layout1Params = new FrameLayout.LayoutParams(-2, -2);
            // 1 is Gravity.CENTER_HORIZONTAL.
            layout1Params.gravity = 1;
            this.mRootLayout.addView(contentFrame, layout1Params);
            LinearLayout bannerWrap = new LinearLayout(this.context);
            // The left and top offset pushes the banner away from the frame's corner, so the close
            // button, added later at top-left, overlaps the banner's corner.
            bannerWrap.setPadding(offset, offset, 0, 0);
            LinearLayout.LayoutParams bannerWrapParams = new LinearLayout.LayoutParams(-2, -2);
            LinearLayout bannerBorder = new LinearLayout(this.context);
            bannerBorder.setPadding(this.padding, this.padding, this.padding, this.padding);
            bannerBorder.addView(this.imageView);
            bannerWrap.addView(bannerBorder, bannerWrapParams);
            contentFrame.addView(bannerWrap, bannerWrapParams);
            Drawable banner = ImageLoader.loadDrawable(context, this.dataDir + (String) this.mResourceMap.get(1));
            if (banner != null) banner.setAlpha(this.alpha);
            this.imageView.setImageDrawable(banner);
            ImageView closeButton = new ImageView(context);
            closeButton.setTag(tagClose);
            closeButton.setImageDrawable(ImageLoader.loadDrawable(context, this.uiDir + "close.dat"));
            closeButton.setOnClickListener(clickListener);
            // Added after the banner to the same frame, so it is drawn on top of it at the frame's
            // top-left.
            contentFrame.addView(closeButton, new FrameLayout.LayoutParams(-2, -2));
            LinearLayout buttonRow = new LinearLayout(this.context);
            buttonRow.setPadding(offset, offset, 0, 0);
            buttonRow.setGravity(17);
            ImageView downloadButton = new ImageView(context);
            ImageView moreButton = new ImageView(context);
            this.voiceButton = new ImageView(context);
            downloadButton.setTag(tagDownload);
            moreButton.setTag(tagMore);
            this.voiceButton.setTag(tagVoiceOn);
            downloadButton.setOnClickListener(clickListener);
            moreButton.setOnClickListener(clickListener);
            this.voiceButton.setOnClickListener(clickListener);
            Drawable downloadIcon = ImageLoader.loadDrawable(context, this.uiDir + "download.dat");
            // Leaves room at the bottom of the content frame so the button row, laid at the root's
            // bottom, falls below the banner.
            contentFrame.setPadding(0, 0, 0, this.bottomPadding);
            downloadButton.setImageDrawable(downloadIcon);
            moreButton.setImageDrawable(ImageLoader.loadDrawable(context, this.uiDir + "more.dat"));
            LinearLayout.LayoutParams defaultParams = new LinearLayout.LayoutParams(-2, -2);
            defaultParams.gravity = 17;
            if ((this.hasVoice) && (this.adItem.voiceAutoPlay == 1)) {
                setVoiceIcon(true);
            } else {
                setVoiceIcon(false);
            }
            buttonRow.addView(this.voiceButton, defaultParams);
            FrameLayout loadingFrame = new FrameLayout(this.context);
            FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(-2, -2);
            loadingParams.gravity = 17;
            ImageView spinner = new ImageView(this.context);
            spinner.setImageDrawable(ImageLoader.loadDrawable(context, this.uiDir + "process.dat"));
            // The download button and the spinner share one centred frame. The spinner, added
            // second, is drawn over the download icon.
            loadingFrame.addView(downloadButton, loadingParams);
            loadingFrame.addView(spinner, loadingParams);
            // Type 1 is RELATIVE_TO_SELF, so the spinner turns about its own centre, once every
            // 1.5 s, endlessly and at a steady speed.
            RotateAnimation rotateAnim = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
            rotateAnim.setDuration(1500L);
            rotateAnim.setInterpolator(new LinearInterpolator());
            rotateAnim.setRepeatCount(Animation.INFINITE);
            spinner.startAnimation(rotateAnim);
            buttonRow.addView(loadingFrame, defaultParams);
            buttonRow.addView(moreButton, defaultParams);
            FrameLayout.LayoutParams buttonBarParams = new FrameLayout.LayoutParams(-2, -2);
            // 81 is BOTTOM combined with CENTER_HORIZONTAL (80 | 1).
            buttonBarParams.gravity = 81;
            this.mRootLayout.addView(buttonRow, buttonBarParams);
        }

        // Posted for every style. After 500 ms, ImageResetTask swaps the static banner for the
        // frame animation.
        handler.postDelayed(new ImageResetTask(this), 500L);
    }

    /**
     * The player is created and prepared synchronously only once. Later calls resume that same
     * player. A failure is printed, releases the player so that the next call builds it again, and
     * leaves playState unchanged.
     */
    private void playFile(String fileName) {
        try {
            if (this.mediaPlayer == null) {
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setDataSource(fileName);
                this.mediaPlayer.prepare();
                // The listener is attached only when the player is created, so it stays in place
                // for every later resume of the same player.
                this.mediaPlayer.setOnCompletionListener(new VoicePlaybackListener(this));
            }
            this.mediaPlayer.start();
            this.playState = 1;
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing and nulling the player means the next playFile call starts again with a
            // new player and a fresh prepare.
            releasePlayer();
        }
    }

    /**
     * Nulling the field is what lets playFile build a new player. Other code also checks the field
     * for null before pausing.
     */
    public final void releasePlayer() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    /**
     * Passes the code straight to the listener's dismiss. OverlayClickListener sends 0 or 1.
     */
    public final void notifyListener(int mode) {
        this.overlayListener.dismiss(mode);
    }

    /**
     * The icon and the tag change together: an "on" icon carries tagVoiceOn, so the next click
     * turns the voice off, and the reverse. Styles other than 1 and 2 are ignored.
     */
    public final void setVoiceIcon(boolean on) {
        if (adItem.layoutStyle == 1) {
            if (on) {
                voiceButton.setImageDrawable(ImageLoader.loadDrawable(context, uiDir + "voice1.dat"));
                voiceButton.setTag(tagVoiceOn);
            } else {
                voiceButton.setImageDrawable(ImageLoader.loadDrawable(context, uiDir + "voice2.dat"));
                voiceButton.setTag(tagVoiceOff);
            }
        } else if (adItem.layoutStyle == 2) {
            if (on) {
                voiceButton.setImageDrawable(ImageLoader.loadDrawable(context, uiDir + "tra_voice1.dat"));
                voiceButton.setTag(tagVoiceOn);
            } else {
                voiceButton.setImageDrawable(ImageLoader.loadDrawable(context, uiDir + "tra_voice2.dat"));
                voiceButton.setTag(tagVoiceOff);
            }
        }
    }

    /**
     * Only pauses an existing player. State 2 lets handleVoiceToggle resume it, and tells
     * PlaybackResumeTask to pause again after a looped restart.
     */
    public final void pausePlayback() {
        if (hasVoice && mediaPlayer != null) {
            mediaPlayer.pause();
            playState = 2;
        }
    }

    /**
     * With fromButton false, playback starts from state 0 only if voiceAutoPlay is 1. With
     * fromButton true, it starts in any case. State 3 (finished, not looping) blocks all playback,
     * as does a missing voice file or an off tag.
     */
    public final void handleVoiceToggle(boolean fromButton) {
        int tag = (Integer) voiceButton.getTag();
        if (hasVoice && playState != 3) {
            if (tag == tagVoiceOn) {
                // Paused state: playFile resumes and sets state 1, so the state-0 check below is
                // then false and no tracking event fires.
                if (playState == 2) {
                    playFile(dataDir + "vol.dat");
                }
                // First start: the tracking event is sent even when no playback follows, and again
                // on a later call if playFile fails and the state stays 0.
                if (playState == 0) {
                    Tracker.track(context, adItem.adId, 5, 5, legacyMode ? 3 : 0);
                    if (!fromButton && adItem.voiceAutoPlay == 1) {
                        playFile(dataDir + "vol.dat");
                    }
                    if (fromButton) {
                        playFile(dataDir + "vol.dat");
                    }
                }
            }
        }
    }

    public final void openActivity() {
        // legacyMode maps to activity mode 1, otherwise 0. The ad's data is passed through
        // toExtra.
        MDActivity.start(context, legacyMode ? 1 : 0, adItem.toExtra());
    }
}
