/*
 * Runnable posted 300 ms after construction that swaps the icon's still first frame for its
 * looping frame animation. It applies the owner's alpha and then restarts the animation from the
 * beginning.
 */
package com.galtano.f.floatweb;

/**
 * 动画启动器
 */
final class FrameAnimationStarter implements Runnable {
    final FloatingWindowView owner;

    FrameAnimationStarter(FloatingWindowView floatingWindowView) {
        this.owner = floatingWindowView;
    }

    @Override
    public final void run() {
        // Clears the still image so it does not cover the animated background.
        this.owner.imageView.setImageDrawable(null);

        //透明化
        this.owner.frameAnimation.setAlpha(this.owner.alpha);

        this.owner.imageView.setBackgroundDrawable(this.owner.frameAnimation);
        // 开始播放帧动画
        if (this.owner.frameAnimation != null && this.owner.frameAnimation.isRunning()) {
            this.owner.frameAnimation.stop();
        }

        this.owner.frameAnimation.start();
    }
}
