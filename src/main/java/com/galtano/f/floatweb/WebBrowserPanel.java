/*
 * A vertical panel: a thin progress bar on top, then an area holding the WebView with a toolbar
 * pinned over its bottom. The WebView runs JavaScript with jsCallback exposed as "cweb".
 * ProgressChromeClient and ApkLinkWebViewClient reach back into progressBar, context and the
 * button-update methods. loadHome builds the start URL from AppConfig, the ad id and the screen
 * dpi. Toolbar taps go through ToolbarClickListener to goBack, goForward, reload and exit, and
 * exit is handed to jsCallback.
 */
package com.galtano.f.floatweb;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ZoomButtonsController;

import com.galtano.f.core.AdItem;
import com.galtano.f.core.AppConfig;
import com.galtano.f.core.DensityUtil;
import com.galtano.f.graphics.ResourceLoader;
import com.galtano.f.inter.JavaInterCallback;

import java.lang.reflect.Field;

/**
 * 浮动窗口Web视图
 */
public final class WebBrowserPanel extends LinearLayout implements WebControl {

    /**
     * Tag values read by ToolbarClickListener; they must match its case labels.
     */
    private final int BUTTON_BACK    = 1;//后退
    private final int BUTTON_FORWARD = 2;//前进
    private final int BUTTON_REFRESH = 3;//刷新
    private final int BUTTON_CLOSE   = 4;//关闭

    /**
     * Package-visible because ApkLinkWebViewClient uses it to resolve and start activities.
     */
    Context context;
    private WebView webView;
    /**
     * Package-visible because ProgressChromeClient drives it.
     */
    ProgressBar progressBar;
    AlertDialog dialog;
    private JavaInterCallback jsCallback;
    private StateListDrawable backBackground, forwardBackground, refreshBackground, closeBackground;
    private Drawable backIcon, backIconPressed, forwardIcon, forwardIconPressed, refreshIcon, refreshIconPressed, closeIcon, closeIconPressed;
    private ImageView closeButton, backButton, forwardButton, refreshButton;
    private AdItem adItem = null;

    /**
     * 初始化Web浏览窗口
     */
    public WebBrowserPanel(Context context, JavaInterCallback jsCallback, AdItem info) {
        super(context);
        setBackgroundColor(Color.WHITE);
        this.context = context;
        this.jsCallback = jsCallback;
        this.adItem = info;
        //获取当前屏幕分辨率对应的像素值。
        DisplayMetrics dmDensity = new DisplayMetrics();
        WindowManager wManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        wManager.getDefaultDisplay().getMetrics(dmDensity);
        // Scales 60 at a 240 dpi baseline, for example 480 dpi gives 120 px and 160 dpi gives 40
        // px. The field is declared further down, but its initializer runs before this body.
        int controlBottomMargin = dmDensity.densityDpi * bottomMarginDp / 240;

        this.setOrientation(LinearLayout.VERTICAL);//设置线性布局为垂直

        //ProgressBar
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 8 dp tall, spanning the full width.
        LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, DensityUtil.dpToPx(this.context, 8));
        this.addView(progressBar, progressBarParams);

        //webview
        RelativeLayout contentBase = new RelativeLayout(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // Weight 1 gives the content area all the height left under the progress bar.
        contentParams.weight = 1;
        this.addView(contentBase, contentParams);

        //创建WebView
        webView = new WebView(this.context);
        WebSettings s = webView.getSettings();
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setJavaScriptEnabled(true);
        s.setSupportZoom(true);//支持缩放
        // Starts at 100 percent scale, with a wide viewport and zoom allowed.
        webView.setInitialScale(100);
        s.setUseWideViewPort(true);

        // 设置Web视图
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);

        //隐藏WebView的缩放按钮
        try {
            // Swaps the WebView's private zoom-button controller for one whose controls are
            // hidden, so pinch zoom keeps working without on-screen buttons. If the field is
            // missing, the exception is logged and the default controls stay.
            Field zoomControllerField = WebView.class.getDeclaredField("mZoomButtonsController");
            zoomControllerField.setAccessible(true);
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webView);
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                zoomControllerField.set(webView, zoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }// try
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }//try

        //缩放
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        int densityDPI = dm.densityDpi;
        WebSettings.ZoomDensity defaultZoom = WebSettings.ZoomDensity.MEDIUM;
        // 120 and 160 dpi use CLOSE, 240 dpi uses FAR, and every other density keeps MEDIUM.
        switch (densityDPI) {
            case 120:
                defaultZoom = WebSettings.ZoomDensity.CLOSE;
                break;
            case 160:
                defaultZoom = WebSettings.ZoomDensity.CLOSE;
                break;
            case 240:
                defaultZoom = WebSettings.ZoomDensity.FAR;
                break;
            default:
                break;
        }
        webView.getSettings().setDefaultZoom(defaultZoom);

        //新建webview窗口提示框
        dialog = new AlertDialog.Builder(context).create();
        this.requestFocusFromTouch();

        // Page scripts reach jsCallback as "cweb"; ApkLinkWebViewClient keeps only pages from the
        // configured host inside this WebView.
        webView.addJavascriptInterface(jsCallback, "cweb");
        webView.setWebChromeClient(new ProgressChromeClient(this));

        // 下载功能
        webView.setWebViewClient(new ApkLinkWebViewClient(this));

        //----------------- 绘制ContentView
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        //填充内容区域
        params.bottomMargin = controlBottomMargin;
        //这里预留出下面button的高度
        contentBase.addView(webView, params);

        //添加控制面板
        //动态改变背景规则来个渐变
        int pressedColor = 0xFF159D12;
        int barColor = 0xFF424142;
        GradientDrawable pressedShape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{pressedColor, pressedColor, pressedColor});
        pressedShape.setCornerRadius(DensityUtil.dpToPx(this.context, 5));
        pressedShape.setSize(DensityUtil.dpToPx(this.context, 30), DensityUtil.dpToPx(this.context, 40));
        pressedShape.setState(new int[]{android.R.attr.state_enabled});
        //--
        GradientDrawable normalShape = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{barColor, barColor, barColor});
        normalShape.setCornerRadius(DensityUtil.dpToPx(this.context, 5));
        normalShape.setSize(DensityUtil.dpToPx(this.context, 30), DensityUtil.dpToPx(this.context, 40));
        normalShape.setState(new int[]{android.R.attr.state_pressed});

        // Pressed is added before enabled because StateListDrawable takes the first matching
        // entry, and a pressed button is also enabled.
        backBackground = new StateListDrawable();
        backBackground.addState(new int[]{android.R.attr.state_pressed}, pressedShape);
        backBackground.addState(new int[]{android.R.attr.state_enabled}, normalShape);
        forwardBackground = new StateListDrawable();
        forwardBackground.addState(new int[]{android.R.attr.state_pressed}, pressedShape);
        forwardBackground.addState(new int[]{android.R.attr.state_enabled}, normalShape);
        refreshBackground = new StateListDrawable();
        refreshBackground.addState(new int[]{android.R.attr.state_pressed}, pressedShape);
        refreshBackground.addState(new int[]{android.R.attr.state_enabled}, normalShape);
        closeBackground = new StateListDrawable();
        closeBackground.addState(new int[]{android.R.attr.state_pressed}, pressedShape);
        closeBackground.addState(new int[]{android.R.attr.state_enabled}, normalShape);

        // Each button has two icon variants loaded by key; the second is shown when back or
        // forward navigation is possible.
        backIcon = ResourceLoader.loadDrawable(this.context, "BackBitmapWeb1_Key");
        backIconPressed = ResourceLoader.loadDrawable(this.context, "BackBitmapWeb2_Key");

        forwardIcon = ResourceLoader.loadDrawable(this.context, "ForwardBitmapWeb1_Key");
        forwardIconPressed = ResourceLoader.loadDrawable(this.context, "ForwardBitmapWeb2_Key");

        refreshIcon = ResourceLoader.loadDrawable(this.context, "FreshBitmapWeb1_Key");
        refreshIconPressed = ResourceLoader.loadDrawable(this.context, "FreshBitmapWeb2_Key");

        closeIcon = ResourceLoader.loadDrawable(this.context, "CloseBitmapWeb1_Key");
        closeIconPressed = ResourceLoader.loadDrawable(this.context, "CloseBitmapWeb2_Key");

        //上一页 下一页 刷新 关闭 -- Button
        LinearLayout menuBar = new LinearLayout(this.context);
        menuBar.setBackgroundColor(barColor);

        //可以设置button距离面板上下左右的距离
        LinearLayout.LayoutParams controlParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        // These margins are raw pixels, not dp.
        controlParams.setMargins(5, 5, 5, 5);
        closeButton = new ImageView(context);
        closeButton.setTag(BUTTON_CLOSE);
        backButton = new ImageView(context);
        backButton.setTag(BUTTON_BACK);
        forwardButton = new ImageView(context);
        forwardButton.setTag(BUTTON_FORWARD);
        refreshButton = new ImageView(context);
        refreshButton.setTag(BUTTON_REFRESH);
        //设定背景图
        backButton.setBackgroundDrawable(backBackground);
        forwardButton.setBackgroundDrawable(forwardBackground);
        refreshButton.setBackgroundDrawable(refreshBackground);
        closeButton.setBackgroundDrawable(closeBackground);
        menuBar.addView(backButton, controlParams);
        menuBar.addView(forwardButton, controlParams);
        menuBar.addView(refreshButton, controlParams);
        menuBar.addView(closeButton, controlParams);

        ToolbarClickListener clickListener = new ToolbarClickListener(this);
        closeButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        forwardButton.setOnClickListener(clickListener);
        refreshButton.setOnClickListener(clickListener);

        // At start back and forward show the first variant, while refresh and close show the
        // second.
        backButton.setImageDrawable(backIcon);
        forwardButton.setImageDrawable(forwardIcon);
        refreshButton.setImageDrawable(refreshIconPressed);
        closeButton.setImageDrawable(closeIconPressed);

        RelativeLayout.LayoutParams menuBaseParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the toolbar to the bottom of the content area, over the WebView's reserved margin.
        menuBaseParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentBase.addView(menuBar, menuBaseParams);
    }

    /**
     * 加载主页地址
     */
    @Override
    public void loadHome() {
        // Concatenates prefix, ad id, "&post.dpi=", dpi and suffix; for example ad id 42 at 320
        // dpi gives prefix + "42&post.dpi=320" + suffix.
        String url = AppConfig.urlPrefix + adItem.adId + "&post.dpi=" + DensityUtil.getDpi(context) + AppConfig.urlSuffix;
        webView.loadUrl(url);
    }

    /**
     * 更新后退键状态
     */
    public void updateBackButton() {
        // Also called by ProgressChromeClient when loading finishes, so the icon follows the
        // WebView history.
        if (webView.canGoBack()) {
            backButton.setImageDrawable(backIconPressed);
        } else {
            backButton.setImageDrawable(backIcon);
        }
    }

    /**
     * 更新前进键状态
     */
    public void updateForwardButton() {
        if (webView.canGoForward()) {
            forwardButton.setImageDrawable(forwardIconPressed);
        } else {
            forwardButton.setImageDrawable(forwardIcon);
        }
    }

    public void goBack() {
        // Navigates only when history allows, then refreshes the icon either way.
        if (webView.canGoBack()) webView.goBack();
        updateBackButton();
    }

    public void goForward() {
        if (webView.canGoForward()) webView.goForward();
        updateForwardButton();
    }

    public void reload() {
        webView.reload();
    }

    public void exit() {
        // Closing is handed to jsCallback, the same object pages see as "cweb".
        jsCallback.exit();
    }

    private final int bottomMarginDp = 60;

    @Override
    public boolean clearCache() {
        // Clears the cache, including files on disk, and the history; the result is false every
        // time.
        webView.clearCache(true);
        webView.clearHistory();
        return false;
    }

    @Override
    public AdItem getInfo() {
        return null;
    }

    @Override
    public void release() {
        // The WebView cannot be used after this call.
        webView.destroy();
    }
}
