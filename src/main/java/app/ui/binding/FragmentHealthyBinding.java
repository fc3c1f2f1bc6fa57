/*
 * Holds the health dashboard's views: a sync text, step, calorie and distance values, a panel
 * layout, an edit text view and a nested sport record card binding. inflate creates the layout
 * detached, adds it to the parent if asked, then calls bind. bind makes one lookup per field and
 * passes the results straight to the constructor, building the card's binding from the card view's
 * own lookup. getRoot returns the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for fragment_healthy.xml. */
public final class FragmentHealthyBinding implements ViewBinding {
    /**
     * The view handed to bind, returned by getRoot.
     */
    private final ConstraintLayout root;
    public final AppCompatTextView syncView;
    public final AppCompatTextView stepsValue;
    public final AppCompatTextView caloriesValue;
    public final AppCompatTextView distanceValue;
    public final LinearLayout panelLayout;
    public final AppCompatTextView editCardView;
    /**
     * A nested binding built by ItemSportRecordBinding.bind, so the card's own views are reached
     * through this field.
     */
    public final ItemSportRecordBinding sportCard;


    private FragmentHealthyBinding(
            ConstraintLayout root, AppCompatTextView syncView, AppCompatTextView stepsValue,
            AppCompatTextView caloriesValue, AppCompatTextView distanceValue, LinearLayout panelLayout,
            AppCompatTextView editCardView, ItemSportRecordBinding sportCard
    ) {
        this.root = root;
        this.syncView = syncView;
        this.stepsValue = stepsValue;
        this.caloriesValue = caloriesValue;
        this.distanceValue = distanceValue;
        this.panelLayout = panelLayout;
        this.editCardView = editCardView;
        this.sportCard = sportCard;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static FragmentHealthyBinding bind(View view) {
        // findChildViewById is generic, so each result takes its type from the constructor
        // parameter it fills, and a view of another type fails with ClassCastException. The card
        // uses view.findViewById, which, unlike findChildViewById, can also match the root view
        // itself.
        return new FragmentHealthyBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, R.id.sync_view),
                ViewBindings.findChildViewById(view, R.id.steps_value), ViewBindings.findChildViewById(view, R.id.calories_value),
                ViewBindings.findChildViewById(view, R.id.distance_value),
                ViewBindings.findChildViewById(view, R.id.panel_layout), ViewBindings.findChildViewById(view, R.id.edit_card_view),
                ItemSportRecordBinding.bind(view.findViewById(R.id.sport_card)));
    }

    public static FragmentHealthyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attach set to false, so bind receives the layout root while parent, if given,
     * supplies LayoutParams.
     */
    public static FragmentHealthyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_healthy, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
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
