/*
 * Holds typed references to the views of a scrollable ConstraintLayout screen with a title bar,
 * two buttons, three image views and several text views, all resolved once by bind. Both inflate
 * overloads inflate the layout resource and funnel into bind. bind walks the required ids in a
 * fixed order, throws at the first one that is missing, and otherwise passes the results to the
 * private constructor. Unlike the other bindings in this package, the root is stored twice, as the
 * private root and as the public mainLayout field. It is also cast to ConstraintLayout partway
 * through the lookups rather than at the end.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * View binding for a scrollable layout with a title bar and action buttons.
 */
public final class ScrollActionBinding implements ViewBinding {
        /**
         * The view handed to bind; mainLayout refers to the same object, so either can be used to
         * reach the root.
         */
        @NonNull
        private final ConstraintLayout rootView;
        /**
         * Filled from the first lookup in bind, which keeps it in the local named content.
         */
        @NonNull
        public final NestedScrollView scrollView;
        /**
         * The FrameLayout that bind finds as fragmentMain; the binding only locates it and does
         * not place anything inside it.
         */
        @NonNull
        public final FrameLayout activityContainer;
        @NonNull
        public final AppCompatImageView icHrLeft;
        @NonNull
        public final AppCompatImageView icInfoLeft;
        @NonNull
        public final AppCompatImageView ivInfo;
        /**
         * Not the root: it holds the ConstraintLayout child that bind finds as layoutDeviceBar.
         */
        @NonNull
        public final ConstraintLayout rootPage;
        @NonNull
        public final LinearLayout linearHr;
        @NonNull
        public final LinearLayout linearScroll;
        /**
         * The same object as rootView and the value of getRoot; bind passes the one cast root to
         * both constructor parameters.
         */
        @NonNull
        public final ConstraintLayout mainLayout;
        /**
         * Filled from bind's local second, the first lookup after the root cast.
         */
        @NonNull
        public final ConstraintLayout secondLayout;
        @NonNull
        public final AppCompatButton thirdBtn;
        /**
         * Nested TitleBarBinding wrapping the child found under the title id, not a view itself.
         */
        @NonNull
        public final TitleBarBinding thirdTitle;
        /**
         * A separate button from thirdBtn, found under its own id later in the chain.
         */
        @NonNull
        public final AppCompatButton thirdsendBtn;
        @NonNull
        public final TextView tvConnectingHrHint;
        @NonNull
        public final TextView tvConnectingHrValue;
        @NonNull
        public final TextView tvConnectingHrValueLast;
        @NonNull
        public final TextView tvDemo;
        @NonNull
        public final TextView tvDeviceName;
        @NonNull
        public final TextView tvDeviceVersion;

        /**
         * Private, so instances come only from bind with every argument already null-checked.
         * Parameters are matched by position, not by name: content fills scrollView, fragmentMain
         * fills activityContainer, layoutDeviceBar fills rootPage and the cast root fills both
         * rootView and mainLayout. Moving one argument shifts views into neighbouring fields of
         * the same type without any compile error.
         */
        private ScrollActionBinding(@NonNull ConstraintLayout rootView,
                        @NonNull NestedScrollView scrollView,
                        @NonNull FrameLayout activityContainer,
                        @NonNull AppCompatImageView icHrLeft,
                        @NonNull AppCompatImageView icInfoLeft,
                        @NonNull AppCompatImageView ivInfo,
                        @NonNull ConstraintLayout rootPage,
                        @NonNull LinearLayout linearHr,
                        @NonNull LinearLayout linearScroll,
                        @NonNull ConstraintLayout mainLayout,
                        @NonNull ConstraintLayout secondLayout,
                        @NonNull AppCompatButton thirdBtn,
                        @NonNull TitleBarBinding thirdTitle,
                        @NonNull AppCompatButton thirdsendBtn,
                        @NonNull TextView tvConnectingHrHint,
                        @NonNull TextView tvConnectingHrValue,
                        @NonNull TextView tvConnectingHrValueLast,
                        @NonNull TextView tvDemo,
                        @NonNull TextView tvDeviceName,
                        @NonNull TextView tvDeviceVersion) {
                this.rootView = rootView;
                this.scrollView = scrollView;
                this.activityContainer = activityContainer;
                this.icHrLeft = icHrLeft;
                this.icInfoLeft = icInfoLeft;
                this.ivInfo = ivInfo;
                this.rootPage = rootPage;
                this.linearHr = linearHr;
                this.linearScroll = linearScroll;
                this.mainLayout = mainLayout;
                this.secondLayout = secondLayout;
                this.thirdBtn = thirdBtn;
                this.thirdTitle = thirdTitle;
                this.thirdsendBtn = thirdsendBtn;
                this.tvConnectingHrHint = tvConnectingHrHint;
                this.tvConnectingHrValue = tvConnectingHrValue;
                this.tvConnectingHrValueLast = tvConnectingHrValueLast;
                this.tvDemo = tvDemo;
                this.tvDeviceName = tvDeviceName;
                this.tvDeviceVersion = tvDeviceVersion;
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
                // Returns the stored root, which is also the object held in mainLayout.
                return rootView;
        }

        /**
         * Lookups are nested so that each runs only after the previous one found its view. A view
         * found under an id but of another class throws ClassCastException at its typed
         * assignment, not the missing-view exception, because the lookup's generic result is
         * checked against the declared type there.
         */
        @NonNull
        public static ScrollActionBinding bind(@NonNull View rootView) {
                // This id comes from the app's R.
                int leaf = R.id.content;
                // A view under this id that is not a NestedScrollView fails here, before any other
                // id is checked.
                NestedScrollView content = ViewBindings.findChildViewById(rootView, leaf);
                if (content != null) {
                        // leaf is updated before every lookup, so on failure it holds the id of
                        // the first view that came back null.
                        leaf = 2131296831;
                        FrameLayout fragmentMain = ViewBindings.findChildViewById(rootView, leaf);
                        if (fragmentMain != null) {
                                leaf = 2131296961;
                                AppCompatImageView icHrLeft = ViewBindings.findChildViewById(rootView, leaf);
                                if (icHrLeft != null) {
                                        leaf = 2131296988;
                                        AppCompatImageView icInfoLeft = ViewBindings.findChildViewById(rootView, leaf);
                                        if (icInfoLeft != null) {
                                                leaf = 2131297004;
                                                AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, leaf);
                                                if (ivInfo != null) {
                                                        leaf = 2131297124;
                                                        ConstraintLayout layoutDeviceBar = ViewBindings.findChildViewById(rootView, leaf);
                                                        if (layoutDeviceBar != null) {
                                                                leaf = 2131297168;
                                                                LinearLayout linearHr = ViewBindings.findChildViewById(rootView, leaf);
                                                                if (linearHr != null) {
                                                                        leaf = 2131297169;
                                                                        LinearLayout linearScroll = ViewBindings.findChildViewById(rootView, leaf);
                                                                        if (linearScroll != null) {
                                                                                // The root is cast here, after eight lookups have
                                                                                // succeeded. A root that is not a ConstraintLayout
                                                                                // throws ClassCastException at this point, which
                                                                                // tells you the ids before it were found; the ids
                                                                                // after it are then never checked.
                                                                                ConstraintLayout rootView5 = (ConstraintLayout) rootView;
                                                                                leaf = 2131297409;
                                                                                ConstraintLayout second = ViewBindings.findChildViewById(rootView, leaf);
                                                                                if (second != null) {
                                                                                        leaf = 2131297513;
                                                                                        AppCompatButton thirdBtn = ViewBindings.findChildViewById(rootView, leaf);
                                                                                        if (thirdBtn != null) {
                                                                                                // The fully qualified reference names the same class
                                                                                                // as the imported R at the top, so this resolves the
                                                                                                // same title id that the unqualified form would.
                                                                                                leaf = com.zaldevel.agmnexus.R.id.title;
                                                                                                View title = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                if (title != null) {
                                                                                                        // The title binding is created immediately, while
                                                                                                        // the buttons and text views after it have not been
                                                                                                        // checked yet.
                                                                                                        final TitleBarBinding thirdTitle = TitleBarBinding.bind(title);
                                                                                                        leaf = 2131297907;
                                                                                                        AppCompatButton thirdsendBtn = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                        if (thirdsendBtn != null) {
                                                                                                                leaf = 2131297960;
                                                                                                                TextView tvConnectingHrHint = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                if (tvConnectingHrHint != null) {
                                                                                                                        leaf = 2131298079;
                                                                                                                        TextView tvConnectingHrValue = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                        if (tvConnectingHrValue != null) {
                                                                                                                                leaf = 2131298140;
                                                                                                                                TextView tvConnectingHrValueLast = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                                if (tvConnectingHrValueLast != null) {
                                                                                                                                        leaf = 2131298213;
                                                                                                                                        TextView tvDemo = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                                        if (tvDemo != null) {
                                                                                                                                                leaf = 2131298214;
                                                                                                                                                TextView tvDeviceName = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                                                if (tvDeviceName != null) {
                                                                                                                                                        leaf = 2131298219;
                                                                                                                                                        TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                                                        if (tvDeviceVersion != null) {
                                                                                                                                                                // rootView5 appears twice on purpose of the
                                                                                                                                                                // parameter list: it fills the private root and the
                                                                                                                                                                // public mainLayout. Every other argument is a
                                                                                                                                                                // distinct child found above.
                                                                                                                                                                return new ScrollActionBinding(rootView5, content, fragmentMain, icHrLeft, icInfoLeft,
                                                                                                                                                                                ivInfo, layoutDeviceBar, linearHr, linearScroll, rootView5, second,
                                                                                                                                                                                thirdBtn, thirdTitle, thirdsendBtn, tvConnectingHrHint, tvConnectingHrValue,
                                                                                                                                                                                tvConnectingHrValueLast, tvDemo, tvDeviceName, tvDeviceVersion);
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
                // For example, if all lookups through thirdBtn succeed and the title lookup
                // returns null, leaf holds the title id, so the message ends with that id's
                // resource name and none of the later ids are checked.
                String missingId = rootView.getResources().getResourceName(leaf);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @NonNull
        public static ScrollActionBinding inflate(@NonNull LayoutInflater inflater) {
                // Inflates without a parent, so the inflater cannot turn the layout attributes on
                // the resource's root into layout params.
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ScrollActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                        boolean attachToParent) {
                // attachToRoot is always false; the parent only lets the inflater choose suitable
                // layout params.
                View root = inflater.inflate(2131492969, parent, false);
                if (attachToParent) {
                        // When attachToParent is true the parent must be non-null; the root is
                        // attached before bind checks its children.
                        parent.addView(root);
                }
                // Both overloads end here, so a layout resource that lacks one of the required ids
                // fails in the same way whichever overload is used.
                return bind(root);
        }
}
