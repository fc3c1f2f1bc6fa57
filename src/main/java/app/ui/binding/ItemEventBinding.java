/*
 * Exposes the four children of an event row as typed fields. inflate builds R.layout.item_event,
 * attaches it to a parent only on request and passes it to bind. bind looks up the children in
 * order and throws naming the first absent id, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for item_event.xml. */
public final class ItemEventBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView dateText;
    public final AppCompatTextView descriptionText;
    /**
     * Declared as plain View, so a view of any class carrying this id satisfies the lookup.
     */
    public final View lineView;
    public final AppCompatTextView timeText;

    private ItemEventBinding(
            ConstraintLayout root,
            AppCompatTextView dateText,
            AppCompatTextView descriptionText,
            View lineView,
            AppCompatTextView timeText
    ) {
        this.root = root;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.lineView = lineView;
        this.timeText = timeText;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ItemEventBinding bind(View view) {
        // Holds the id in use at each step; when a lookup fails, the code after the block reads
        // this variable to build the message.
        int viewId = R.id.item_event_date_text;

        missingId: {
        AppCompatTextView dateText = ViewBindings.findChildViewById(view, viewId);
        if (dateText == null) {
            break missingId;
        }

        viewId = R.id.item_event_description_text;
        AppCompatTextView descriptionText = ViewBindings.findChildViewById(view, viewId);
        if (descriptionText == null) {
            break missingId;
        }

        viewId = R.id.item_event_line_view;
        View lineView = ViewBindings.findChildViewById(view, viewId);
        if (lineView == null) {
            break missingId;
        }

        viewId = R.id.item_event_time_text;
        AppCompatTextView timeText = ViewBindings.findChildViewById(view, viewId);
        if (timeText == null) {
            break missingId;
        }

        // Reached only when all four lookups succeed; a root of a class other than
        // ConstraintLayout fails this cast.
        return new ItemEventBinding((ConstraintLayout) view, dateText, descriptionText, lineView, timeText);
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemEventBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ItemEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate keeps the returned view as the row itself; a given parent
        // contributes only layout params.
        View view = inflater.inflate(R.layout.item_event, parent, false);
        // True needs a non-null parent; addView precedes bind, so a missing child throws after the
        // view is already in the parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
