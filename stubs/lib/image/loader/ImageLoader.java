// Stands in for a small image loading library: with(context).load(...).into(view), handed to Glide.
package lib.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class ImageLoader {
    private final RequestManager glide;

    private ImageLoader(RequestManager glide) { this.glide = glide; }

    public static ImageLoader with(Context context) { return new ImageLoader(Glide.with(context)); }

    public RequestBuilder<Drawable> load(String path) { return glide.load(path); }

    public RequestBuilder<Drawable> loadResource(int resId) { return glide.load(resId); }
}
