/*
 * Carries one visibility value onto the handler's thread and applies it through applyVisibility.
 */
package com.galtano.f.floatweb;

/**
 * 切换可见性用的Runnable
 */
final class VisibilityRunnable implements Runnable {
    final FloatingWindowView owner;
    final int visibility;

    VisibilityRunnable(FloatingWindowView floatingWindowView, int visibility) {
        this.owner = floatingWindowView;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        this.owner.applyVisibility(this.visibility);
    }
}
