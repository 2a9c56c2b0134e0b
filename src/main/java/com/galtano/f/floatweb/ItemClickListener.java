/*
 * Forwards a grid click to the panel's ItemSelectListener, passing the AdItem at the clicked
 * position in the items list that the adapter shows.
 */
package com.galtano.f.floatweb;

import android.view.View;
import android.widget.AdapterView;

import com.galtano.f.core.AdItem;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final PromoPanel panel;

    ItemClickListener(PromoPanel panel) {
        this.panel = panel;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.panel.listener.onItemSelected((AdItem)this.panel.items.get(position));
    }
}
