/*
 * Handles clicks on the overlay's buttons by their tag: 0 close, 1 download, 2 more, 3 voice on
 * (which turns it off) and 4 voice off (which turns it on). Dismiss codes, tracking and playback
 * calls go back through the AdOverlayView.
 */
package com.galtano.f.floatweb;

import android.view.View;

import com.galtano.f.core.AdLauncher;
import com.galtano.f.core.Tracker;

public final class OverlayClickListener implements View.OnClickListener {
    final AdOverlayView overlay;

    public OverlayClickListener(AdOverlayView overlay) {
        this.overlay = overlay;
    }

    public final void onClick(View view) {
        // A view without a tag fails here when the null Integer is unboxed.
        int tag = (Integer) view.getTag();
        switch (tag) {
            case 0:
                // Closing sends dismiss code 1 when closeAction is 1 or adType is 3; otherwise it
                // sends 0.
                if (overlay.adItem.closeAction == 1 || overlay.adItem.adType == 3) {
                    overlay.notifyListener(1);
                } else {
                    overlay.notifyListener(0);
                }
                break;
            case 1:
                // Dismisses with code 1 and records the download event before launching the ad.
                overlay.notifyListener(1);
                Tracker.track(overlay.context, overlay.adItem.adId, 3, -33, overlay.legacyMode ? 3 : 0);
                if (overlay.legacyMode) {
                    // In legacy mode, trackingMode is set to 3 before launching.
                    overlay.adItem.trackingMode = 3;
                }
                AdLauncher.launch(overlay.context, overlay.adItem, overlay.handler, false);

                break;
            case 2:
                Tracker.track(overlay.context, overlay.adItem.adId, 4, 4, overlay.legacyMode ? 3 : 0);
                overlay.openActivity();
                break;
            case 3:
                overlay.setVoiceIcon(false);
                overlay.pausePlayback();
                break;
            case 4:
                // The off button only restores the voice when vol.dat existed at construction;
                // otherwise the click does nothing.
                if (overlay.hasVoice) {
                    overlay.setVoiceIcon(true);
                    overlay.handleVoiceToggle(true);
                }
                break;
        }
    }
}
