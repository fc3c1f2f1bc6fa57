/*
 * Binds one inflated layout whose root is a LinearLayout rather than a ConstraintLayout, exposing
 * an image, an inner ConstraintLayout, a title view wrapped in TitleBarBinding, a RecyclerView, a
 * plain View and three text views. bind finds all eight children in order and builds the instance
 * only when each is present; both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding4 implements ViewBinding {
    private final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    /**
     * Built from the child with id 2131297131 rather than from R.id.title.
     */
    public final TitleBarBinding titleBar;
    public final RecyclerView recyclerView;
    /**
     * Typed as plain View, so bind accepts any view with its id without a cast.
     */
    public final View emptyView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private RecyclerPanelBinding4(LinearLayout linearLayout, ImageView imageView, ConstraintLayout constraintLayout, TitleBarBinding titleBarBinding, RecyclerView recyclerView, View view, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = linearLayout;
        this.iconImage = imageView;
        this.contentLayout = constraintLayout;
        this.titleBar = titleBarBinding;
        this.recyclerView = recyclerView;
        this.emptyView = view;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    /**
     * i is set before each lookup, so the exception names the first child that is missing; for
     * example, with the image, inner layout, title and RecyclerView found but no child with
     * 2131297857, i holds 2131297857 when the throw is reached.
     */
    public static RecyclerPanelBinding4 bind(View view) {
        int i = 2131296980;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = 2131297112;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = 2131297131;
                View titleView = ViewBindings.findChildViewById(view, i);
                if (titleView != null) {
                    // The title binding is made before the RecyclerView lookup, so it exists even
                    // on a path that later throws.
                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleView);
                    i = 2131297293;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = 2131297857;
                        View emptyView = ViewBindings.findChildViewById(view, i);
                        if (emptyView != null) {
                            i = 2131298002;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = 2131298111;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = 2131298112;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        // The root is cast to LinearLayout here, matching
                                        // getRoot's return type; a root of another type throws
                                        // ClassCastException.
                                        return new RecyclerPanelBinding4((LinearLayout) view, imageView, constraintLayout, titleBarBinding, recyclerView, emptyView, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RecyclerPanelBinding4 inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root carries no parent-derived layout params until
        // the caller attaches it.
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerPanelBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater returns the root itself because attachToRoot is false; when attachToParent
        // is true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(2131493259, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
