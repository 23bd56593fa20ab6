package com.fensazo.jizhangquannengwang.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap cache by key (the avatar is "HeadPortrait"), kept as PNG files in the app's files dir. */
public class BitmapStorage {
    private static File file(Context context, String key) {
        return new File(context.getFilesDir(), "bitmap_" + key + ".png");
    }

    /** The stored bitmap, or def when none is stored or it cannot be read. */
    public static Bitmap getBitmap(Context context, String key, Bitmap def) {
        File f = file(context, key);
        Bitmap bitmap = f.isFile() ? BitmapFactory.decodeFile(f.getPath()) : null;
        return bitmap != null ? bitmap : def;
    }

    /** Stores the bitmap under key; a null bitmap removes the entry. */
    public static void saveBitmap(Context context, String key, Bitmap bitmap) {
        if (bitmap == null) {
            removeBitmap(context, key);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(context, key))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.log("saveBitmap: " + e.getMessage());
        }
    }

    public static void save(Context context, String key, Bitmap bitmap) {
        saveBitmap(context, key, bitmap);
    }

    public static void removeBitmap(Context context, String key) {
        file(context, key).delete();
    }

    public static void deleteBitmap(Context context, String key) {
        removeBitmap(context, key);
    }
}
