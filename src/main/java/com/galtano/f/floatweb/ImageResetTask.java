/*
 * Shows the overlay's frame animation in place of the banner. It clears the image, sets the
 * animation as the background, stops it if it is running, applies the overlay's alpha, and starts
 * it again. AdOverlayView posts this task 500 ms after it is built.
 */
package com.galtano.f.floatweb;

final class ImageResetTask implements Runnable {
    final AdOverlayView overlay;

    ImageResetTask(AdOverlayView overlay) {
        this.overlay = overlay;
    }

    public final void run() {
        overlay.imageView.setImageDrawable(null);
        // The animation is set as the background before being stopped, and set again after the
        // alpha change, so the view holds it through each step.
        overlay.imageView.setBackgroundDrawable(overlay.frameAnimation);
        if ((overlay.frameAnimation != null) && (overlay.frameAnimation.isRunning())) {
            overlay.frameAnimation.stop();
        }
        overlay.imageView.setImageDrawable(null);
        if (overlay.frameAnimation != null) {
            overlay.frameAnimation.setAlpha(overlay.alpha);
        }
        overlay.imageView.setBackgroundDrawable(overlay.frameAnimation);
        overlay.frameAnimation.start();
    }
}
