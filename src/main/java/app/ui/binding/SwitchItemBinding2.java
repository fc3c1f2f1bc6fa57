/*
 * Binds a switch row layout whose root and fourteen children are all required. The first seven
 * children are looked up in the nested pattern, where a shared id variable lets one throw at the
 * end name whichever view was missing. The other seven are looked up only after those succeed, and
 * each is checked and thrown on right away with its own id. inflate builds the row from a fixed
 * layout id and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

public final class SwitchItemBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CustomMaterialSwitch materialSwitch;

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    public final AppCompatImageView iconView;

    public final AppCompatImageView imageView;

    public final LinearLayout linearLayout;

    /**
     * Typed as plain View, so bind accepts any view class under this id without a cast.
     */
    public final View lineView;

    /**
     * icon, iconStart, iconEnd, titleText, subtitleText, tvTitle and endView are filled from the
     * second group of lookups in bind, each keyed by an R id rather than a literal.
     */
    public final AppCompatImageView icon;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView endView;

    /**
     * Parameters come in the order bind passes them, which differs from the field declarations.
     * The two image views come first, then the layout, the line, the switch and two text views,
     * then the seven views of the second group.
     */
    private SwitchItemBinding2(
        ConstraintLayout constraintLayout,
        AppCompatImageView appCompatImageView,
        AppCompatImageView appCompatImageView2,
        LinearLayout linearLayout,
        View view,
        CustomMaterialSwitch customMaterialSwitch,
        AppCompatTextView appCompatTextView,
        AppCompatTextView appCompatTextView2, AppCompatImageView icon, AppCompatImageView iconStart, AppCompatImageView iconEnd, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView tvTitle, AppCompatImageView endView) {
        // The order of assignments has no effect, since each line writes a distinct final field.
        // All fifteen must be set before the constructor returns.
        this.icon = icon;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvTitle = tvTitle;
        this.endView = endView;
        this.rootView = constraintLayout;
        // The image view found under R.id.icon is stored here as iconView. The separate field icon
        // comes from another id in the second group.
        this.iconView = appCompatImageView;
        this.imageView = appCompatImageView2;
        this.linearLayout = linearLayout;
        this.lineView = view;
        this.materialSwitch = customMaterialSwitch;
        this.textView1 = appCompatTextView;
        this.textView2 = appCompatTextView2;
    }

    /**
     * Works in two phases. Phase one nests seven lookups and sets id before each one, so the throw
     * at the end names the first that is missing. Phase two runs only inside the innermost if and
     * checks each remaining view on its own. Example: if the switch under 2131297302 is absent,
     * control falls out with id equal to 2131297302. If only the subtitle view is absent, its own
     * check throws and names that id directly.
     */
    public static SwitchItemBinding2 bind(View view) {
        // This id comes from the app's R.
        int id = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (appCompatImageView != null) {
            id = 2131296964;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296964);
            if (appCompatImageView2 != null) {
                id = 2131297110;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297110);
                if (linearLayout != null) {
                    // This id comes from the app's R.
                    id = com.zaldevel.agmnexus.R.id.line;
                    // The line view is taken as any View. With no cast, this step cannot raise
                    // ClassCastException.
                    View lineView = ViewBindings.findChildViewById(view, com.zaldevel.agmnexus.R.id.line);
                    if (lineView != null) {
                        id = 2131297302;
                        CustomMaterialSwitch customMaterialSwitch = (CustomMaterialSwitch) ViewBindings.findChildViewById(view, 2131297302);
                        if (customMaterialSwitch != null) {
                            id = 2131298070;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298070);
                            if (appCompatTextView != null) {
                                id = 2131298086;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298086);
                                if (appCompatTextView2 != null) {
                                    // From here on, the generic findChildViewById takes its type
                                    // from the assignment target. The cast still happens at the
                                    // assignment, so a view of the wrong class fails with
                                    // ClassCastException.
                                    AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.switch_item_2_icon);
                                    if (icon == null) {
                                        // Each check in this group throws with its own R id. The
                                        // shared id variable is neither updated nor read after
                                        // this point.
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.switch_item_2_icon)));
                                    }
                                    AppCompatImageView iconStart = ViewBindings.findChildViewById(view, R.id.switch_item_2_icon_start);
                                    if (iconStart == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.switch_item_2_icon_start)));
                                    }
                                    AppCompatImageView iconEnd = ViewBindings.findChildViewById(view, R.id.switch_item_2_icon_end);
                                    if (iconEnd == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.switch_item_2_icon_end)));
                                    }
                                    AppCompatTextView titleText = ViewBindings.findChildViewById(view, R.id.switch_item_2_title_text);
                                    if (titleText == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.switch_item_2_title_text)));
                                    }
                                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, R.id.switch_item_2_subtitle_text);
                                    if (subtitleText == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.switch_item_2_subtitle_text)));
                                    }
                                    AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, R.id.switch_item_2_tv_title);
                                    if (tvTitle == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.switch_item_2_tv_title)));
                                    }
                                    AppCompatImageView endView = ViewBindings.findChildViewById(view, R.id.switch_item_2_end_view);
                                    if (endView == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.switch_item_2_end_view)));
                                    }
                                    // All fourteen children are non-null here. The root is cast to
                                    // ConstraintLayout last, so a root of another class fails only
                                    // after every lookup has succeeded.
                                    return new SwitchItemBinding2(
                                        (ConstraintLayout) view,
                                        appCompatImageView,
                                        appCompatImageView2,
                                        linearLayout,
                                        lineView,
                                        customMaterialSwitch,
                                        appCompatTextView,
                                        appCompatTextView2, icon, iconStart, iconEnd, titleText, subtitleText, tvTitle, endView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the first seven lookups returned null. Failures in the second
        // group have already thrown inside the innermost block.
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching, so the returned view is the row itself, then adds it by hand
     * when attachToParent is true. viewGroup must be non-null in that case. Because addView runs
     * before bind, a failed bind leaves the view attached.
     */
    public static SwitchItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493058, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
