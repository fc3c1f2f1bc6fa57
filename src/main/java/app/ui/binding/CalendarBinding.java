/*
 * Binds a calendar screen layout whose root is a ConstraintLayout: bind makes twenty ordered
 * lookups by resource id, wraps the title child in a nested TitleBarBinding, and keeps every
 * result in a public final field. Both inflate overloads end in bind, which also serves a view
 * inflated elsewhere. The lookups form one nested chain that stops at the first absent child and
 * throws with that id's resource name, so a returned binding never holds a null field. Nothing
 * changes after construction; callers read the fields directly.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is
 * assigned once in the private constructor, and bind is its only caller.
 */
public final class CalendarBinding implements ViewBinding {
    /**
     * Private and read only through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView closeButton;
    public final CalendarView calendar;
    public final TextView dateLabel;
    public final TextView weekLabel;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final View dividerOne;
    public final View dividerTwo;
    public final ImageView logoImage;
    public final ConstraintLayout headerLayout;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final ConstraintLayout footerLayout;
    /**
     * Holds the result of TitleBarBinding.bind on the title child rather than a raw view.
     */
    public final TitleBarBinding titleBinding;

    /**
     * Parameter order differs from field declaration order, with the image and layouts ahead of
     * the labels, so a call must follow this signature and not the field list; each argument is
     * stored as given without checks, and bind has already rejected nulls.
     */
    private CalendarBinding(
            ConstraintLayout root,
            AppCompatImageView closeButton,
            CalendarView calendar,
            ImageView logoImage,
            ConstraintLayout headerLayout,
            LinearLayout rowOne,
            LinearLayout rowTwo,
            LinearLayout rowThree,
            LinearLayout rowFour,
            LinearLayout rowFive,
            ConstraintLayout footerLayout,
            TextView dateLabel,
            TextView weekLabel,
            TitleBarBinding titleBinding,
            TextView valueOne,
            TextView valueTwo,
            TextView valueThree,
            TextView valueFour,
            TextView valueFive,
            View dividerOne,
            View dividerTwo
    ) {
        this.rootView = root;
        this.closeButton = closeButton;
        this.dateLabel = dateLabel;
        this.weekLabel = weekLabel;
        this.calendar = calendar;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.footerLayout = footerLayout;
        this.titleBinding = titleBinding;
    }

    public static CalendarBinding bind(View view) {
        // Holds the id of the lookup in progress; each step overwrites it before searching, so
        // when a lookup returns null the throw at the end reports exactly that id. For example, if
        // the close button is found but the calendar is not, id still holds the calendar's id when
        // control falls out of the nest.
        int id;

        id = 2131296369;
        // findChildViewById searches the children of view, not view itself, and returns null when
        // no child has the id; if a child with the id exists but is another type, the cast throws
        // ClassCastException instead.
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296369);
        if (closeButton != null) {

            id = 2131296556;
            CalendarView calendar = (CalendarView) ViewBindings.findChildViewById(view, 2131296556);
            if (calendar != null) {

                id = 2131296596;
                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, 2131296596);
                if (logoImage != null) {

                    id = 2131296657;
                    ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296657);
                    if (headerLayout != null) {

                        id = 2131297066;
                        LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(view, 2131297066);
                        if (rowOne != null) {

                            id = 2131297173;
                            LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(view, 2131297173);
                            if (rowTwo != null) {

                                id = 2131297246;
                                LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(view, 2131297246);
                                if (rowThree != null) {

                                    id = 2131297247;
                                    LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(view, 2131297247);
                                    if (rowFour != null) {

                                        id = 2131297255;
                                        LinearLayout rowFive = (LinearLayout) ViewBindings.findChildViewById(view, 2131297255);
                                        if (rowFive != null) {

                                            id = 2131297263;
                                            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297263);
                                            if (footerLayout != null) {

                                                id = 2131297801;
                                                TextView dateLabel = (TextView) ViewBindings.findChildViewById(view, 2131297801);
                                                if (dateLabel != null) {

                                                    id = 2131297813;
                                                    TextView weekLabel = (TextView) ViewBindings.findChildViewById(view, 2131297813);
                                                    if (weekLabel != null) {

                                                        // This id comes from the app's R.
                                                        id = R.id.title;
                                                        // The title child is fetched as a plain View because
                                                        // it is passed to TitleBarBinding.bind rather than
                                                        // stored directly.
                                                        View titleView = ViewBindings.findChildViewById(view, R.id.title);
                                                        if (titleView != null) {
                                                            // The nested binding is built here, before the
                                                            // remaining seven lookups; if any of them fails,
                                                            // this object is dropped and only the
                                                            // NullPointerException leaves bind.
                                                            TitleBarBinding titleBinding = TitleBarBinding.bind(titleView);

                                                            id = 2131297892;
                                                            TextView valueOne = (TextView) ViewBindings.findChildViewById(view, 2131297892);
                                                            if (valueOne != null) {

                                                                id = 2131297945;
                                                                TextView valueTwo = (TextView) ViewBindings.findChildViewById(view, 2131297945);
                                                                if (valueTwo != null) {

                                                                    id = 2131297946;
                                                                    TextView valueThree = (TextView) ViewBindings.findChildViewById(view, 2131297946);
                                                                    if (valueThree != null) {

                                                                        id = 2131298085;
                                                                        TextView valueFour = (TextView) ViewBindings.findChildViewById(view, 2131298085);
                                                                        if (valueFour != null) {

                                                                            id = 2131298229;
                                                                            TextView valueFive = (TextView) ViewBindings.findChildViewById(view, 2131298229);
                                                                            if (valueFive != null) {

                                                                                id = 2131298322;
                                                                                // Dividers are stored as plain View, so no cast can
                                                                                // fail here and only absence stops the bind.
                                                                                View dividerOne = ViewBindings.findChildViewById(view, 2131298322);
                                                                                if (dividerOne != null) {

                                                                                    id = 2131298323;
                                                                                    View dividerTwo = ViewBindings.findChildViewById(view, 2131298323);
                                                                                    if (dividerTwo != null) {
                                                                                        // Reached only when all twenty lookups succeeded;
                                                                                        // the root cast happens here, last, so a root that
                                                                                        // is not a ConstraintLayout surfaces as
                                                                                        // ClassCastException only after every child was
                                                                                        // found.
                                                                                        return new CalendarBinding(
                                                                                                (ConstraintLayout) view,
                                                                                                closeButton,
                                                                                                calendar,
                                                                                                logoImage,
                                                                                                headerLayout,
                                                                                                rowOne,
                                                                                                rowTwo,
                                                                                                rowThree,
                                                                                                rowFour,
                                                                                                rowFive,
                                                                                                footerLayout,
                                                                                                dateLabel,
                                                                                                weekLabel,
                                                                                                titleBinding,
                                                                                                valueOne,
                                                                                                valueTwo,
                                                                                                valueThree,
                                                                                                valueFour,
                                                                                                valueFive,
                                                                                                dividerOne,
                                                                                                dividerTwo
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

        // Every null branch falls through to this single throw; getResourceName turns the int id
        // into its package:type/entry name for the message, and itself throws
        // Resources.NotFoundException if the view's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
        ));
    }

    public static CalendarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container and the result is unattached.
        return inflate(inflater, null, false);
    }

    public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the inflated root that bind
        // needs, while a non-null parent still supplies layout parameters; attaching is done
        // separately below. With attachToParent true the parent must be non-null, or addView
        // throws NullPointerException.
        View view = inflater.inflate(2131493013, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so a missing child throws with the view already attached to
        // the parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Same object that bind was given.
        return rootView;
    }
}
