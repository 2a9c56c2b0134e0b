/*
 * Switches the panel between its loading look (grid gone, progress bar shown) and its result look
 * (grid shown, progress bar gone). It runs on the panel's handler thread, where the views can be
 * changed.
 */
package com.galtano.f.floatweb;

import android.view.View;

final class VisibilityTask implements Runnable {
    final PromoPanel panel;
    final boolean loading;

    VisibilityTask(PromoPanel panel, boolean loading) {
        this.panel = panel;
        this.loading = loading;
    }

    public final void run() {
        if (this.loading) {
            this.panel.gridView.setVisibility(View.GONE);
            this.panel.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.panel.gridView.setVisibility(View.VISIBLE);
            this.panel.progressBar.setVisibility(View.GONE);
        }
    }
}
