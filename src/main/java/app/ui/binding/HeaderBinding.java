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

import com.google.android.material.tabs.TabLayout;
import com.zaldevel.agmnexus.R;

/**
 * Binding for the date header of the history screens (inc_header): date, month, the
 * day/week/month tabs and the calendar toggle.
 */
public final class HeaderBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout headerView;
    public final LinearLayout calendarToggle;
    public final LinearLayout expandToggle;
    public final LinearLayout toggleButton;
    public final AppCompatTextView dateText;
    public final AppCompatTextView monthText;
    public final AppCompatImageView expandArrow;
    public final AppCompatImageView expandIcon;
    public final AppCompatImageView toggleIcon;
    public final TabLayout tabLayout;

    private HeaderBinding(
            ConstraintLayout root,
            ConstraintLayout headerView,
            LinearLayout calendarToggle,
            LinearLayout expandToggle,
            LinearLayout toggleButton,
            AppCompatTextView dateText,
            AppCompatTextView monthText,
            AppCompatImageView expandArrow,
            AppCompatImageView expandIcon,
            AppCompatImageView toggleIcon,
            TabLayout tabLayout
    ) {
        this.root = root;
        this.headerView = headerView;
        this.calendarToggle = calendarToggle;
        this.expandToggle = expandToggle;
        this.toggleButton = toggleButton;
        this.dateText = dateText;
        this.monthText = monthText;
        this.expandArrow = expandArrow;
        this.expandIcon = expandIcon;
        this.toggleIcon = toggleIcon;
        this.tabLayout = tabLayout;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static HeaderBinding bind(View view) {
        int viewId = R.id.header_header_view;

        missingId: {
        ConstraintLayout headerView = ViewBindings.findChildViewById(view, viewId);
        if (headerView == null) {
            break missingId;
        }

        viewId = R.id.header_calendar_toggle;
        LinearLayout calendarToggle = ViewBindings.findChildViewById(view, viewId);
        if (calendarToggle == null) {
            break missingId;
        }

        viewId = R.id.header_expand_toggle;
        LinearLayout expandToggle = ViewBindings.findChildViewById(view, viewId);
        if (expandToggle == null) {
            break missingId;
        }

        viewId = R.id.header_toggle_button;
        LinearLayout toggleButton = ViewBindings.findChildViewById(view, viewId);
        if (toggleButton == null) {
            break missingId;
        }

        viewId = R.id.header_date_text;
        AppCompatTextView dateText = ViewBindings.findChildViewById(view, viewId);
        if (dateText == null) {
            break missingId;
        }

        viewId = R.id.header_month_text;
        AppCompatTextView monthText = ViewBindings.findChildViewById(view, viewId);
        if (monthText == null) {
            break missingId;
        }

        viewId = R.id.header_expand_arrow;
        AppCompatImageView expandArrow = ViewBindings.findChildViewById(view, viewId);
        if (expandArrow == null) {
            break missingId;
        }

        viewId = R.id.header_expand_icon;
        AppCompatImageView expandIcon = ViewBindings.findChildViewById(view, viewId);
        if (expandIcon == null) {
            break missingId;
        }

        viewId = R.id.header_toggle_icon;
        AppCompatImageView toggleIcon = ViewBindings.findChildViewById(view, viewId);
        if (toggleIcon == null) {
            break missingId;
        }

        viewId = R.id.header_tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, viewId);
        if (tabLayout == null) {
            break missingId;
        }

        return new HeaderBinding((ConstraintLayout) view, headerView, calendarToggle, expandToggle, toggleButton, dateText, monthText, expandArrow, expandIcon, toggleIcon, tabLayout);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
