/*
 * Binds a form-like layout with a FrameLayout root that has sixteen required children and no
 * nested bindings. inflate builds the view tree and calls bind; bind finds each child in turn,
 * casts it to its declared type, and passes all of them to the private constructor, which stores
 * them in final public fields. Binding is all or nothing: the first absent child raises a
 * NullPointerException with its resource name, and no object is returned. Several fields share a
 * type (five AppCompatTextView, three LinearLayout, two ConstraintLayout, two ImageView), so a
 * mix-up between them is not caught by the compiler.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileEditBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppCompatTextView contentView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatTextView hintTextView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that
     * class, or a subclass, for this id.
     */
    @NonNull
    public final CircleImageView logoView;

    @NonNull
    public final AppCompatEditText nameText;

    @NonNull
    public final ImageView nextView;

    @NonNull
    public final AppCompatTextView noText;

    @NonNull
    public final AppCompatTextView nullView;

    @NonNull
    public final ConstraintLayout photoLayout;

    @NonNull
    public final LinearLayout typeSelectLayout;

    @NonNull
    public final AppCompatTextView typeView;

    @NonNull
    public final RelativeLayout videoLayout;

    /**
     * Parameter order matches field declaration order, but not the order of the lookups in bind;
     * the call at the end of bind does the rearranging.
     */
    private ProfileEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowView,
            @NonNull LinearLayout bottomLayout, @NonNull AppCompatTextView contentView,
            @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView hintTextView,
            @NonNull LinearLayout infoLayout, @NonNull LinearLayout itemLayout,
            @NonNull CircleImageView logoView,
            @NonNull AppCompatEditText nameText, @NonNull ImageView nextView,
            @NonNull AppCompatTextView noText, @NonNull AppCompatTextView nullView,
            @NonNull ConstraintLayout photoLayout, @NonNull LinearLayout typeSelectLayout,
            @NonNull AppCompatTextView typeView, @NonNull RelativeLayout videoLayout) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.bottomLayout = bottomLayout;
        this.contentView = contentView;
        this.footerLayout = footerLayout;
        this.hintTextView = hintTextView;
        this.infoLayout = infoLayout;
        this.itemLayout = itemLayout;
        this.logoView = logoView;
        this.nameText = nameText;
        this.nextView = nextView;
        this.noText = noText;
        this.nullView = nullView;
        this.photoLayout = photoLayout;
        this.typeSelectLayout = typeSelectLayout;
        this.typeView = typeView;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no container layout parameters are applied, and the caller must add
        // getRoot to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so it returns the new root instead of parent; the attach,
        // if requested, happens through addView, which needs a non-null parent.
        View root = inflater.inflate(2131493308, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileEditBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = 2131296265;
            // Each lookup searches the subtrees below rootView, not rootView itself. The generic
            // result is cast at this assignment, so a view of the wrong class under the id throws
            // ClassCastException rather than taking the null branch.
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = 2131296772;
            AppCompatEditText nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131297007;
            // If the layout places a plain ImageView here, the cast to CircleImageView fails at
            // this line even though the id is present.
            CircleImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = 2131297020;
            ImageView nextView = ViewBindings.findChildViewById(rootView, id);
            if (nextView == null) {
                break missingId;
            }

            id = 2131297052;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131297078;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131297119;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131297134;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = 2131297138;
            ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = 2131297167;
            LinearLayout typeSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeSelectLayout == null) {
                break missingId;
            }

            id = 2131297522;
            // This is the only RelativeLayout in the binding; changing the layout's container type
            // for this id requires changing the field type as well.
            RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = 2131297895;
            AppCompatTextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = 2131298001;
            AppCompatTextView hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) {
                break missingId;
            }

            id = 2131298119;
            AppCompatTextView noText = ViewBindings.findChildViewById(rootView, id);
            if (noText == null) {
                break missingId;
            }

            id = 2131298215;
            AppCompatTextView nullView = ViewBindings.findChildViewById(rootView, id);
            if (nullView == null) {
                break missingId;
            }

            id = 2131298228;
            AppCompatTextView typeView = ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            // Arguments are rearranged from lookup order into constructor order. Swapping two
            // same-typed views, such as noText and nullView, would still compile but would store
            // each view in the other's field.
            return new ProfileEditBinding((FrameLayout) rootView, arrowView, bottomLayout,
                    contentView, footerLayout, hintTextView, infoLayout, itemLayout, logoView,
                    nameText, nextView, noText, nullView, photoLayout, typeSelectLayout, typeView,
                    videoLayout
            );
        }
        // Example: if every view through photoLayout is found but typeSelectLayout is not, id
        // holds the value assigned just before that lookup, and getResourceName turns it into the
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
