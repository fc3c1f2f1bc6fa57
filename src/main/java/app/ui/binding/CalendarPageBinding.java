/*
 * Wraps the views of a calendar screen layout in typed, final fields, so callers reach them
 * without repeated lookups. Every instance comes from bind, which takes an already inflated root,
 * finds ten required children by resource ID and throws a NullPointerException naming the first
 * one absent. The inflate overloads inflate the layout and hand its root to bind. Two children,
 * the footer and the title bar, are wrapped in their own binding objects, so their inner views are
 * reached through those objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;

public final class CalendarPageBinding implements ViewBinding {
    /**
     * Holds exactly the view given to bind; getRoot returns it so the caller can add or show the
     * whole layout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton confirmButton;
    public final CalendarLayout calendarLayout;
    public final CalendarView calendarView;
    public final AppCompatImageView monthIcon;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    /**
     * This is a binding around the footer's root rather than a view; EmptyStateBinding.bind builds
     * it inside bind below.
     */
    public final EmptyStateBinding footerPanel;
    public final RecyclerView dayList;
    public final TitleBarBinding titleBar;
    public final AppCompatTextView monthText;

    /**
     * Private, so every instance passes through bind, which only calls this once all arguments are
     * non-null. Several parameters share a type (leftPanel and rightPanel), so a swapped argument
     * at the call in bind would still compile.
     */
    private CalendarPageBinding(ConstraintLayout root, AppCompatButton confirmButton, CalendarLayout calendarLayout, CalendarView calendarView, AppCompatImageView monthIcon, ConstraintLayout leftPanel, ConstraintLayout rightPanel, EmptyStateBinding footerPanel, RecyclerView dayList, TitleBarBinding titleBar, AppCompatTextView monthText) {
        this.rootView = root;
        this.confirmButton = confirmButton;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.monthIcon = monthIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.footerPanel = footerPanel;
        this.dayList = dayList;
        this.titleBar = titleBar;
        this.monthText = monthText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CalendarPageBinding bind(View view) {
        // id always holds the ID of the lookup about to run, so when a check fails and control
        // falls out of the nested ifs, the throw names that view. Example: if the button is found
        // but the CalendarLayout is not, id still holds the CalendarLayout's ID at the throw.
        int id = 2131296514;
        // findChildViewById returns whatever type the variable expects, so a child of another
        // class under this ID throws ClassCastException on assignment instead of reaching the null
        // check.
        AppCompatButton confirmButton = ViewBindings.findChildViewById(view, 2131296514);
        if (confirmButton != null) {
            id = 2131296553;
            CalendarLayout calendarLayout = ViewBindings.findChildViewById(view, 2131296553);
            if (calendarLayout != null) {
                id = 2131296556;
                CalendarView calendarView = ViewBindings.findChildViewById(view, 2131296556);
                if (calendarView != null) {
                    id = 2131296931;
                    AppCompatImageView monthIcon = ViewBindings.findChildViewById(view, 2131296931);
                    if (monthIcon != null) {
                        id = 2131297249;
                        ConstraintLayout leftPanel = ViewBindings.findChildViewById(view, 2131297249);
                        if (leftPanel != null) {
                            id = 2131297269;
                            ConstraintLayout rightPanel = ViewBindings.findChildViewById(view, 2131297269);
                            if (rightPanel != null) {
                                id = 2131297402;
                                View footerPanelView = ViewBindings.findChildViewById(view, 2131297402);
                                if (footerPanelView != null) {
                                    // EmptyStateBinding.bind runs as soon as the footer root is
                                    // found, before dayList and the title bar are looked up.
                                    EmptyStateBinding footerPanel = EmptyStateBinding.bind(footerPanelView);
                                    id = 2131297518;
                                    RecyclerView dayList = ViewBindings.findChildViewById(view, 2131297518);
                                    if (dayList != null) {
                                        id = R.id.title;
                                        View titleBarView = ViewBindings.findChildViewById(view, R.id.title);
                                        if (titleBarView != null) {
                                            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                                            id = 2131297951;
                                            AppCompatTextView monthText = ViewBindings.findChildViewById(view, 2131297951);
                                            if (monthText != null) {
                                                // The root is cast to ConstraintLayout, so a root of
                                                // any other class throws ClassCastException even
                                                // when every child was found.
                                                return new CalendarPageBinding((ConstraintLayout) view, confirmButton, calendarLayout, calendarView, monthIcon, leftPanel, rightPanel, footerPanel, dayList, titleBar, monthText);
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

        // Reached only when some lookup returned null; getResourceName turns the numeric ID in id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CalendarPageBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a parent and is not
        // attached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static CalendarPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root, which bind needs,
        // rather than the parent. If attachToParent is true, parent must be non-null, or addView
        // throws NullPointerException.
        View view = inflater.inflate(2131492942, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
