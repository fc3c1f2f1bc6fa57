/*
 * Wraps the activity_continuous_blood_oxygen layout. bind finds fifteen views below the root.
 * Three of them are included layouts, bound through HeaderBinding, TitleBarBinding and
 * DescriptionBinding. The rest are eight text views, a LinearLayout, a CalendarView and the two
 * app views BloodOxygenView and ContinuousBloodOxygenView. The inflate overloads create the layout
 * and hand it to bind, so a binding exists only when all fifteen are found.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.DescriptionBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.TitleBarBinding;
import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.BloodOxygenView;
import com.zaldevel.agmnexus.ui.view.ContinuousBloodOxygenView;

/** Binding for activity_continuous_blood_oxygen.xml. */
public final class ActivityContinuousBloodOxygenBinding implements ViewBinding {
    /**
     * The private root, exposed through getRoot; it is the view that bind was given.
     */
    private final ConstraintLayout root;

    public final AppCompatTextView averageText;
    /**
     * Typed as the app's own view class, so the lookup fails with ClassCastException if the layout
     * puts another view type under this ID.
     */
    public final BloodOxygenView boViewByRange;
    /**
     * Comes from the com.haibin.calendarview library, not android.widget.CalendarView; the import
     * decides which class the cast expects.
     */
    public final CalendarView calendarView;
    public final ContinuousBloodOxygenView continuousBloodOxygenView;
    public final AppCompatTextView currentText;
    public final AppCompatTextView labelText1;
    public final AppCompatTextView labelText2;
    public final AppCompatTextView labelText3;
    public final LinearLayout lyDailyRightTips;
    public final AppCompatTextView maxValueText;
    public final AppCompatTextView minValueText;
    /**
     * The three included layouts are held as bindings: statusBinding as HeaderBinding,
     * titleBinding as TitleBarBinding, and valueRowBinding as DescriptionBinding.
     */
    public final HeaderBinding statusBinding;
    public final TitleBarBinding titleBinding;
    public final AppCompatTextView unitText;
    public final DescriptionBinding valueRowBinding;

    /**
     * Takes the fields in alphabetical order of field name, which is also the order in which bind
     * looks them up.
     */
    private ActivityContinuousBloodOxygenBinding(
            ConstraintLayout root,
            AppCompatTextView averageText,
            BloodOxygenView boViewByRange,
            CalendarView calendarView,
            ContinuousBloodOxygenView continuousBloodOxygenView,
            AppCompatTextView currentText,
            AppCompatTextView labelText1,
            AppCompatTextView labelText2,
            AppCompatTextView labelText3,
            LinearLayout lyDailyRightTips,
            AppCompatTextView maxValueText,
            AppCompatTextView minValueText,
            HeaderBinding statusBinding,
            TitleBarBinding titleBinding,
            AppCompatTextView unitText,
            DescriptionBinding valueRowBinding
    ) {
        this.root = root;
        this.averageText = averageText;
        this.boViewByRange = boViewByRange;
        this.calendarView = calendarView;
        this.continuousBloodOxygenView = continuousBloodOxygenView;
        this.currentText = currentText;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.lyDailyRightTips = lyDailyRightTips;
        this.maxValueText = maxValueText;
        this.minValueText = minValueText;
        this.statusBinding = statusBinding;
        this.titleBinding = titleBinding;
        this.unitText = unitText;
        this.valueRowBinding = valueRowBinding;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityContinuousBloodOxygenBinding bind(View view) {
        // The first lookup; from here on, each step rewrites viewId before searching, so the error
        // path always sees the ID that failed.
        int viewId = R.id.activity_continuous_blood_oxygen_average_text;

        missingId: {
        AppCompatTextView averageText = ViewBindings.findChildViewById(view, viewId);
        if (averageText == null) {
            break missingId;
        }

        // Both custom chart views are looked up like any other view; only their declared types
        // differ.
        viewId = R.id.activity_continuous_blood_oxygen_bo_view_by_range;
        BloodOxygenView boViewByRange = ViewBindings.findChildViewById(view, viewId);
        if (boViewByRange == null) {
            break missingId;
        }

        viewId = R.id.activity_continuous_blood_oxygen_calendar_view;
        CalendarView calendarView = ViewBindings.findChildViewById(view, viewId);
        if (calendarView == null) {
            break missingId;
        }

        viewId = R.id.activity_continuous_blood_oxygen_continuous_blood_oxygen_view;
        ContinuousBloodOxygenView continuousBloodOxygenView = ViewBindings.findChildViewById(view, viewId);
        if (continuousBloodOxygenView == null) {
            break missingId;
        }

        viewId = R.id.activity_continuous_blood_oxygen_current_text;
        AppCompatTextView currentText = ViewBindings.findChildViewById(view, viewId);
        if (currentText == null) {
            break missingId;
        }

        // The three labels have separate IDs and are checked one by one, label_text1 first.
        viewId = R.id.activity_continuous_blood_oxygen_label_text1;
        AppCompatTextView labelText1 = ViewBindings.findChildViewById(view, viewId);
        if (labelText1 == null) {
            break missingId;
        }

        viewId = R.id.activity_continuous_blood_oxygen_label_text2;
        AppCompatTextView labelText2 = ViewBindings.findChildViewById(view, viewId);
        if (labelText2 == null) {
            break missingId;
        }

        viewId = R.id.activity_continuous_blood_oxygen_label_text3;
        AppCompatTextView labelText3 = ViewBindings.findChildViewById(view, viewId);
        if (labelText3 == null) {
            break missingId;
        }

        viewId = R.id.activity_continuous_blood_oxygen_ly_daily_right_tips;
        LinearLayout lyDailyRightTips = ViewBindings.findChildViewById(view, viewId);
        if (lyDailyRightTips == null) {
            break missingId;
        }

        viewId = R.id.activity_continuous_blood_oxygen_max_value_text;
        AppCompatTextView maxValueText = ViewBindings.findChildViewById(view, viewId);
        if (maxValueText == null) {
            break missingId;
        }

        viewId = R.id.activity_continuous_blood_oxygen_min_value_text;
        AppCompatTextView minValueText = ViewBindings.findChildViewById(view, viewId);
        if (minValueText == null) {
            break missingId;
        }

        // The first include: the HeaderBinding is built only once its root view is found, and a
        // missing include root breaks out like a missing plain view.
        viewId = R.id.activity_continuous_blood_oxygen_status_binding;
        View statusBindingView = ViewBindings.findChildViewById(view, viewId);
        if (statusBindingView == null) {
            break missingId;
        }
        HeaderBinding statusBinding = HeaderBinding.bind(statusBindingView);

        viewId = R.id.activity_continuous_blood_oxygen_title_binding;
        View titleBindingView = ViewBindings.findChildViewById(view, viewId);
        if (titleBindingView == null) {
            break missingId;
        }
        TitleBarBinding titleBinding = TitleBarBinding.bind(titleBindingView);

        viewId = R.id.activity_continuous_blood_oxygen_unit_text;
        AppCompatTextView unitText = ViewBindings.findChildViewById(view, viewId);
        if (unitText == null) {
            break missingId;
        }

        // The last lookup and the third include; valueRowBinding is created only after every view
        // before it was found.
        viewId = R.id.activity_continuous_blood_oxygen_value_row_binding;
        View valueRowBindingView = ViewBindings.findChildViewById(view, viewId);
        if (valueRowBindingView == null) {
            break missingId;
        }
        DescriptionBinding valueRowBinding = DescriptionBinding.bind(valueRowBindingView);

        // Every local here is non-null, because each null led to a break.
        return new ActivityContinuousBloodOxygenBinding((ConstraintLayout) view, averageText, boViewByRange, calendarView, continuousBloodOxygenView, currentText, labelText1, labelText2, labelText3, lyDailyRightTips, maxValueText, minValueText, statusBinding, titleBinding, unitText, valueRowBinding);
        }

        // Example: if min_value_text is absent, the ten lookups before it succeed, the break
        // leaves viewId at activity_continuous_blood_oxygen_min_value_text, and the
        // NullPointerException names that ID.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root carries no parent layout parameters.
     */
    public static ActivityContinuousBloodOxygenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContinuousBloodOxygenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The real attach flag is withheld from inflate and honoured with addView, so one bind
        // call covers both cases; attachToParent true with a null parent throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.activity_continuous_blood_oxygen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The same ConstraintLayout the constructor received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
