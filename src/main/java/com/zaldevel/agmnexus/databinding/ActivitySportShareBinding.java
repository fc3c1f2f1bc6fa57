/*
 * Gives typed access to the sport share layout, which holds one image and one button under a
 * LinearLayout root. Both inflate overloads inflate activity_sport_share and pass its root to
 * bind. bind looks up both views before checking either and builds the binding only when both
 * exist.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaldevel.agmnexus.R;

/**
 * Binding for the sport share screen: the merged preview image and the share button.
 */
public final class ActivitySportShareBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView shareImage;
    public final Button shareButton;

    private ActivitySportShareBinding(LinearLayout rootView, ImageView shareImage, Button shareButton) {
        this.rootView = rootView;
        this.shareImage = shareImage;
        this.shareButton = shareButton;
    }

    public static ActivitySportShareBinding bind(View view) {
        // Both lookups run before the check, unlike a stop-at-first-failure scan.
        ImageView shareImage = ViewBindings.findChildViewById(view, R.id.share_image);
        Button shareButton = ViewBindings.findChildViewById(view, R.id.share_button);
        if (shareImage == null || shareButton == null) {
            // When both views are missing, the ternary picks share_image, so the image's id is the
            // one named; the button is named only when the image was found.
            int id = shareImage == null ? R.id.share_image : R.id.share_button;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // A root that is not a LinearLayout throws ClassCastException at this cast.
        return new ActivitySportShareBinding((LinearLayout) view, shareImage, shareButton);
    }

    public static ActivitySportShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySportShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.activity_sport_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
