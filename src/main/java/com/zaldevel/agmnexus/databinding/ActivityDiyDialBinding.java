/*
 * Wraps the inflated diy-dial screen, rooted at a ConstraintLayout, giving typed access to its
 * title bar binding, preview image, RecyclerView and install button. Both inflate overloads hand
 * the new view to bind. bind checks the four children in order and throws on the first one that is
 * absent.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;

/** Binding for activity_diy_dial.xml. */
public final class ActivityDiyDialBinding implements ViewBinding {
    /**
     * Returned from getRoot(); it is the same view bind received, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final TitleBarBinding titleBar;
    public final AppCompatImageView previewImage;
    public final RecyclerView functionList;
    public final AppCompatButton btnInstall;

    private ActivityDiyDialBinding(
            ConstraintLayout root,
            TitleBarBinding titleBar,
            AppCompatImageView previewImage,
            RecyclerView functionList,
            AppCompatButton btnInstall
    ) {
        this.root = root;
        this.titleBar = titleBar;
        this.previewImage = previewImage;
        this.functionList = functionList;
        this.btnInstall = btnInstall;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityDiyDialBinding bind(View view) {
        // Assigned before each lookup, so the throw after the block reports whichever lookup
        // failed.
        int viewId;

        missingId: {
        viewId = R.id.activity_diy_dial_title_bar;
        View titleBarView = ViewBindings.findChildViewById(view, viewId);
        if (titleBarView == null) {
            break missingId;
        }
        // Called only once the include's root view has been found.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

        viewId = R.id.activity_diy_dial_preview_image;
        AppCompatImageView previewImage = ViewBindings.findChildViewById(view, viewId);
        if (previewImage == null) {
            break missingId;
        }

        viewId = R.id.activity_diy_dial_function_list;
        RecyclerView functionList = ViewBindings.findChildViewById(view, viewId);
        if (functionList == null) {
            break missingId;
        }

        viewId = R.id.activity_diy_dial_btn_install;
        AppCompatButton btnInstall = ViewBindings.findChildViewById(view, viewId);
        if (btnInstall == null) {
            break missingId;
        }

        // Reached only when all four children exist; the root cast can still fail with
        // ClassCastException if the view passed in is not a ConstraintLayout.
        return new ActivityDiyDialBinding((ConstraintLayout) view, titleBar, previewImage, functionList, btnInstall);
        }

        // Example: with the preview image present but the function list missing, the message names
        // the function list id and the install button is never looked up.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityDiyDialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDiyDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind receives the layout root; when attachToParent is true
        // the root is added to parent afterwards, which requires parent to be non-null.
        View view = inflater.inflate(R.layout.activity_diy_dial, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
