/*
 * Gives typed access to the icon and four text views of one sport record row. inflate builds
 * R.layout.item_sport_record, optionally attaches it and calls bind. bind can also be called
 * directly on an existing row, such as one included in another layout. Either way, bind looks up
 * the five ids in order and throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * Binding for one sport record row (item_sport_record), also included by the progress panel.
 */
public final class ItemSportRecordBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Non-null in every binding, since a missing child makes bind throw before the constructor
     * runs.
     */
    public final AppCompatImageView sportIcon;
    public final AppCompatTextView sportTypeText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView caloriesText;

    private ItemSportRecordBinding(
            ConstraintLayout root,
            AppCompatImageView sportIcon,
            AppCompatTextView sportTypeText,
            AppCompatTextView timeText,
            AppCompatTextView durationText,
            AppCompatTextView caloriesText
    ) {
        this.root = root;
        this.sportIcon = sportIcon;
        this.sportTypeText = sportTypeText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.caloriesText = caloriesText;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ItemSportRecordBinding bind(View view) {
        // Starting from the icon id, viewId is reassigned before each later lookup and keeps the
        // failing id after a break.
        int viewId = R.id.item_sport_record_sport_icon;

        missingId: {
        AppCompatImageView sportIcon = ViewBindings.findChildViewById(view, viewId);
        if (sportIcon == null) {
            break missingId;
        }

        viewId = R.id.item_sport_record_sport_type_text;
        AppCompatTextView sportTypeText = ViewBindings.findChildViewById(view, viewId);
        if (sportTypeText == null) {
            break missingId;
        }

        viewId = R.id.item_sport_record_time_text;
        AppCompatTextView timeText = ViewBindings.findChildViewById(view, viewId);
        if (timeText == null) {
            break missingId;
        }

        viewId = R.id.item_sport_record_duration_text;
        AppCompatTextView durationText = ViewBindings.findChildViewById(view, viewId);
        if (durationText == null) {
            break missingId;
        }

        viewId = R.id.item_sport_record_calories_text;
        AppCompatTextView caloriesText = ViewBindings.findChildViewById(view, viewId);
        if (caloriesText == null) {
            break missingId;
        }

        // When bind is given an included row, the view passed in must itself be a
        // ConstraintLayout, or this cast throws ClassCastException.
        return new ItemSportRecordBinding((ConstraintLayout) view, sportIcon, sportTypeText, timeText, durationText, caloriesText);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemSportRecordBinding inflate(LayoutInflater inflater) {
        // Creates an unattached row with no parent layout params, as from a null parent.
        return inflate(inflater, null, false);
    }

    public static ItemSportRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag means inflate returns the row root, which is what bind needs.
        View view = inflater.inflate(R.layout.item_sport_record, parent, false);
        // A true flag requires a non-null parent; the row is added before bind runs, so a bind
        // failure still leaves it attached.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the row view that was bound or inflated, not one of its children.
        return root;
    }
}
