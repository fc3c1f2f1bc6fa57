/*
 * Exposes the views of one inflated ConstraintLayout holding a calendar, a refreshable list and
 * three date text views as typed final fields. Either inflate overload inflates the layout
 * resource and passes its root to bind. bind checks each required id in a fixed order and calls
 * the private constructor only when all of them were found. Two children are not exposed as views
 * but wrapped in nested bindings, one an EmptyStateBinding and one a TitleBarBinding. A missing id
 * ends bind with an exception that names it, so a partly filled instance is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.refresh.CustomizeRefreshLayout;

/**
 * View binding for a layout with a calendar and a refreshable list.
 */
public final class CalendarRefreshBinding implements ViewBinding {
        /**
         * Holds the view given to bind, cast to ConstraintLayout; getRoot is its only accessor.
         */
        @NonNull
        private final ConstraintLayout rootView;
        @NonNull
        public final ImageView closeImageView;
        @NonNull
        public final ImageView confirmImageView;
        /**
         * Found under the same numeric id that BloodOxygenLayoutBinding uses for its own calendar
         * lookup.
         */
        @NonNull
        public final CalendarView calendarView;
        @NonNull
        public final AppCompatImageView arrowImageView;
        @NonNull
        public final LinearLayout calendarActionLayout;
        @NonNull
        public final ConstraintLayout calendarLayout;
        /**
         * The lookup assigns straight to this type, so the view under this id must be a
         * CustomizeRefreshLayout or a subclass, or bind fails with ClassCastException.
         */
        @NonNull
        public final CustomizeRefreshLayout customRefreshLayout;
        /**
         * A nested EmptyStateBinding, not a view; it wraps the child that bind stores in the local
         * nexusStub.
         */
        @NonNull
        public final EmptyStateBinding calendarTitleLayout;
        @NonNull
        public final RecyclerView recyclerView;
        /**
         * Nested binding for the child found under the named title id.
         */
        @NonNull
        public final TitleBarBinding actionTitleLayout;
        @NonNull
        public final AppCompatTextView dateTv;
        @NonNull
        public final TextView monthTv;
        @NonNull
        public final AppCompatTextView yearTv;

        /**
         * Private, so the only way to get an instance is bind, which has already rejected null for
         * every argument. Values are matched by position: bind's layActionBottom fills
         * calendarActionLayout, layoutReview fills calendarLayout and ivNexusArrow fills
         * arrowImageView. Keep both lists in the same order when adding or removing a view.
         */
        private CalendarRefreshBinding(@NonNull ConstraintLayout rootView,
                        @NonNull ImageView closeImageView,
                        @NonNull ImageView confirmImageView,
                        @NonNull CalendarView calendarView,
                        @NonNull AppCompatImageView arrowImageView,
                        @NonNull LinearLayout calendarActionLayout,
                        @NonNull ConstraintLayout calendarLayout,
                        @NonNull CustomizeRefreshLayout customRefreshLayout,
                        @NonNull EmptyStateBinding calendarTitleLayout,
                        @NonNull RecyclerView recyclerView,
                        @NonNull TitleBarBinding actionTitleLayout,
                        @NonNull AppCompatTextView dateTv,
                        @NonNull TextView monthTv,
                        @NonNull AppCompatTextView yearTv) {
                this.rootView = rootView;
                this.closeImageView = closeImageView;
                this.confirmImageView = confirmImageView;
                this.calendarView = calendarView;
                this.arrowImageView = arrowImageView;
                this.calendarActionLayout = calendarActionLayout;
                this.calendarLayout = calendarLayout;
                this.customRefreshLayout = customRefreshLayout;
                this.calendarTitleLayout = calendarTitleLayout;
                this.recyclerView = recyclerView;
                this.actionTitleLayout = actionTitleLayout;
                this.dateTv = dateTv;
                this.monthTv = monthTv;
                this.yearTv = yearTv;
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
                // Returns the root stored at construction, the same object that was passed to
                // bind.
                return rootView;
        }

        /**
         * Each child is fetched with ViewBindings.findChildViewById, and every later lookup sits
         * inside the null check of the earlier one. The first null ends the chain, and the method
         * then falls through to the throw at the bottom. Only after the last check passes is a
         * binding built.
         */
        @NonNull
        public static CalendarRefreshBinding bind(@NonNull View rootView) {
                // Setting leaf before each lookup is what lets the failure path name the view that
                // was missing; if the id were set after the call, the message would name the wrong
                // view.
                int leaf = 2131296554;
                ImageView closeImageView = ViewBindings.findChildViewById(rootView, leaf);
                if (closeImageView != null) {
                        leaf = 2131296555;
                        ImageView confirmImageView = ViewBindings.findChildViewById(rootView, leaf);
                        if (confirmImageView != null) {
                                leaf = 2131296556;
                                CalendarView dWCalendarView = ViewBindings.findChildViewById(rootView, leaf);
                                if (dWCalendarView != null) {
                                        leaf = 2131296931;
                                        AppCompatImageView ivNexusArrow = ViewBindings.findChildViewById(rootView, leaf);
                                        if (ivNexusArrow != null) {
                                                leaf = 2131297191;
                                                LinearLayout layActionBottom = ViewBindings.findChildViewById(rootView, leaf);
                                                if (layActionBottom != null) {
                                                        leaf = 2131297249;
                                                        ConstraintLayout layoutReview = ViewBindings.findChildViewById(rootView, leaf);
                                                        if (layoutReview != null) {
                                                                leaf = 2131297269;
                                                                CustomizeRefreshLayout nexusSwipeRefresh = ViewBindings.findChildViewById(rootView, leaf);
                                                                if (nexusSwipeRefresh != null) {
                                                                        leaf = 2131297402;
                                                                        View nexusStub = ViewBindings.findChildViewById(rootView, leaf);
                                                                        if (nexusStub != null) {
                                                                                // The empty-state binding is built as soon as its
                                                                                // container is found, so it already exists while the
                                                                                // remaining ids are still being checked.
                                                                                final EmptyStateBinding nexusBind = EmptyStateBinding.bind(nexusStub);
                                                                                leaf = 2131297518;
                                                                                RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, leaf);
                                                                                if (recyclerList != null) {
                                                                                        // This lookup uses a named id rather than a literal,
                                                                                        // but its position in the chain still decides that a
                                                                                        // missing title is reported before any of the three
                                                                                        // date labels.
                                                                                        leaf = R.id.title;
                                                                                        View title = ViewBindings.findChildViewById(rootView, leaf);
                                                                                        if (title != null) {
                                                                                                final TitleBarBinding toolbarLayout = TitleBarBinding.bind(title);
                                                                                                leaf = 2131297951;
                                                                                                AppCompatTextView tvDialogDate = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                if (tvDialogDate != null) {
                                                                                                        leaf = 2131297953;
                                                                                                        TextView tvDialogMonth = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                        if (tvDialogMonth != null) {
                                                                                                                leaf = 2131298174;
                                                                                                                AppCompatTextView tvDialogYear = ViewBindings.findChildViewById(rootView, leaf);
                                                                                                                if (tvDialogYear != null) {
                                                                                                                        // The cast of rootView happens only here, so a root
                                                                                                                        // of another type gets through all thirteen lookups
                                                                                                                        // and then fails with ClassCastException.
                                                                                                                        return new CalendarRefreshBinding((ConstraintLayout) rootView, closeImageView,
                                                                                                                                        confirmImageView, dWCalendarView, ivNexusArrow, layActionBottom, layoutReview,
                                                                                                                                        nexusSwipeRefresh, nexusBind, recyclerList, toolbarLayout, tvDialogDate, tvDialogMonth,
                                                                                                                                        tvDialogYear);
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
                // For example, if the first two image views are found but the calendar lookup
                // returns null, leaf still holds the calendar id and getResourceName turns it into
                // the full resource name shown in the message. Later missing ids are not checked
                // and so not reported.
                String missingId = rootView.getResources().getResourceName(leaf);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @NonNull
        public static CalendarRefreshBinding inflate(@NonNull LayoutInflater inflater) {
                // Inflates without a parent, so layout params declared on the resource's root are
                // not applied.
                return inflate(inflater, null, false);
        }

        @NonNull
        public static CalendarRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                        boolean attachToParent) {
                // attachToRoot is fixed to false; the parent is supplied only so the inflater can
                // create layout params that suit it.
                View root = inflater.inflate(2131492996, parent, false);
                if (attachToParent) {
                        // Attaches by hand before binding; a true attachToParent needs a non-null
                        // parent.
                        parent.addView(root);
                }
                // bind runs on the inflated root in both overloads, so both share the same lookup
                // order and failure message.
                return bind(root);
        }
}
