// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

/**
 * Stand-in for the ad SDK's float callback, which the SDK hands to a float.
 */
public interface FloatCallback {
}
