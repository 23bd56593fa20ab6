// Stands in for the Luban image compressor: JPEG re-encode off the main thread, result on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static Builder with(Context context) { return new Builder(context); }

    public static class Builder {
        private final Context context;
        private String path;
        private OnCompressListener listener;

        Builder(Context context) { this.context = context.getApplicationContext(); }

        public Builder load(String path) { this.path = path; return this; }

        public Builder setCompressListener(OnCompressListener listener) { this.listener = listener; return this; }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> { if (listener != null) listener.onStart(); });
            WORKER.execute(() -> {
                try {
                    File out = compress();
                    main.post(() -> { if (listener != null) listener.onSuccess(out); });
                } catch (Exception | OutOfMemoryError e) {
                    main.post(() -> { if (listener != null) listener.onError(e); });
                }
            });
        }

        /** Scales the long side down by halves to at most 1280 px and writes a quality-60 JPEG in the cache dir. */
        File compress() throws IOException {
            // Every readable image is re-encoded here, even a small one, whereas Luban by default
            // hands back files of 100 KB or less unchanged and picks its sample size with its own
            // ratio rule rather than by plain halving.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0) throw new IOException("not an image: " + path);
            opts.inSampleSize = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 1280) opts.inSampleSize *= 2;
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
