// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.inter;

/**
 * Stand-in for the ad SDK's JavaScript bridge, which the SDK hands to the web panel.
 */
public interface JavaInterCallback {
    /**
     * Closes the web window.
     */
    void exit();
}
