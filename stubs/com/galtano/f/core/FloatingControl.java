// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

/**
 * Stand-in for the ad SDK's control of a float's state.
 */
public interface FloatingControl {
    void setState(int state);

    void notifyClick();
}
