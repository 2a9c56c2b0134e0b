/*
 * Plays the looping voice again after the completion delay. If the user paused in the meantime
 * (state 2), it pauses straight after starting, so a later toggle resumes it. Any exception, such
 * as a released player, is printed.
 */
package com.galtano.f.floatweb;

final class PlaybackResumeTask implements Runnable {
    final VoicePlaybackListener listener;

    PlaybackResumeTask(VoicePlaybackListener listener) {
        this.listener = listener;
    }

    public final void run() {
        try {
            listener.overlay.mediaPlayer.start();
            if (listener.overlay.playState == 2) {
                listener.overlay.mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
