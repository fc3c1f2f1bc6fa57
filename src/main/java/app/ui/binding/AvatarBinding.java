/*
 * Wraps one inflated layout so callers reach its child views through typed fields instead of
 * repeated lookups. inflate builds the view tree and passes its root to bind. bind finds the two
 * required children, throws a NullPointerException naming the first one that is absent, and
 * otherwise casts the root and stores it twice, so getRoot() and rlIcon return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.view.RoundedImageView;

public final class AvatarBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RoundedImageView imageMale;
    @NonNull
    public final RelativeLayout rlIcon;
    @NonNull
    private final RelativeLayout rootView;

    private AvatarBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView icon,
            @NonNull RoundedImageView imageMale,
            @NonNull RelativeLayout rlIcon) {
        this.rootView = rootView;
        this.icon = icon;
        this.imageMale = imageMale;
        this.rlIcon = rlIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the new root rather than the
        // parent, which bind needs; a non-null parent still supplies layout params. attachToParent
        // true requires a non-null parent, or addView throws.
        View root = inflater.inflate(2131493127, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id naming the missing view: if
        // imageMale is absent, id stays 2131297028 and the message is built from that resource's
        // name.
        missingId: {
            id = 2131297027;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131297028;
            RoundedImageView imageMale = ViewBindings.findChildViewById(rootView, id);
            if (imageMale == null) {
                break missingId;
            }

            // The root layout doubles as the icon container.
            RelativeLayout rlIcon = (RelativeLayout) rootView;
            return new AvatarBinding(rlIcon, icon, imageMale, rlIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
