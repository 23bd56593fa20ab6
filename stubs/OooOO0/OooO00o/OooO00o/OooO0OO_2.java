// Stands in for the Luban image compressor (obfuscated names): JPEG re-encode off the main thread, result on the main thread.
package OooOO0.OooO00o.OooO00o;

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

public class OooO0OO_2 {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /** with */
    public static OooO0O0_2 OooO(Context context) { return new OooO0O0_2(context); }

    /** Builder */
    public static class OooO0O0_2 {
        private final Context context;
        private String path;
        private OooO0o_2 listener;

        OooO0O0_2(Context context) { this.context = context.getApplicationContext(); }

        /** load */
        public OooO0O0_2 OooO0oO(String path) { this.path = path; return this; }

        /** setCompressListener */
        public OooO0O0_2 OooO0oo(OooO0o_2 listener) { this.listener = listener; return this; }

        /** launch */
        public void OooO0o() {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> { if (listener != null) listener.OooO00o(); });
            WORKER.execute(() -> {
                try {
                    File out = compress();
                    main.post(() -> { if (listener != null) listener.OooO0O0(out); });
                } catch (Exception | OutOfMemoryError e) {
                    main.post(() -> { if (listener != null) listener.OooO0OO(e); });
                }
            });
        }

        /** Scales the long side down by halves to at most 1280 px and writes a quality-60 JPEG in the cache dir. */
        File compress() throws IOException {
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
