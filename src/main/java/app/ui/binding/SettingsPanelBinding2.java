/*
 * Binds a settings panel layout whose root is a ConstraintLayout: bind makes twenty-eight ordered
 * lookups by resource id, covering a button, an image, nested layouts, four dividers, three rows,
 * two switches, a title child wrapped in TitleBarBinding, and twelve text labels. The private
 * constructor sets each result once in a public final field, and getRoot returns the root. The
 * lookups form one nested chain; the first absent child ends it with a NullPointerException naming
 * that id, so a returned binding never holds a null field. Both inflate overloads inflate the
 * layout and end in bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CustomMaterialSwitch;

/**
 * Callers reach the views through the public fields; the class keeps no other state and offers no
 * way to replace a view once bound.
 */
public final class SettingsPanelBinding2 implements ViewBinding {
    /**
     * Private and read only through getRoot, which returns the same object bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton actionButton;
    /**
     * containerLayout, firstLayout and secondLayout are each found by their own id among the
     * root's children rather than being the root itself.
     */
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView imageView;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final LinearLayoutCompat optionsGroup;
    /**
     * The four dividers are stored as plain View, so their lookups check presence only and never
     * cast.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    /**
     * The three rows are looked up in this same order inside bind, after the four dividers.
     */
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    /**
     * The two switches use the app's own switch class; the cast at each lookup requires the
     * inflated view to be that class or a subclass.
     */
    public final CustomMaterialSwitch firstSwitch;
    public final CustomMaterialSwitch secondSwitch;
    /**
     * Nested binding for the title child rather than a view, built inside bind by
     * TitleBarBinding.bind.
     */
    public final TitleBarBinding titleBinding;
    /**
     * Twelve labels, labelOne to labelTwelve, are each required; their order here matches both the
     * constructor parameters and the order of lookups.
     */
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelSix;
    public final AppCompatTextView labelSeven;
    public final AppCompatTextView labelEight;
    public final AppCompatTextView labelNine;
    public final AppCompatTextView labelTen;
    public final AppCompatTextView labelEleven;
    public final AppCompatTextView labelTwelve;

    /**
     * Takes the twenty-nine values in field order, root first, and stores each without checking;
     * bind is its only caller and has already ensured none is null.
     */
    private SettingsPanelBinding2(
            ConstraintLayout root,
            AppCompatButton actionButton,
            ConstraintLayout containerLayout,
            AppCompatImageView imageView,
            ConstraintLayout firstLayout,
            ConstraintLayout secondLayout,
            LinearLayoutCompat optionsGroup,
            View divider1,
            View divider2,
            View divider3,
            View divider4,
            LinearLayout firstRow,
            LinearLayout secondRow,
            LinearLayout thirdRow,
            CustomMaterialSwitch firstSwitch,
            CustomMaterialSwitch secondSwitch,
            TitleBarBinding titleBinding,
            AppCompatTextView labelOne,
            AppCompatTextView labelTwo,
            AppCompatTextView labelThree,
            AppCompatTextView labelFour,
            AppCompatTextView labelFive,
            AppCompatTextView labelSix,
            AppCompatTextView labelSeven,
            AppCompatTextView labelEight,
            AppCompatTextView labelNine,
            AppCompatTextView labelTen,
            AppCompatTextView labelEleven,
            AppCompatTextView labelTwelve
    ) {
        this.rootView = root;
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.optionsGroup = optionsGroup;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.titleBinding = titleBinding;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
    }

    public static SettingsPanelBinding2 bind(View view) {
        // Always holds the id of the lookup about to run; because each step assigns it first, the
        // throw below reports the first missing child. Example: if the button, container and image
        // are found but firstLayout is not, control leaves the nest with id equal to firstLayout's
        // id.
        int id;

        // Lookups follow the field declaration order exactly, with the button first, so when
        // several children are missing only the earliest in that order is reported.
        id = 2131296499;
        // findChildViewById scans only the children of view, never view itself, and yields null
        // for an absent id; each null test guards the step beneath it, so later lookups never run
        // once one fails.
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296499);
        if (actionButton != null) {

            id = 2131296618;
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296618);
            if (containerLayout != null) {

                id = 2131296997;
                // The image is required like the rest; a layout that omits it cannot produce a
                // binding at all.
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296997);
                if (imageView != null) {

                    id = 2131297107;
                    ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297107);
                    if (firstLayout != null) {

                        id = 2131297108;
                        ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297108);
                        if (secondLayout != null) {

                            id = 2131297109;
                            // A child found under this id that is not a LinearLayoutCompat ends
                            // bind with ClassCastException, which bypasses the resource-name
                            // message below.
                            LinearLayoutCompat optionsGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131297109);
                            if (optionsGroup != null) {

                                // This id comes from the app's R.
                                id = R.id.line1;
                                // divider1 and divider3 use the app's R constants while divider2
                                // and divider4 use literal ints; all are plain int ids here, and
                                // id is assigned the same way for each so a failure names the
                                // right one.
                                View divider1 = ViewBindings.findChildViewById(view, R.id.line1);
                                if (divider1 != null) {

                                    id = 2131297149;
                                    // If the second divider is absent, the message names its
                                    // literal id even though divider1 was found through R.
                                    View divider2 = ViewBindings.findChildViewById(view, 2131297149);
                                    if (divider2 != null) {

                                        id = R.id.line3;
                                        View divider3 = ViewBindings.findChildViewById(view, R.id.line3);
                                        if (divider3 != null) {

                                            id = 2131297151;
                                            // Fourth and last divider; all four must exist before
                                            // any row is searched.
                                            View divider4 = ViewBindings.findChildViewById(view, 2131297151);
                                            if (divider4 != null) {

                                                id = 2131297199;
                                                // The three rows are required LinearLayout children;
                                                // the cast fails with ClassCastException if a row's
                                                // id belongs to a view of another type.
                                                LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(view, 2131297199);
                                                if (firstRow != null) {

                                                    id = 2131297203;
                                                    LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(view, 2131297203);
                                                    if (secondRow != null) {

                                                        id = 2131297219;
                                                        LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(view, 2131297219);
                                                        if (thirdRow != null) {

                                                            id = 2131297301;
                                                            // Both switches must be present; bind only stores
                                                            // them and sets no listener or checked state,
                                                            // leaving that to whoever holds the binding.
                                                            CustomMaterialSwitch firstSwitch = (CustomMaterialSwitch) ViewBindings.findChildViewById(view, 2131297301);
                                                            if (firstSwitch != null) {

                                                                id = 2131297303;
                                                                CustomMaterialSwitch secondSwitch = (CustomMaterialSwitch) ViewBindings.findChildViewById(view, 2131297303);
                                                                if (secondSwitch != null) {

                                                                    // Assigned before the lookup like every other id, so
                                                                    // a missing title child is reported under the title
                                                                    // entry name.
                                                                    id = R.id.title;
                                                                    // Fetched as a plain View because it is passed to
                                                                    // TitleBarBinding.bind, not stored.
                                                                    View titleView = ViewBindings.findChildViewById(view, R.id.title);
                                                                    if (titleView != null) {
                                                                        // Built before the twelve label lookups; if one of
                                                                        // them fails, this nested binding is dropped along
                                                                        // with every view found so far, and only the
                                                                        // exception leaves bind.
                                                                        TitleBarBinding titleBinding = TitleBarBinding.bind(titleView);

                                                                        id = 2131297983;
                                                                        // Each label cast requires the inflated child to be
                                                                        // an AppCompatTextView or a subclass of it.
                                                                        AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297983);
                                                                        if (labelOne != null) {

                                                                            id = 2131297985;
                                                                            AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297985);
                                                                            if (labelTwo != null) {

                                                                                id = 2131298006;
                                                                                AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298006);
                                                                                if (labelThree != null) {

                                                                                    id = 2131298016;
                                                                                    AppCompatTextView labelFour = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298016);
                                                                                    if (labelFour != null) {

                                                                                        id = 2131298084;
                                                                                        AppCompatTextView labelFive = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298084);
                                                                                        if (labelFive != null) {

                                                                                            id = 2131298137;
                                                                                            AppCompatTextView labelSix = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298137);
                                                                                            if (labelSix != null) {

                                                                                                id = 2131298181;
                                                                                                AppCompatTextView labelSeven = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298181);
                                                                                                if (labelSeven != null) {

                                                                                                    id = 2131298305;
                                                                                                    // Each of labels eight through twelve is checked
                                                                                                    // separately, so any one of them can be the id the
                                                                                                    // failure names.
                                                                                                    AppCompatTextView labelEight = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298305);
                                                                                                    if (labelEight != null) {

                                                                                                        id = 2131298306;
                                                                                                        AppCompatTextView labelNine = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298306);
                                                                                                        if (labelNine != null) {

                                                                                                            id = 2131298307;
                                                                                                            AppCompatTextView labelTen = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298307);
                                                                                                            if (labelTen != null) {

                                                                                                                id = 2131298308;
                                                                                                                AppCompatTextView labelEleven = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298308);
                                                                                                                if (labelEleven != null) {

                                                                                                                    id = 2131298309;
                                                                                                                    // The last of the twenty-eight required lookups;
                                                                                                                    // once it succeeds, only the root cast can still
                                                                                                                    // abort bind.
                                                                                                                    AppCompatTextView labelTwelve = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298309);
                                                                                                                    if (labelTwelve != null) {
                                                                                                                        // The root cast is applied only here, after every
                                                                                                                        // child was found; a root that is not a
                                                                                                                        // ConstraintLayout throws ClassCastException at this
                                                                                                                        // point.
                                                                                                                        return new SettingsPanelBinding2(
                                                                                                                                (ConstraintLayout) view,
                                                                                                                                actionButton,
                                                                                                                                containerLayout,
                                                                                                                                imageView,
                                                                                                                                firstLayout,
                                                                                                                                secondLayout,
                                                                                                                                optionsGroup,
                                                                                                                                divider1,
                                                                                                                                divider2,
                                                                                                                                divider3,
                                                                                                                                divider4,
                                                                                                                                firstRow,
                                                                                                                                secondRow,
                                                                                                                                thirdRow,
                                                                                                                                firstSwitch,
                                                                                                                                secondSwitch,
                                                                                                                                titleBinding,
                                                                                                                                labelOne,
                                                                                                                                labelTwo,
                                                                                                                                labelThree,
                                                                                                                                labelFour,
                                                                                                                                labelFive,
                                                                                                                                labelSix,
                                                                                                                                labelSeven,
                                                                                                                                labelEight,
                                                                                                                                labelNine,
                                                                                                                                labelTen,
                                                                                                                                labelEleven,
                                                                                                                                labelTwelve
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

        // Single exit for all twenty-eight null branches; getResourceName converts id into its
        // full package:type/entry name for the message, and itself throws
        // Resources.NotFoundException for an id the resources do not know.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
        ));
    }

    public static SettingsPanelBinding2 inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a detached view whose root layout
        // parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static SettingsPanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false so that inflate returns the
        // panel root, which bind needs; a given parent still supplies layout parameters for that
        // root.
        View view = inflater.inflate(2131492987, parent, false);
        // Attaching happens by hand after inflation; a true flag with a null parent makes addView
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the view may already be in parent, so a missing child throws with the
        // view left attached.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Same object as the view passed to bind; no other field refers to it.
        return rootView;
    }
}
