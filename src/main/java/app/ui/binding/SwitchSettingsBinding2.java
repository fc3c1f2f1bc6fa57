/*
 * Binds a settings layout that pairs two CustomMaterialSwitch controls with their container rows
 * and time labels, plus a title bar and a submit button. The inflate overloads inflate the layout
 * resource and then call bind. bind looks up each required id in a fixed order, wraps the title
 * child in a TitleBarBinding and passes everything to the private constructor. The first id that
 * cannot be found stops bind with an exception that names it, so callers get either a fully
 * populated instance or none. Several of bind's local names differ from the fields they fill, so
 * the constructor's argument order is the only link between each view and its field.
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

/**
 * View binding for a layout with two switch settings.
 */
public final class SwitchSettingsBinding2 implements ViewBinding {
        /**
         * The view given to bind, cast to ConstraintLayout when the binding is built and returned
         * by getRoot.
         */
        @NonNull
        private final ConstraintLayout rootView;
        /**
         * The first view bind looks up, so it is the one reported when the layout has none of the
         * required ids.
         */
        @NonNull
        public final AppCompatButton reminderSubmitBtn;
        @NonNull
        public final ConstraintLayout sitBloodPushSwitch;
        @NonNull
        public final ConstraintLayout sleepBloodPushSwitch;
        /**
         * Typed as plain View, so whatever view class sits under its id satisfies the lookup; this
         * is the one lookup here that cannot throw ClassCastException.
         */
        @NonNull
        public final View middleLine;
        @NonNull
        public final LinearLayout sittOnlyLinear;
        @NonNull
        public final LinearLayout sleepOnlyLinear;
        @NonNull
        public final CustomMaterialSwitch sitSwitchId;
        /**
         * Filled from bind's local sitSwitchId3, found under the id right after sitSwitchId; both
         * switches share the CustomMaterialSwitch type, so swapping them would still compile.
         */
        @NonNull
        public final CustomMaterialSwitch sleepPushSwitch;
        /**
         * Nested TitleBarBinding for the child under the named title id, not a view itself.
         */
        @NonNull
        public final TitleBarBinding settingsToolbar;
        @NonNull
        public final AppCompatTextView sitBloodPushAutoTv;
        @NonNull
        public final AppCompatTextView sitBloodPushTimeTv;
        /**
         * Filled from bind's tvLabSitStartTime, whereas sitStartTime just below comes from
         * tvLabSitTime; the two names are easy to mix up when editing the argument list.
         */
        @NonNull
        public final AppCompatTextView sitStartTimeTv;
        @NonNull
        public final AppCompatTextView sitStartTime;
        /**
         * Filled from bind's local tvLabSleepAuto.
         */
        @NonNull
        public final AppCompatTextView sleepTimeTv;
        @NonNull
        public final AppCompatTextView sleepBloodPushAutoTv;
        @NonNull
        public final AppCompatTextView sleepBloodPushTimeTv;

        /**
         * Private, so instances only come from bind, which has already null-checked each argument.
         * Matching is positional: sline2 becomes middleLine, sleepOnly becomes sleepOnlyLinear and
         * sitSwitchId3 becomes sleepPushSwitch. Because nine of the parameters share the
         * AppCompatTextView or CustomMaterialSwitch types, an order mistake among them compiles
         * and only shows up as wrong text or switch state on screen.
         */
        private SwitchSettingsBinding2(@NonNull ConstraintLayout rootView,
                        @NonNull AppCompatButton reminderSubmitBtn,
                        @NonNull ConstraintLayout sitBloodPushSwitch,
                        @NonNull ConstraintLayout sleepBloodPushSwitch,
                        @NonNull View middleLine,
                        @NonNull LinearLayout sittOnlyLinear,
                        @NonNull LinearLayout sleepOnlyLinear,
                        @NonNull CustomMaterialSwitch sitSwitchId,
                        @NonNull CustomMaterialSwitch sleepPushSwitch,
                        @NonNull TitleBarBinding settingsToolbar,
                        @NonNull AppCompatTextView sitBloodPushAutoTv,
                        @NonNull AppCompatTextView sitBloodPushTimeTv,
                        @NonNull AppCompatTextView sitStartTimeTv,
                        @NonNull AppCompatTextView sitStartTime,
                        @NonNull AppCompatTextView sleepTimeTv,
                        @NonNull AppCompatTextView sleepBloodPushAutoTv,
                        @NonNull AppCompatTextView sleepBloodPushTimeTv) {
                this.rootView = rootView;
                this.reminderSubmitBtn = reminderSubmitBtn;
                this.sitBloodPushSwitch = sitBloodPushSwitch;
                this.sleepBloodPushSwitch = sleepBloodPushSwitch;
                this.middleLine = middleLine;
                this.sittOnlyLinear = sittOnlyLinear;
                this.sleepOnlyLinear = sleepOnlyLinear;
                this.sitSwitchId = sitSwitchId;
                this.sleepPushSwitch = sleepPushSwitch;
                this.settingsToolbar = settingsToolbar;
                this.sitBloodPushAutoTv = sitBloodPushAutoTv;
                this.sitBloodPushTimeTv = sitBloodPushTimeTv;
                this.sitStartTimeTv = sitStartTimeTv;
                this.sitStartTime = sitStartTime;
                this.sleepTimeTv = sleepTimeTv;
                this.sleepBloodPushAutoTv = sleepBloodPushAutoTv;
                this.sleepBloodPushTimeTv = sleepBloodPushTimeTv;
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
                // Returns the same object that was passed to bind.
                return rootView;
        }

        /**
         * Every lookup runs only if the one before it found a view, so the chain stops at the
         * first gap. The typed assignments mean a view of an unexpected class under one of these
         * ids fails with ClassCastException rather than with the missing-view message at the end.
         */
        @NonNull
        public static SwitchSettingsBinding2 bind(@NonNull View rootView) {
                // leaf always holds the id of the most recent lookup, and the failure path reads
                // it to report which view was missing.
                int leaf = 2131296499;
                AppCompatButton reminderSubmitBtn = ViewBindings.findChildViewById(rootView, leaf);
                if (reminderSubmitBtn != null) {
                        leaf = 2131297076;
                        ConstraintLayout sitBloodPushSwitch = ViewBindings.findChildViewById(rootView, leaf);
                        if (sitBloodPushSwitch != null) {
                                leaf = 2131297122;
                                ConstraintLayout sleepBloodPushSwitch = ViewBindings.findChildViewById(rootView, leaf);
                                if (sleepBloodPushSwitch != null) {
                                        leaf = 2131297149;
                                        // This lookup accepts any View, unlike the typed lookups
                                        // around it.
                                        View sline2 = ViewBindings.findChildViewById(rootView, leaf);
                                        if (sline2 != null) {
                                                leaf = 2131297199;
                                                LinearLayout sittOnlyLinear = ViewBindings.findChildViewById(rootView, leaf);
                                                if (sittOnlyLinear != null) {
                                                        leaf = 2131297219;
                                                        LinearLayout sleepOnly = ViewBindings.findChildViewById(rootView, leaf);
                                                        if (sleepOnly != null) {
                                                                leaf = 2131297295;
                                                                CustomMaterialSwitch sitSwitchId = ViewBindings.findChildViewById(rootView, leaf);
                                                                if (sitSwitchId != null) {
                                                                        leaf = 2131297301;
                                                                        // Second switch lookup; its result goes to the
                                                                        // sleepPushSwitch field despite the local's name.
                                                                        CustomMaterialSwitch sitSwitchId3 = ViewBindings.findChildViewById(rootView, leaf);
                                                                        if (sitSwitchId3 != null) {
                                                                                leaf = R.id.title;
                                                                                View settingsToolbar = ViewBindings.findChildViewById(rootView, leaf);
                                                                                if (settingsToolbar != null) {
                                                                                        // Wrapped right away, before the seven label lookups
                                                                                        // that follow have been checked.
                                                                                        final TitleBarBinding toolbarLayout = TitleBarBinding.bind(settingsToolbar);
                                                                                        leaf = 2131297985;
                                                                                        AppCompatTextView tvLabSitBloodPushAuto = ViewBindings.findChildViewById(rootView, leaf);
                                                                                        if (tvLabSitBloodPushAuto != null) {
                                                                                                leaf = 2131298137;
                                                                                                AppCompatTextView tvLabSitBloodPushTime = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                if (tvLabSitBloodPushTime != null) {
                                                                                                        leaf = 2131298179;
                                                                                                        AppCompatTextView tvLabSitStartTime = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                        if (tvLabSitStartTime != null) {
                                                                                                                leaf = 2131298304;
                                                                                                                AppCompatTextView tvLabSitTime = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                if (tvLabSitTime != null) {
                                                                                                                        leaf = 2131298305;
                                                                                                                        AppCompatTextView tvLabSleepAuto = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                        if (tvLabSleepAuto != null) {
                                                                                                                                leaf = 2131298306;
                                                                                                                                AppCompatTextView tvLabSleepBloodPushAuto = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                                if (tvLabSleepBloodPushAuto != null) {
                                                                                                                                        leaf = 2131298307;
                                                                                                                                        AppCompatTextView tvLabSleepBloodPushTime = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                                        if (tvLabSleepBloodPushTime != null) {
                                                                                                                                                // rootView is cast only here, after all lookups
                                                                                                                                                // succeed, so a root that is not a ConstraintLayout
                                                                                                                                                // passes every check and then throws
                                                                                                                                                // ClassCastException.
                                                                                                                                                return new SwitchSettingsBinding2((ConstraintLayout) rootView, reminderSubmitBtn,
                                                                                                                                                                sitBloodPushSwitch, sleepBloodPushSwitch, sline2, sittOnlyLinear,
                                                                                                                                                                sleepOnly, sitSwitchId, sitSwitchId3, toolbarLayout, tvLabSitBloodPushAuto,
                                                                                                                                                                tvLabSitBloodPushTime, tvLabSitStartTime, tvLabSitTime, tvLabSleepAuto,
                                                                                                                                                                tvLabSleepBloodPushAuto, tvLabSleepBloodPushTime);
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
                // For example, if everything up to the title is found but tvLabSitStartTime
                // returns null, leaf holds that label's id and the message names it; the four
                // labels after it are not checked.
                String missingId = rootView.getResources().getResourceName(leaf);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @NonNull
        public static SwitchSettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
                // No parent is given, so layout attributes on the resource's root have no
                // container to produce layout params from.
                return inflate(inflater, null, false);
        }

        @NonNull
        public static SwitchSettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                        boolean attachToParent) {
                // Inflates with attachToRoot false even when a parent is supplied; the parent only
                // lets the inflater build matching layout params.
                View root = inflater.inflate(2131492941, parent, false);
                if (attachToParent) {
                        // Attaching here requires a non-null parent and happens before bind checks
                        // the children.
                        parent.addView(root);
                }
                // Both overloads end in bind, so a missing id fails in the same way whichever
                // overload created the view.
                return bind(root);
        }
}
