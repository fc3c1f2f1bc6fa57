/*
 * Gives typed access to the views of the blood_oxygen_page layout. These are a calendar, content
 * and scroll containers, three card rows, a BloodOxygenView, an icon, six value texts, four labels
 * and three included sub-layouts. inflate inflates the layout and delegates to bind. bind walks
 * twenty-one required ids in a fixed order, binding each included sub-layout as soon as its root
 * is found, and only then calls the private constructor. A missing id stops the walk and is
 * reported by name, so a caller receives either a fully populated binding or an exception, never a
 * partial one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.BloodOxygenView;

public final class BloodOxygenPageBinding implements ViewBinding {

    /**
     * Bound from the id rate_view. The field name and id differ, so search the layout for
     * rate_view when changing this view.
     */
    @NonNull
    public final BloodOxygenView bloodOxygenView;

    @NonNull
    public final CalendarView calendar;

    /**
     * Found under ll_heart_layout1. cardTwo and cardThree come from ll_heart_layout2 and
     * ll_heart_layout3.
     */
    @NonNull
    public final LinearLayout cardOne;

    @NonNull
    public final LinearLayout cardThree;

    @NonNull
    public final LinearLayout cardTwo;

    /**
     * A second ConstraintLayout inside the root, looked up under content_layout; it is a separate
     * view from rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Looked up under iv_blood_oxygen.
     */
    @NonNull
    public final AppCompatImageView iconView;

    /**
     * The four labels map to tv_text1 through tv_text4 by their number word, so labelFour comes
     * from tv_text4.
     */
    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelTwo;

    /**
     * Private; reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An androidx NestedScrollView under scroll_view, not android.widget.ScrollView, so the layout
     * must declare that class.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The six value fields map to tv_blood_oxygen1 through tv_blood_oxygen6 by their number word,
     * so valueFive comes from tv_blood_oxygen5.
     */
    @NonNull
    public final TextView valueFive;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueSix;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueTwo;

    /**
     * Built by HeaderBinding.bind from the view with id header.
     */
    @NonNull
    public final HeaderBinding header;

    /**
     * Built by SingleTextBinding2.bind from the view with id layout_connect. It is a
     * SingleTextBinding2, not the SingleTextBinding of this package, so the two are not
     * interchangeable.
     */
    @NonNull
    public final SingleTextBinding2 statusBar;

    /**
     * Bound from the id title, the same id the other page bindings in this package use for their
     * TitleBarBinding.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * Twenty-two parameters, matched by position and ordered as bind looks them up. The six
     * TextView and four AppCompatTextView parameters sit side by side with equal types, so
     * swapping two of them still compiles and silently misassigns fields.
     */
    private BloodOxygenPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CalendarView calendar,
            @NonNull ConstraintLayout contentLayout,
            @NonNull HeaderBinding header,
            @NonNull SingleTextBinding2 statusBar,
            @NonNull AppCompatImageView iconView,
            @NonNull LinearLayout cardOne,
            @NonNull LinearLayout cardTwo,
            @NonNull LinearLayout cardThree,
            @NonNull BloodOxygenView bloodOxygenView,
            @NonNull NestedScrollView scrollView,
            @NonNull TitleBarBinding titleBar,
            @NonNull TextView valueOne,
            @NonNull TextView valueTwo,
            @NonNull TextView valueThree,
            @NonNull TextView valueFour,
            @NonNull TextView valueFive,
            @NonNull TextView valueSix,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView labelFour
    ) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.contentLayout = contentLayout;
        this.header = header;
        this.statusBar = statusBar;
        this.iconView = iconView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.bloodOxygenView = bloodOxygenView;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @NonNull
    public static BloodOxygenPageBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. For example, if tv_blood_oxygen1 to 3
        // are present but tv_blood_oxygen4 is missing, value4 is null and the chain unwinds with
        // id equal to R.id.tv_blood_oxygen4. The exception then names that entry.
        int id = R.id.calendar;
        CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
        if (calendar != null) {
            id = R.id.content_layout;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.header;
                // Fetched as a plain View, since it is only handed on to HeaderBinding.bind.
                View headerRoot = ViewBindings.findChildViewById(rootView, id);
                if (headerRoot != null) {
                    // Bound before layout_connect is looked up, so an exception from
                    // HeaderBinding.bind takes precedence over a report for any later id.
                    HeaderBinding header = HeaderBinding.bind(headerRoot);
                    id = R.id.layout_connect;
                    View statusRoot = ViewBindings.findChildViewById(rootView, id);
                    if (statusRoot != null) {
                        SingleTextBinding2 statusBar = SingleTextBinding2.bind(statusRoot);
                        id = R.id.iv_blood_oxygen;
                        // The result must be an AppCompatImageView or a subclass; another image
                        // class under this id throws ClassCastException here.
                        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                        if (icon != null) {
                            id = R.id.ll_heart_layout1;
                            LinearLayout card1 = ViewBindings.findChildViewById(rootView, id);
                            if (card1 != null) {
                                id = R.id.ll_heart_layout2;
                                LinearLayout card2 = ViewBindings.findChildViewById(rootView, id);
                                if (card2 != null) {
                                    id = R.id.ll_heart_layout3;
                                    LinearLayout card3 = ViewBindings.findChildViewById(rootView, id);
                                    if (card3 != null) {
                                        id = R.id.rate_view;
                                        // Assigned to BloodOxygenView, so a widget of another
                                        // class under rate_view fails with ClassCastException
                                        // rather than reaching the missing-view message.
                                        BloodOxygenView chart = ViewBindings.findChildViewById(rootView, id);
                                        if (chart != null) {
                                            id = R.id.scroll_view;
                                            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                                            if (scroll != null) {
                                                id = R.id.title;
                                                View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
                                                if (titleBarRoot != null) {
                                                    // The third and last included sub-layout; every
                                                    // lookup after this one is a plain widget.
                                                    TitleBarBinding titleBar = TitleBarBinding.bind(titleBarRoot);
                                                    id = R.id.tv_blood_oxygen1;
                                                    // Declared as TextView, so any TextView subclass in
                                                    // the layout fits here, including AppCompatTextView.
                                                    // The label lookups below require AppCompatTextView
                                                    // or a subclass.
                                                    TextView value1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (value1 != null) {
                                                        id = R.id.tv_blood_oxygen2;
                                                        TextView value2 = ViewBindings.findChildViewById(rootView, id);
                                                        if (value2 != null) {
                                                            id = R.id.tv_blood_oxygen3;
                                                            TextView value3 = ViewBindings.findChildViewById(rootView, id);
                                                            if (value3 != null) {
                                                                id = R.id.tv_blood_oxygen4;
                                                                TextView value4 = ViewBindings.findChildViewById(rootView, id);
                                                                if (value4 != null) {
                                                                    id = R.id.tv_blood_oxygen5;
                                                                    TextView value5 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (value5 != null) {
                                                                        id = R.id.tv_blood_oxygen6;
                                                                        TextView value6 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (value6 != null) {
                                                                            id = R.id.tv_text1;
                                                                            // From here on the ids are tv_text1 to tv_text4.
                                                                            // Their order here matches the constructor's label
                                                                            // parameters one to one.
                                                                            AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (label1 != null) {
                                                                                id = R.id.tv_text2;
                                                                                AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (label2 != null) {
                                                                                    id = R.id.tv_text3;
                                                                                    AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (label3 != null) {
                                                                                        id = R.id.tv_text4;
                                                                                        AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (label4 != null) {
                                                                                            // Reached only when all twenty-one lookups succeed.
                                                                                            // The root is cast to ConstraintLayout, and a
                                                                                            // different root element type throws
                                                                                            // ClassCastException.
                                                                                            return new BloodOxygenPageBinding(
                                                                                                    (ConstraintLayout) rootView,
                                                                                                    calendar,
                                                                                                    content,
                                                                                                    header,
                                                                                                    statusBar,
                                                                                                    icon,
                                                                                                    card1,
                                                                                                    card2,
                                                                                                    card3,
                                                                                                    chart,
                                                                                                    scroll,
                                                                                                    titleBar,
                                                                                                    value1,
                                                                                                    value2,
                                                                                                    value3,
                                                                                                    value4,
                                                                                                    value5,
                                                                                                    value6,
                                                                                                    label1,
                                                                                                    label2,
                                                                                                    label3,
                                                                                                    label4
                                                                                            );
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
        // Builds the message from the id left by the lookup that returned null. getResourceName
        // gives the package:type/entry form of that id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static BloodOxygenPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes are not applied at inflation time.
        return BloodOxygenPageBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BloodOxygenPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params while the call still
        // returns the layout's own root.
        View root = inflater.inflate(R.layout.blood_oxygen_page, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return BloodOxygenPageBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root given to bind.
        return rootView;
    }
}
