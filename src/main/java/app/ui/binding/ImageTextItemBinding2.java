/*
 * Exposes an image, a LinearLayout and three text views from a ConstraintLayout-rooted item
 * layout, and also exposes the root again as contentLayout. inflate creates the tree with the
 * parent only supplying layout parameters, attaches it if asked, then calls bind. bind resolves
 * the children in a fixed order and reports the first ID it cannot find through a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Not a separate child. bind assigns the root itself, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView priceText;

    private ImageTextItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView detailText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.detailText = detailText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; attaching is left to addView so bind always works on
        // this root. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(2131493055, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding2 bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = 2131296932;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297153;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            // No lookup or null check is needed because the root is reused. The cast throws
            // ClassCastException when the root is not a ConstraintLayout, before the title lookup
            // runs.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131297587;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131298046;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131298070;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as contentLayout, which keeps both fields
            // the same object.
            return new ImageTextItemBinding2((ConstraintLayout) rootView, imageView, infoLayout,
                    contentLayout, titleText, detailText, priceText);
        }
        // Example: if the image and the LinearLayout are found but the first text view is not, id
        // holds that text view's ID, and the later two lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
