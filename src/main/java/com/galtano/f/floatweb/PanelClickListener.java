/*
 * Refresh button: starts a new background load unless one is already running.
 */
package com.galtano.f.floatweb;

import android.view.View;

final class PanelClickListener implements View.OnClickListener {
    final PromoPanel panel;

    PanelClickListener(PromoPanel panel) {
        this.panel = panel;
    }

    public final void onClick(View view) {
        if (!this.panel.loading) {
            this.panel.loadAds();
        }
    }
}
