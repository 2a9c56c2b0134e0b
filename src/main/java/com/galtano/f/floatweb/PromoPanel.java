/*
 * A vertical panel: a header with the title and a refresh button between two 1-pixel divider
 * lines, then a two-column grid of related items with a progress bar beside it. The constructor
 * starts no load. loadAds runs DataLoadTask on a new thread. That task switches the grid and
 * progress bar through updateLoadingState and posts the fetched items to handler. Item clicks
 * reach ItemSelectListener.
 */
package com.galtano.f.floatweb;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtano.f.core.AdItem;
import com.galtano.f.core.DensityUtil;
import com.galtano.f.graphics.ResourceLoader;
import com.galtano.f.widget.AdGridView;

import java.util.ArrayList;

public final class PromoPanel extends LinearLayout {
    /**
     * Set and cleared by DataLoadTask. Both DataLoadTask and PanelClickListener check it to skip a
     * load while one is in progress.
     */
    boolean loading;
    Context context;
    GridAdapter adapter;
    AdItem adItem;
    AdGridView gridView;
    ProgressBar progressBar;
    /**
     * The same list is given to GridAdapter, so edits made here appear once notifyDataSetChanged
     * runs.
     */
    ArrayList items;
    ItemSelectListener listener;
    Handler handler;

    public PromoPanel(Context context, AdItem adItem, ItemSelectListener listener) {
        super(context);
        this.items = new ArrayList();
        this.adItem = adItem;
        this.context = context;
        this.listener = listener;
        // Created in the constructor, so it is bound to the Looper of the thread that builds the
        // panel; posted tasks run on that thread.
        this.handler = new Handler();
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        ImageView delim1 = new ImageView(context);
        delim1.setBackgroundColor(-4604739);
        addView(delim1, new LinearLayout.LayoutParams(-1, 1));
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(headerLayout, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-2, -2);
        headerParams.weight = 1.0F;
        TextView titleView = new TextView(context);
        // Header label for the related-items grid.
        titleView.setText("下载此软件的用户还下载了：");
        titleView.setTextSize(17.0F);
        titleView.setTextColor(-16477987);
        titleView.setPadding(DensityUtil.dpToPx(context, 5), 0, 0, 0);
        headerLayout.addView(titleView, headerParams);
        ImageView refreshBtn = new ImageView(context);
        // Shares headerParams with the title, so both carry weight 1 and split the row's spare
        // width.
        headerLayout.addView(refreshBtn, headerParams);
        refreshBtn.setImageDrawable(ResourceLoader.loadDrawable(context, "FreshBitmapRecom_Key"));
        refreshBtn.setOnClickListener(new PanelClickListener(this));
        ImageView delim2 = new ImageView(context);
        delim2.setBackgroundColor(-4604739);
        addView(delim2, new LinearLayout.LayoutParams(-1, 1));
        LinearLayout gridContainer = new LinearLayout(context);
        addView(gridContainer, new LinearLayout.LayoutParams(-2, -1));
        this.gridView = new AdGridView(context);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(-2, -1);
        gridContainer.addView(this.gridView, gridParams);
        this.gridView.setNumColumns(2);
        // The adapter shares the items list, so AdapterRefreshTask's changes appear after its
        // notifyDataSetChanged.
        this.adapter = new GridAdapter(context, this.items, this.gridView);
        this.gridView.setAdapter(this.adapter);
        // The grid starts hidden with the progress bar shown, until a load ends and VisibilityTask
        // swaps them.
        this.gridView.setVisibility(View.GONE);
        this.progressBar = new ProgressBar(context);
        this.progressBar.setPadding(0, DensityUtil.dpToPx(context, 40), 0, DensityUtil.dpToPx(context, 40));
        gridContainer.addView(this.progressBar, gridParams);

        this.gridView.setOnItemClickListener(new ItemClickListener(this));
    }

    public final void loadAds() {
        // Each call starts a new thread, and there is no guard here. Overlapping loads are skipped
        // by the loading check in DataLoadTask.
        new Thread(new DataLoadTask(this)).start();
    }

    public final void updateLoadingState(boolean loading) {
        // Safe to call from the loader thread, because the view changes are posted to the panel's
        // handler.
        this.handler.post(new VisibilityTask(this, loading));
    }
}
