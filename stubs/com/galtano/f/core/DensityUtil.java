// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.galtano.f.graphics.ImageLoader;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Stand-in for the ad SDK's helpers of sizes and frame animations.
 */
public final class DensityUtil {
    /**
     * The frame files of a folder, named by their number (1.png, 2.png …), keyed 1..n in that
     * order; null when the folder can't be read.
     */
    public static HashMap listFrames(String dir) {
        String[] names = new File(dir).list((folder, name) -> name.matches("\\d+\\..*"));
        if (names == null) {
            return null;
        }
        Arrays.sort(names, (a, b) -> Integer.parseInt(a.split("\\.")[0]) - Integer.parseInt(b.split("\\.")[0]));
        HashMap<Integer, String> frames = new HashMap<Integer, String>();
        for (int i = 0; i < names.length; i++) {
            frames.put(i + 1, names[i]);
        }
        return frames;
    }

    /**
     * A looping animation of the frames, each shown for its duration from info.frameDurations when
     * that gives one per frame, else for info.defaultDuration; null when a frame can't be loaded.
     */
    public static AnimationDrawable createAnimation(Context context, String dir, HashMap frames, AdItem info) {
        AnimationDrawable animation = new AnimationDrawable();
        try {
            String[] durations = info.frameDurations == null ? new String[0] : info.frameDurations.split(",");
            for (int i = 1; i <= frames.size(); i++) {
                int duration = durations.length == frames.size() ? Integer.parseInt(durations[i - 1]) : info.defaultDuration;
                animation.addFrame(ImageLoader.loadDrawable(context, dir + frames.get(i)), duration);
            }
            animation.setOneShot(false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return animation;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
