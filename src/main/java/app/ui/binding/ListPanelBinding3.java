/*
 * Turns the contact_fragment layout into a typed holder of its required child views. inflate and
 * inflateWithParent build the view tree, and both end in bind. bind looks up each child by id in a
 * fixed order, casts it to its widget type, and throws NullPointerException at the first id it
 * cannot find. The view under the title id goes to TitleBarBinding.bind, so the views it requires
 * are checked in the same call. After a successful bind every public field is non-null and final,
 * and getRoot returns the same ConstraintLayout the lookups ran against.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.agmnexus.R;

/**
 * Instances come only from bind, because the constructor is private. Callers reach the widgets
 * through the public final fields.
 */
public final class ListPanelBinding3 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final AppCompatButton buttonFirst;
    public final AppCompatButton buttonSecond;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat linearContainer;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final RecyclerView recyclerList;
    public final TitleBarBinding includedTitle;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;

    /**
     * Stores views that bind has already checked; it does no lookups or null checks of its own.
     */
    private ListPanelBinding3(ConstraintLayout root, AppCompatButton buttonFirst, AppCompatButton buttonSecond, AppCompatTextView titleText,
                              LinearLayoutCompat linearContainer, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond,
                              RecyclerView recyclerList, TitleBarBinding includedTitle, AppCompatTextView labelOne,
                              AppCompatTextView labelTwo, AppCompatTextView labelThree) {
        this.root = root;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.titleText = titleText;
        this.linearContainer = linearContainer;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.recyclerList = recyclerList;
        this.includedTitle = includedTitle;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as inflateWithParent with a null parent and no attach, so the returned root is detached
     * and the caller must add it to a hierarchy.
     */
    public static ListPanelBinding3 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it. The
     * inflater is always told not to attach, so it returns the layout's own root rather than the
     * parent, and bind gets that root in both cases.
     */
    public static ListPanelBinding3 inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.zaldevel.agmnexus.R.layout.contact_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListPanelBinding3 bind(View view) {
        // Each step reuses resId, so the exception message names exactly the id just searched. For
        // example, a layout lacking button_first fails here with a message ending in
        // ":id/button_first", and no later lookup runs.
        int resId = com.zaldevel.agmnexus.R.id.button_first;
        // findChildViewById searches the views beneath the given view, not the view itself. A view
        // of another type under this id fails the cast with ClassCastException instead of reaching
        // the null check.
        AppCompatButton buttonFirst = (AppCompatButton) ViewBindings.findChildViewById(view, resId);
        if (buttonFirst == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.button_second;
        AppCompatButton buttonSecond = (AppCompatButton) ViewBindings.findChildViewById(view, resId);
        if (buttonSecond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.title_text;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.linear_container;
        LinearLayoutCompat linearContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, resId);
        if (linearContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.layout_first;
        ConstraintLayout layoutFirst = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
        if (layoutFirst == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.layout_second;
        ConstraintLayout layoutSecond = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
        if (layoutSecond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.recycler_list;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, resId);
        if (recyclerList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // This id comes from the app's R.
        resId = R.id.title;
        // Held as a plain View because only the nested binding decides what type the include's
        // root must be.
        View layoutView = ViewBindings.findChildViewById(view, resId);
        if (layoutView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // If a view required inside the include is missing, TitleBarBinding.bind fails, and this
        // bind fails with it before labelOne is searched.
        TitleBarBinding includedTitle = TitleBarBinding.bind(layoutView);
        resId = com.zaldevel.agmnexus.R.id.label_one;
        AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.label_two;
        AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.label_three;
        AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
        if (labelThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // The root cast runs last, so a layout whose root is not a ConstraintLayout fails with
        // ClassCastException only after all eleven child lookups have succeeded.
        return new ListPanelBinding3((ConstraintLayout) view, buttonFirst, buttonSecond, titleText, linearContainer, layoutFirst,
                layoutSecond, recyclerList, includedTitle, labelOne, labelTwo, labelThree);
    }
}
