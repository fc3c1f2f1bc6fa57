/*
 * Holds typed references to every required view of a sport data screen: thirty-three children
 * under a ConstraintLayout root. They include a CalendarView, a HistogramView, a ProgressGoalView,
 * a NestedScrollView, seventeen TextViews and three nested bindings for the header, footer and
 * title bar. bind walks the children in one fixed chain of lookups, each nested inside the
 * previous success, and calls the private constructor only when all are present. The first null
 * ends the chain and leads to a NullPointerException naming that view. inflate creates the layout
 * with attachToRoot false, optionally adds it to the parent, then delegates to bind, so both entry
 * points share the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.HistogramView;
import com.zaldevel.agmnexus.ui.view.ProgressGoalView;

public final class SportDataBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot; every other field refers to a view found
     * beneath it.
     */
    private final ConstraintLayout rootView;
    public final ImageView backIcon;
    public final ImageView shareIcon;
    /**
     * Looked up with the same ID value that CalendarPageBinding uses for its CalendarView, so both
     * layouts declare a calendar under that ID.
     */
    public final CalendarView calendarView;
    public final ConstraintLayout bottomPanel;
    public final ConstraintLayout contentPanel;
    /**
     * This is a binding object rather than a view: HeaderBinding.bind wraps the view found under
     * its ID, and that view's own children are reached through this object.
     */
    public final HeaderBinding headerPanel;
    public final ImageView infoIcon;
    /**
     * Built the same way by SingleTextBinding2.bind from the view found under its ID.
     */
    public final SingleTextBinding2 footerPanel;
    /**
     * The three rows share one type, so only their position in the constructor call keeps them
     * apart.
     */
    public final LinearLayout statsRowA;
    public final LinearLayout statsRowB;
    public final LinearLayout statsRowC;
    public final ConstraintLayout chartPanel;
    /**
     * A custom view; bind only checks that it exists and has this class, and configures nothing on
     * it.
     */
    public final HistogramView histogramView;
    public final NestedScrollView scrollView;
    /**
     * A custom view, located and type-checked by bind like the histogram, with nothing set on it
     * here.
     */
    public final ProgressGoalView goalView;
    /**
     * Found under R.id.title, the same constant the other bindings with a title bar use, and
     * wrapped by TitleBarBinding.bind.
     */
    public final TitleBarBinding titleBar;
    /**
     * First of seventeen TextViews; every one is required, and the layout may not omit any of
     * them.
     */
    public final TextView dateText;
    public final TextView timeText;
    public final TextView stepsText;
    public final TextView caloriesText;
    public final TextView distanceText;
    public final TextView durationText;
    public final TextView heartRateText;
    public final TextView paceText;
    public final TextView speedText;
    public final TextView averageText;
    public final TextView maxText;
    public final TextView minText;
    public final TextView goalText;
    public final TextView progressText;
    public final TextView unitText;
    public final TextView rankText;
    public final TextView noteText;

    /**
     * Takes thirty-four arguments in field order. Seventeen are TextViews and several are
     * ImageViews or ConstraintLayouts, so a misplaced argument at the call in bind compiles and
     * silently binds the wrong view to a field.
     */
    private SportDataBinding(ConstraintLayout root, ImageView backIcon, ImageView shareIcon, CalendarView calendarView, ConstraintLayout bottomPanel, ConstraintLayout contentPanel, HeaderBinding headerPanel, ImageView infoIcon, SingleTextBinding2 footerPanel, LinearLayout statsRowA, LinearLayout statsRowB, LinearLayout statsRowC, ConstraintLayout chartPanel, HistogramView histogramView, NestedScrollView scrollView, ProgressGoalView goalView, TitleBarBinding titleBar, TextView dateText, TextView timeText, TextView stepsText, TextView caloriesText, TextView distanceText, TextView durationText, TextView heartRateText, TextView paceText, TextView speedText, TextView averageText, TextView maxText, TextView minText, TextView goalText, TextView progressText, TextView unitText, TextView rankText, TextView noteText) {
        this.rootView = root;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.calendarView = calendarView;
        this.bottomPanel = bottomPanel;
        this.contentPanel = contentPanel;
        this.headerPanel = headerPanel;
        this.infoIcon = infoIcon;
        this.footerPanel = footerPanel;
        this.statsRowA = statsRowA;
        this.statsRowB = statsRowB;
        this.statsRowC = statsRowC;
        this.chartPanel = chartPanel;
        this.histogramView = histogramView;
        this.scrollView = scrollView;
        this.goalView = goalView;
        this.titleBar = titleBar;
        this.dateText = dateText;
        this.timeText = timeText;
        this.stepsText = stepsText;
        this.caloriesText = caloriesText;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.heartRateText = heartRateText;
        this.paceText = paceText;
        this.speedText = speedText;
        this.averageText = averageText;
        this.maxText = maxText;
        this.minText = minText;
        this.goalText = goalText;
        this.progressText = progressText;
        this.unitText = unitText;
        this.rankText = rankText;
        this.noteText = noteText;
    }

    @Override
    public ConstraintLayout getRoot() { return this.rootView; }

    public static SportDataBinding bind(View view) {
        // id always holds the ID of the lookup in progress, so the throw at the end reports the
        // first missing view. Example: if backIcon and shareIcon are found but calendarView is
        // missing, the chain stops at that null check with id still set to the calendar's ID, and
        // later views such as histogramView are never looked up.
        int id = 2131296554;
        // findChildViewById returns the type the variable asks for, so a child under this ID that
        // is not an ImageView throws ClassCastException at this assignment instead of reaching the
        // null check.
        ImageView backIcon = ViewBindings.findChildViewById(view, 2131296554);
        if (backIcon != null) {
            id = 2131296555;
            ImageView shareIcon = ViewBindings.findChildViewById(view, 2131296555);
            if (shareIcon != null) {
                id = 2131296556;
                CalendarView calendarView = ViewBindings.findChildViewById(view, 2131296556);
                if (calendarView != null) {
                    id = 2131296614;
                    ConstraintLayout bottomPanel = ViewBindings.findChildViewById(view, 2131296614);
                    if (bottomPanel != null) {
                        id = 2131296615;
                        ConstraintLayout contentPanel = ViewBindings.findChildViewById(view, 2131296615);
                        if (contentPanel != null) {
                            id = 2131296692;
                            // An included layout is first taken as a plain View and then wrapped;
                            // HeaderBinding.bind runs before any lookup after this point.
                            View headerPanelView = ViewBindings.findChildViewById(view, 2131296692);
                            if (headerPanelView != null) {
                                HeaderBinding headerPanel = HeaderBinding.bind(headerPanelView);
                                id = 2131296887;
                                ImageView infoIcon = ViewBindings.findChildViewById(view, 2131296887);
                                if (infoIcon != null) {
                                    id = 2131296898;
                                    View footerPanelView = ViewBindings.findChildViewById(view, 2131296898);
                                    if (footerPanelView != null) {
                                        // The footer's binding is built here, inside the chain, so
                                        // it exists only if every earlier view was found.
                                        SingleTextBinding2 footerPanel = SingleTextBinding2.bind(footerPanelView);
                                        id = 2131297191;
                                        // The three row lookups run one after another; if more
                                        // than one row is missing, only the first absent one is
                                        // reported.
                                        LinearLayout statsRowA = ViewBindings.findChildViewById(view, 2131297191);
                                        if (statsRowA != null) {
                                            id = 2131297230;
                                            LinearLayout statsRowB = ViewBindings.findChildViewById(view, 2131297230);
                                            if (statsRowB != null) {
                                                id = 2131297248;
                                                LinearLayout statsRowC = ViewBindings.findChildViewById(view, 2131297248);
                                                if (statsRowC != null) {
                                                    id = 2131297257;
                                                    ConstraintLayout chartPanel = ViewBindings.findChildViewById(view, 2131297257);
                                                    if (chartPanel != null) {
                                                        id = 2131297288;
                                                        // Custom views are checked only for presence and
                                                        // class; no attributes are read or set here.
                                                        HistogramView histogramView = ViewBindings.findChildViewById(view, 2131297288);
                                                        if (histogramView != null) {
                                                            id = 2131297398;
                                                            NestedScrollView scrollView = ViewBindings.findChildViewById(view, 2131297398);
                                                            if (scrollView != null) {
                                                                id = 2131297490;
                                                                ProgressGoalView goalView = ViewBindings.findChildViewById(view, 2131297490);
                                                                if (goalView != null) {
                                                                    // The title bar's ID comes from the R constant
                                                                    // rather than a literal; id is set to it so a
                                                                    // missing title bar is reported by that name.
                                                                    id = R.id.title;
                                                                    View titleBarView = ViewBindings.findChildViewById(view, R.id.title);
                                                                    if (titleBarView != null) {
                                                                        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                                                                        id = 2131297898;
                                                                        // From here on, seventeen TextView lookups follow
                                                                        // the same pattern. Each adds one nesting level, and
                                                                        // the constructor is reached only if all of them are
                                                                        // non-null.
                                                                        TextView dateText = ViewBindings.findChildViewById(view, 2131297898);
                                                                        if (dateText != null) {
                                                                            id = 2131297899;
                                                                            TextView timeText = ViewBindings.findChildViewById(view, 2131297899);
                                                                            if (timeText != null) {
                                                                                id = 2131297900;
                                                                                TextView stepsText = ViewBindings.findChildViewById(view, 2131297900);
                                                                                if (stepsText != null) {
                                                                                    id = 2131297901;
                                                                                    TextView caloriesText = ViewBindings.findChildViewById(view, 2131297901);
                                                                                    if (caloriesText != null) {
                                                                                        id = 2131297902;
                                                                                        TextView distanceText = ViewBindings.findChildViewById(view, 2131297902);
                                                                                        if (distanceText != null) {
                                                                                            id = 2131297903;
                                                                                            TextView durationText = ViewBindings.findChildViewById(view, 2131297903);
                                                                                            if (durationText != null) {
                                                                                                id = 2131297953;
                                                                                                TextView heartRateText = ViewBindings.findChildViewById(view, 2131297953);
                                                                                                if (heartRateText != null) {
                                                                                                    id = 2131297975;
                                                                                                    TextView paceText = ViewBindings.findChildViewById(view, 2131297975);
                                                                                                    if (paceText != null) {
                                                                                                        id = 2131297979;
                                                                                                        TextView speedText = ViewBindings.findChildViewById(view, 2131297979);
                                                                                                        if (speedText != null) {
                                                                                                            id = 2131298021;
                                                                                                            TextView averageText = ViewBindings.findChildViewById(view, 2131298021);
                                                                                                            if (averageText != null) {
                                                                                                                id = 2131298035;
                                                                                                                TextView maxText = ViewBindings.findChildViewById(view, 2131298035);
                                                                                                                if (maxText != null) {
                                                                                                                    id = 2131298201;
                                                                                                                    TextView minText = ViewBindings.findChildViewById(view, 2131298201);
                                                                                                                    if (minText != null) {
                                                                                                                        id = 2131298206;
                                                                                                                        TextView goalText = ViewBindings.findChildViewById(view, 2131298206);
                                                                                                                        if (goalText != null) {
                                                                                                                            id = 2131298208;
                                                                                                                            TextView progressText = ViewBindings.findChildViewById(view, 2131298208);
                                                                                                                            if (progressText != null) {
                                                                                                                                id = 2131298210;
                                                                                                                                TextView unitText = ViewBindings.findChildViewById(view, 2131298210);
                                                                                                                                if (unitText != null) {
                                                                                                                                    id = 2131298211;
                                                                                                                                    TextView rankText = ViewBindings.findChildViewById(view, 2131298211);
                                                                                                                                    if (rankText != null) {
                                                                                                                                        id = 2131298231;
                                                                                                                                        TextView noteText = ViewBindings.findChildViewById(view, 2131298231);
                                                                                                                                        if (noteText != null) {
                                                                                                                                            // All thirty-three children were found. The root is
                                                                                                                                            // cast to ConstraintLayout, which throws
                                                                                                                                            // ClassCastException if the layout's root element
                                                                                                                                            // has another class, even though every child lookup
                                                                                                                                            // succeeded.
                                                                                                                                            return new SportDataBinding((ConstraintLayout) view, backIcon, shareIcon, calendarView, bottomPanel, contentPanel, headerPanel, infoIcon, footerPanel, statsRowA, statsRowB, statsRowC, chartPanel, histogramView, scrollView, goalView, titleBar, dateText, timeText, stepsText, caloriesText, distanceText, durationText, heartRateText, paceText, speedText, averageText, maxText, minText, goalText, progressText, unitText, rankText, noteText);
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
                        }
                    }
                }
            }
        }

        // Reached whenever any check above fails, because the constructor call is the only return.
        // getResourceName converts id into the resource's name for the message, so a missing
        // TextView is reported by name, not by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SportDataBinding inflate(LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, so the root has no parent layout
        // parameters until the caller adds it somewhere.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static SportDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than the parent; bind
        // needs that root because it casts it to ConstraintLayout.
        View view = inflater.inflate(2131493036, parent, false);
        // Attaching is done by hand after inflation; if attachToParent is true, a null parent
        // makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs after attaching, so if a child is missing, the root has already been added to
        // the parent before the exception propagates.
        return bind(view);
    }
}
