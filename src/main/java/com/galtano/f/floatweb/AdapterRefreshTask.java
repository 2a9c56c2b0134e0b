package com.galtano.f.floatweb;

final class AdapterRefreshTask implements Runnable {
    final DataLoadTask task;

    AdapterRefreshTask(DataLoadTask task) {
        this.task = task;
    }

    /**
     * Runs on the panel's handler thread, as adapter notifications must.
     */
    public final void run() {
        this.task.panel.adapter.notifyDataSetChanged();
    }
}
