package extensions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class CommonExtensions {
    private CommonExtensions() {}

    /** A Glide request for url with a placeholder; the caller calls into(view). */
    public static RequestBuilder<Drawable> loadImage(ImageView view, String url, int placeholder) {
        // Glide.with(view) ties the request to the view's lifecycle; nothing loads until into is
        // called.
        return Glide.with(view).load(url).placeholder(placeholder);
    }
}
