/*
 * When the voice clip ends, it marks playback finished (state 3, which handleVoiceToggle then
 * refuses) unless voiceLoop is 1. In that case it posts PlaybackResumeTask two seconds later to
 * replay the clip.
 */
package com.galtano.f.floatweb;

import android.media.MediaPlayer;

final class VoicePlaybackListener implements MediaPlayer.OnCompletionListener {
    final AdOverlayView overlay;

    VoicePlaybackListener(AdOverlayView overlay) {
        this.overlay = overlay;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (overlay.adItem.voiceLoop != 1) {
            overlay.playState = 3;
        } else {
            overlay.handler.postDelayed(new PlaybackResumeTask(this), 2000L);
        }
    }
}
