package com.galtano.f.floatweb;

import com.galtano.f.core.AdItem;

final class AdapterRefreshTask implements Runnable {
    final DataLoadTask task;
    final AdItem[] items;

    AdapterRefreshTask(DataLoadTask task, AdItem[] items) {
        this.task = task;
        this.items = items;
    }

    /**
     * Runs on the panel's handler thread, as changes to the adapter's list and its notifications
     * must. A null or empty result keeps the previous list unchanged.
     */
    public final void run() {
        if ((items != null) && (items.length > 0)) {
            this.task.panel.items.clear();
            for (int i = 0; i < items.length; i++) {
                this.task.panel.items.add(items[i]);
            }
        }
        this.task.panel.adapter.notifyDataSetChanged();
    }
}
