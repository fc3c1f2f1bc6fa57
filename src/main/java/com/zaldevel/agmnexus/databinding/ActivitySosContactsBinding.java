/*
 * Maps the activity_sos_contacts layout onto eleven typed fields, one of which is the binding of
 * an included title bar. Callers get an instance from inflate, which builds the layout and then
 * calls bind, or from bind directly on an existing root. bind looks up each id in the order the
 * fields are declared and, at the first id not found, breaks to a single throw site. It builds the
 * binding only when all eleven are present.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitleBarBinding;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

/** Binding for activity_sos_contacts.xml. */
public final class ActivitySosContactsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;

    public final AppCompatTextView captionText;
    public final AppCompatButton firstButton;
    public final LinearLayout headerLayout;
    public final AppCompatTextView hintText;
    public final RecyclerView itemList;
    public final AppCompatImageView leftIcon;
    public final CustomMaterialSwitch notificationSwitch;
    public final AppCompatButton secondButton;
    /**
     * Holds the nested TitleBarBinding for the include, so the title bar's own views are reached
     * through this field.
     */
    public final TitleBarBinding titleInclude;
    public final AppCompatTextView titleText;
    public final LinearLayout toggleLayout;

    /**
     * Private; bind supplies every argument in declaration order after confirming it is non-null,
     * and the two AppCompatButtons and four AppCompatTextViews depend on that order to land in the
     * right fields.
     */
    private ActivitySosContactsBinding(
            ConstraintLayout root,
            AppCompatTextView captionText,
            AppCompatButton firstButton,
            LinearLayout headerLayout,
            AppCompatTextView hintText,
            RecyclerView itemList,
            AppCompatImageView leftIcon,
            CustomMaterialSwitch notificationSwitch,
            AppCompatButton secondButton,
            TitleBarBinding titleInclude,
            AppCompatTextView titleText,
            LinearLayout toggleLayout
    ) {
        this.root = root;
        this.captionText = captionText;
        this.firstButton = firstButton;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
        this.itemList = itemList;
        this.leftIcon = leftIcon;
        this.notificationSwitch = notificationSwitch;
        this.secondButton = secondButton;
        this.titleInclude = titleInclude;
        this.titleText = titleText;
        this.toggleLayout = toggleLayout;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivitySosContactsBinding bind(View view) {
        // The first id is set here, and each later step replaces it just before its lookup.
        int viewId = R.id.activity_sos_contacts_caption_text;

        // Any failed check jumps out of this labeled block to the throw below.
        missingId: {
        AppCompatTextView captionText = ViewBindings.findChildViewById(view, viewId);
        if (captionText == null) {
            break missingId;
        }

        viewId = R.id.activity_sos_contacts_first_button;
        AppCompatButton firstButton = ViewBindings.findChildViewById(view, viewId);
        if (firstButton == null) {
            break missingId;
        }

        viewId = R.id.activity_sos_contacts_header_layout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(view, viewId);
        if (headerLayout == null) {
            break missingId;
        }

        viewId = R.id.activity_sos_contacts_hint_text;
        AppCompatTextView hintText = ViewBindings.findChildViewById(view, viewId);
        if (hintText == null) {
            break missingId;
        }

        viewId = R.id.activity_sos_contacts_item_list;
        RecyclerView itemList = ViewBindings.findChildViewById(view, viewId);
        if (itemList == null) {
            break missingId;
        }

        viewId = R.id.activity_sos_contacts_left_icon;
        AppCompatImageView leftIcon = ViewBindings.findChildViewById(view, viewId);
        if (leftIcon == null) {
            break missingId;
        }

        viewId = R.id.activity_sos_contacts_notification_switch;
        // The generic lookup casts to the app's CustomMaterialSwitch at this assignment; a view of
        // another class under this id throws ClassCastException instead of reaching the null
        // check.
        CustomMaterialSwitch notificationSwitch = ViewBindings.findChildViewById(view, viewId);
        if (notificationSwitch == null) {
            break missingId;
        }

        viewId = R.id.activity_sos_contacts_second_button;
        AppCompatButton secondButton = ViewBindings.findChildViewById(view, viewId);
        if (secondButton == null) {
            break missingId;
        }

        viewId = R.id.activity_sos_contacts_title_include;
        // Fetched as a plain View since it is the include's root; its children are bound by
        // TitleBarBinding.bind.
        View titleIncludeView = ViewBindings.findChildViewById(view, viewId);
        if (titleIncludeView == null) {
            break missingId;
        }
        TitleBarBinding titleInclude = TitleBarBinding.bind(titleIncludeView);

        viewId = R.id.activity_sos_contacts_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }

        viewId = R.id.activity_sos_contacts_toggle_layout;
        LinearLayout toggleLayout = ViewBindings.findChildViewById(view, viewId);
        if (toggleLayout == null) {
            break missingId;
        }

        // The root cast throws ClassCastException if the layout's outer view is not a
        // ConstraintLayout.
        return new ActivitySosContactsBinding((ConstraintLayout) view, captionText, firstButton, headerLayout, hintText, itemList, leftIcon, notificationSwitch, secondButton, titleInclude, titleText, toggleLayout);
        }

        // Example: if every view before it exists but the title include does not, viewId holds
        // R.id.activity_sos_contacts_title_include here, and the title text and toggle layout are
        // never looked up.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivitySosContactsBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivitySosContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, which is what
        // bind expects; parent still provides layout parameters.
        View view = inflater.inflate(R.layout.activity_sos_contacts, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        // Attaching happens before bind, so a missing view throws after the root is already in
        // parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
