package com.galtano.f.floatweb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.galtano.f.core.AdItem;
import com.galtano.f.core.AppConfig;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * Plays the ad SDK's part for the floatweb tests and the example: writes an ad's files where the
 * SDK would have put them, with the app's own PNGs as the frame and theme images.
 */
final class AdFiles {
    static final File PNG_1 = new File("src/main/res/drawable/f1.png");
    static final File PNG_2 = new File("src/main/res/drawable/f2.png");

    static File sdkDir() {
        return new File(Environment.getExternalStorageDirectory(), AppConfig.appDir);
    }

    /**
     * An ad of the given type with two icon frames, two content frames and the theme's images;
     * with voice, a vol.dat too.
     */
    static AdItem write(int type, int layoutStyle, boolean voice) throws Exception {
        AdItem item = new AdItem();
        item.adId = 7;
        item.type = type;
        item.resourceId = "r1";
        item.layoutStyle = layoutStyle;
        item.frameDurations = "100,150";
        File ad = new File(sdkDir(), "7/r1");
        for (String part : new String[] {"ic", "dt"}) {
            copy(PNG_1, new File(ad, part + "/1.png"));
            copy(PNG_2, new File(ad, part + "/2.png"));
        }
        if (voice) {
            copy(PNG_1, new File(ad, "dt/vol.dat"));
        }
        for (String name : new String[] {"close", "download", "more", "process", "voice1", "voice2", "tra_close", "tra_voice1", "tra_voice2"}) {
            copy(PNG_2, new File(sdkDir(), "ui/" + AppConfig.uiDir + "/" + name + ".dat"));
        }
        return item;
    }

    /** The ad's related items: two apps whose icons are local files. */
    static void writeRelated() throws Exception {
        String icon = PNG_1.getAbsoluteFile().toURI().toString();
        String lines = "21\t花店\t鲜花速递\t" + icon + "\n22\t贺卡\t节日祝福\t" + icon + "\n";
        File file = new File(sdkDir(), "7/related.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), lines.getBytes("UTF-8"));
    }

    static void copy(File from, File to) throws Exception {
        to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Waits, without running the main looper, until background threads have posted work to it and
     * the condition holds.
     */
    static void awaitPosted(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && (shadowOf(Looper.getMainLooper()).isIdle() || !condition.getAsBoolean()); i++) {
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper until the condition holds, for the work that background threads post,
     * then once more, so that what they posted before the condition became true has run too.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
