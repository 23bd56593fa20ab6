// Stands in for the Matisse image picker's SelectionCreator: opens the system's image picker.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) { this.matisse = matisse; this.mimeTypes = mimeTypes; }

    public SelectionCreator maxSelectable(int max) { maxSelectable = max; return this; }

    /** Opens the picker; the result comes to the activity's onActivityResult with this code. */
    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) types[i++] = t.mimeType;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(types.length == 1 ? types[0] : "image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.activity.startActivityForResult(intent, requestCode);
    }

    // Settings of Matisse's own picker screen, which the system picker does not have.
    public SelectionCreator countable(boolean countable) { return this; }

    public SelectionCreator gridExpectedSize(int size) { return this; }

    public SelectionCreator restrictOrientation(int orientation) { return this; }

    public SelectionCreator thumbnailScale(float scale) { return this; }

    public SelectionCreator theme(int themeId) { return this; }

    public SelectionCreator imageEngine(ImageEngine engine) { return this; }

    /** The system picker offers no camera. */
    public SelectionCreator capture(boolean enable) { return this; }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) { return this; }
}
