/*
 * Wraps an already-inflated LinearLayout and exposes its Banner and content children as fields.
 * bind is the only way to build one, because no inflate method exists here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

public final class BannerBinding implements ViewBinding {
    private final LinearLayout root;

    public final Banner banner;

    public final LinearLayout content;

    private BannerBinding(
            LinearLayout root,
            Banner banner,
            LinearLayout content
    ) {
        this.root = root;
        this.banner = banner;
        this.content = content;
    }

    /**
     * Looks up each child in a fixed order. viewId always holds the ID currently being searched,
     * so after a break the exception names the first missing view. Casting view to LinearLayout
     * throws ClassCastException for any other root type.
     */
    public static BannerBinding bind(View view) {
        int viewId = 2131296402;

        missingId: {
        Banner banner = ViewBindings.findChildViewById(view, viewId);
        if (banner == null) {
            break missingId;
        }

        viewId = 2131296403;

        LinearLayout content = ViewBindings.findChildViewById(view, viewId);
        if (content == null) {
            break missingId;
        }

        return new BannerBinding((LinearLayout) view, banner, content);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
