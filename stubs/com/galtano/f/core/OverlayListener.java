// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

/**
 * Stand-in for the ad SDK's listener of an overlay's buttons.
 */
public interface OverlayListener {
    /**
     * 1 closes the float, 0 folds the content back to the icon.
     */
    void dismiss(int mode);
}
