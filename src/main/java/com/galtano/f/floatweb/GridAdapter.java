/*
 * Supplies a grid with one view per AdItem from a shared list, setting title and subtitle at once
 * and starting a download of the item's icon into the app's cache directory. The download is given
 * the position and a callback that holds this adapter and its Handler.
 */
package com.galtano.f.floatweb;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtano.f.core.AdItem;
import com.galtano.f.download.Downloader;
import com.galtano.f.widget.AdGridView;

import java.io.File;
import java.util.ArrayList;

/**
 * One GridItemView per related item, tagged with its position so that ImageSetTask finds it when
 * the icon's download is done.
 */
public final class GridAdapter extends BaseAdapter {
    Context context;
    AdGridView gridView;
    private final ArrayList items;
    /**
     * Created with the adapter, so it posts to the looper of the thread that built the adapter.
     */
    private final Handler handler = new Handler();

    public GridAdapter(Context context, ArrayList items, AdGridView gridView) {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        AdItem item = (AdItem) items.get(position);
        // A fresh view on each call, so each call also starts a new icon fetch.
        GridItemView view = new GridItemView(this, context);
        view.setTag(position);
        view.titleView.setText(item.title);
        view.subtitleView.setText(item.subtitle);
        // Named by adId, so items sharing an adId share one file; adId 21 gives icon_21.
        File icon = new File(context.getCacheDir(), "icon_" + item.adId);
        // The position goes along so that the callback can find the view tagged with it.
        Downloader.fetch(item.iconUrl, icon, position, new ImageLoadCallback(this, handler));
        return view;
    }
}
