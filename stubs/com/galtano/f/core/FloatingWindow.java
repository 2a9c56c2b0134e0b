// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

/**
 * Stand-in for the ad SDK's handle on a shown float.
 */
public interface FloatingWindow {
    void removeFloat();

    void setVisibilityDelayed(int visibility);
}
