package com.galtano.f.floatweb;

import com.galtano.f.core.AdItem;
import com.galtano.f.core.ItemRepository;
import com.galtano.f.core.Tracker;

final class DataLoadTask implements Runnable {
    final PromoPanel panel;

    DataLoadTask(PromoPanel panel) {
        this.panel = panel;
    }

    public final void run() {
        if (!this.panel.loading) {
            this.panel.loading = true;
            this.panel.updateLoadingState(true);
            Tracker.init();
            String params = Tracker.buildParams(this.panel.context, 1);
            // Requests related items of kind 2 for this ad's id. AdapterRefreshTask puts them in the
            // list on the handler's thread.
            AdItem[] items = ItemRepository.getInstance(this.panel.context).fetch(params, 2, "" + this.panel.adItem.adId);
            // The refresh and the visibility change are posted in this order, so the grid is
            // refreshed before it reappears.
            this.panel.handler.post(new AdapterRefreshTask(this, items));
            this.panel.updateLoadingState(false);
            this.panel.loading = false;
        }
    }
}
