/*
 * Maps the activity_personal_info layout onto typed fields: a title bar include, a round avatar
 * image, three edit fields and a save button. inflate builds the layout and hands its root to
 * bind. bind checks each id in the order listed and builds the binding only when all six are
 * found; otherwise it throws, naming the first missing id.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binding for activity_personal_info.xml. */
public final class ActivityPersonalInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout, cast to LinearLayout in bind; getRoot returns this same object.
     */
    private final LinearLayout root;

    /**
     * Holds the nested binding for the included title bar, not the include's root view.
     */
    public final TitleBarBinding titleBar;
    public final CircleImageView avatarImage;
    public final AppCompatEditText nicknameEdit;
    public final AppCompatEditText heightEdit;
    public final AppCompatEditText weightEdit;
    public final AppCompatButton saveButton;

    private ActivityPersonalInfoBinding(LinearLayout root, TitleBarBinding titleBar, CircleImageView avatarImage,
            AppCompatEditText nicknameEdit, AppCompatEditText heightEdit, AppCompatEditText weightEdit,
            AppCompatButton saveButton) {
        this.root = root;
        this.titleBar = titleBar;
        this.avatarImage = avatarImage;
        this.nicknameEdit = nicknameEdit;
        this.heightEdit = heightEdit;
        this.weightEdit = weightEdit;
        this.saveButton = saveButton;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityPersonalInfoBinding bind(View view) {
        // Starts at the first id to check; each later step reassigns it before its lookup, so the
        // throw can report whichever id failed.
        int viewId = R.id.personal_info_title_bar;

        // Every failed check breaks out of this block to the throw; only the return at its end
        // skips it.
        missingId: {
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        // The include's root is passed to TitleBarBinding.bind, which looks up the title bar's own
        // children inside it.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        viewId = R.id.personal_info_avatar;
        CircleImageView avatarImage = ViewBindings.findChildViewById(view, viewId);
        if (avatarImage == null) {
            break missingId;
        }

        viewId = R.id.personal_info_nickname;
        AppCompatEditText nicknameEdit = ViewBindings.findChildViewById(view, viewId);
        if (nicknameEdit == null) {
            break missingId;
        }

        viewId = R.id.personal_info_height;
        AppCompatEditText heightEdit = ViewBindings.findChildViewById(view, viewId);
        if (heightEdit == null) {
            break missingId;
        }

        viewId = R.id.personal_info_weight;
        AppCompatEditText weightEdit = ViewBindings.findChildViewById(view, viewId);
        if (weightEdit == null) {
            break missingId;
        }

        viewId = R.id.personal_info_save;
        AppCompatButton saveButton = ViewBindings.findChildViewById(view, viewId);
        if (saveButton == null) {
            break missingId;
        }

        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityPersonalInfoBinding((LinearLayout) view, titleBar, avatarImage, nicknameEdit, heightEdit, weightEdit, saveButton);
        }

        // Example: if only the height field is missing, viewId was last set to
        // R.id.personal_info_height, so the message ends with that resource's name and the weight
        // and save lookups never run.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPersonalInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root, which bind casts; parent is
        // passed only so that its layout parameters are applied.
        View view = inflater.inflate(R.layout.activity_personal_info, parent, false);
        // If this is true and parent is null, the addView call throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
