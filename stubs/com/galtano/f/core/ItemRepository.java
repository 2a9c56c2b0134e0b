// Stand-in for the ad SDK, which this project does not rebuild.
package com.galtano.f.core;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's item server: serves an ad's related items from the file related.txt
 * in the ad's folder on external storage, one item a line: id, title, subtitle and icon URL,
 * separated by tabs.
 */
public final class ItemRepository {
    private static ItemRepository instance;

    public static synchronized ItemRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ItemRepository();
        }
        return instance;
    }

    /**
     * null when the ad has no such file or it can't be read.
     */
    public AdItem[] fetch(String params, int kind, String id) {
        Log.d("ItemRepository", "fetch kind " + kind + " for " + id + " with " + params);
        File file = new File(Environment.getExternalStorageDirectory(), AppConfig.appDir + id + "/related.txt");
        ArrayList<AdItem> items = new ArrayList<AdItem>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split("\t");
                AdItem item = new AdItem();
                item.adId = Integer.parseInt(fields[0]);
                item.title = fields[1];
                item.subtitle = fields[2];
                item.iconUrl = fields[3];
                items.add(item);
            }
        } catch (Exception e) {
            return null;
        }
        return items.toArray(new AdItem[0]);
    }
}
