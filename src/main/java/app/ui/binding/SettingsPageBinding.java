/*
 * Provides typed references to the settings_page layout. It holds a save button, two row
 * containers, two sections, a divider, two CustomMaterialSwitch views, six labels and an included
 * title bar. Both inflate overloads inflate the layout and pass the root to bind. bind checks
 * fifteen ids in a fixed order, builds the title bar's nested binding when its root is found, and
 * throws naming the first missing id. Only a complete lookup reaches the private constructor, so
 * every final field refers to a view in the same tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

public final class SettingsPageBinding implements ViewBinding {

    /**
     * Bound from the id btn.
     */
    @NonNull
    public final AppCompatButton saveButton;

    /**
     * rowOne and rowTwo come from cl_layout1 and cl_layout2.
     */
    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    /**
     * Bound from line1 and typed as View, so any widget class fits there.
     */
    @NonNull
    public final View dividerView;

    /**
     * sectionOne comes from ll_layout, without a digit, and sectionTwo from ll_layout2.
     */
    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final LinearLayout sectionTwo;

    /**
     * switchOne and switchTwo come from switch_view1 and switch_view2. A widget of another class
     * under either id throws ClassCastException at lookup.
     */
    @NonNull
    public final CustomMaterialSwitch switchOne;

    @NonNull
    public final CustomMaterialSwitch switchTwo;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The six labels come from tv_text5, tv_text6, tv_text8, tv_text9, tv_text10 and tv_text11 in
     * that order, with no tv_text7. The number word therefore does not match the id suffix;
     * labelThree, for example, comes from tv_text8.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    /**
     * Nested binding built from the view with id title.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * Sixteen parameters, matched by position in bind's lookup order. The six AppCompatTextView
     * parameters are adjacent, so a positional swap compiles and silently misassigns labels.
     */
    private SettingsPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton saveButton,
            @NonNull ConstraintLayout rowOne,
            @NonNull ConstraintLayout rowTwo,
            @NonNull View dividerView,
            @NonNull LinearLayout sectionOne,
            @NonNull LinearLayout sectionTwo,
            @NonNull CustomMaterialSwitch switchOne,
            @NonNull CustomMaterialSwitch switchTwo,
            @NonNull TitleBarBinding titleBar,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView labelFour,
            @NonNull AppCompatTextView labelFive,
            @NonNull AppCompatTextView labelSix
    ) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.dividerView = dividerView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.titleBar = titleBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @NonNull
    public static SettingsPageBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. For example, if every view up to tv_text8 is
        // found but tv_text9 is absent, label4 is null and the chain unwinds with id equal to
        // R.id.tv_text9, which the exception then names.
        int id = R.id.btn;
        AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.cl_layout1;
            // Both rows must be ConstraintLayout instances; another class under cl_layout1 or
            // cl_layout2 throws ClassCastException rather than null.
            ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 != null) {
                id = R.id.cl_layout2;
                ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, id);
                if (row2 != null) {
                    id = R.id.line1;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.ll_layout;
                        // Typed as LinearLayout, unlike the ConstraintLayout rows above.
                        LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
                        if (section1 != null) {
                            id = R.id.ll_layout2;
                            LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
                            if (section2 != null) {
                                id = R.id.switch_view1;
                                CustomMaterialSwitch switch1 = ViewBindings.findChildViewById(rootView, id);
                                if (switch1 != null) {
                                    id = R.id.switch_view2;
                                    CustomMaterialSwitch switch2 = ViewBindings.findChildViewById(rootView, id);
                                    if (switch2 != null) {
                                        id = R.id.title;
                                        View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
                                        if (titleBarRoot != null) {
                                            // Created before the label lookups, so an exception
                                            // from TitleBarBinding.bind takes precedence over a
                                            // report for any tv_text id.
                                            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarRoot);
                                            id = R.id.tv_text5;
                                            // The labels are looked up in ascending id order,
                                            // which is also their constructor order.
                                            AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
                                            if (label1 != null) {
                                                id = R.id.tv_text6;
                                                AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
                                                if (label2 != null) {
                                                    id = R.id.tv_text8;
                                                    AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
                                                    if (label3 != null) {
                                                        id = R.id.tv_text9;
                                                        AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
                                                        if (label4 != null) {
                                                            id = R.id.tv_text10;
                                                            AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
                                                            if (label5 != null) {
                                                                id = R.id.tv_text11;
                                                                AppCompatTextView label6 = ViewBindings.findChildViewById(rootView, id);
                                                                if (label6 != null) {
                                                                    // Reached only when all fifteen lookups succeed. The
                                                                    // root must be a ConstraintLayout, and another root
                                                                    // type throws ClassCastException here.
                                                                    return new SettingsPageBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            button,
                                                                            row1,
                                                                            row2,
                                                                            divider,
                                                                            section1,
                                                                            section2,
                                                                            switch1,
                                                                            switch2,
                                                                            titleBar,
                                                                            label1,
                                                                            label2,
                                                                            label3,
                                                                            label4,
                                                                            label5,
                                                                            label6
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the leftover id into its resource name, so the message
        // identifies the missing view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes are not applied.
        return SettingsPageBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root, while parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.settings_page, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return SettingsPageBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received.
        return rootView;
    }
}
