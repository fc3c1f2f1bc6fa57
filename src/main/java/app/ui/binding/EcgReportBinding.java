/*
 * Holds typed references to the children of one inflated layout that shows an ECGView, a
 * RoundProgressView and many text, image and layout views. Both inflate methods build the view
 * tree from a fixed layout id and pass its root to bind. bind looks up each child by id in a
 * fixed, nested order and throws a NullPointerException naming the first child it can't find. Only
 * when every lookup succeeds does bind call the private constructor, which stores each reference
 * in a public final field, so a finished binding holds no null child. getRoot returns the root
 * that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.healthy.ecg.view.ECGView;
import com.zaldevel.agmnexus.view.RoundProgressView;

/**
 * Implements ViewBinding so callers can reach the root through getRoot like any other binding. All
 * fields are final and set once in the private constructor, which only bind calls after its null
 * checks.
 */
public final class EcgReportBinding implements ViewBinding {
    /**
     * Root of the bound tree: the same view bind was called with, cast to ConstraintLayout. It is
     * private and reached only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * constraintLayout1 to constraintLayout4 come from the first four lookups in bind. Each result
     * is cast to ConstraintLayout, so a child with that id but another class fails with
     * ClassCastException, not with the missing-view NullPointerException.
     */
    public final ConstraintLayout constraintLayout1;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout constraintLayout3;

    public final ConstraintLayout constraintLayout4;

    /**
     * The ECGView is the fifth required child. bind casts whatever it finds under that id straight
     * to ECGView.
     */
    public final ECGView ecgView;

    /**
     * imageView1 to imageView5 are filled from bind's locals imageView to imageView5. Only the
     * first differs in name: local imageView goes to imageView1, while imageView2 stays
     * imageView2.
     */
    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    /**
     * textView1 is the one text view looked up before the linear layouts. All other text views are
     * looked up after the RoundProgressView.
     */
    public final TextView textView1;

    /**
     * linearLayout1 to linearLayout4 come from locals linearLayout to linearLayout4. The
     * LinearLayout under the title id is held in local linearLayout5, but it goes to titleLayout,
     * not to a fifth numbered field.
     */
    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout4;

    /**
     * Required like every other child. In bind's order it comes after the four linear layouts and
     * before textView2, so its null check guards all later text-view lookups.
     */
    public final RoundProgressView roundProgressView;

    /**
     * textView2 to textView11 are the ten text views bind finds before the title. textView12 to
     * textView23 are the twelve found after it.
     */
    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    public final TextView textView10;

    public final TextView textView11;

    /**
     * Held as a plain LinearLayout found by the title id. The other bindings here wrap the
     * view with that id in TitleBarBinding instead.
     */
    public final LinearLayout titleLayout;

    /**
     * textView12 is searched only after titleLayout has been found. A missing title therefore
     * makes bind report the title id even when later text views are also absent.
     */
    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView15;

    public final TextView textView16;

    public final TextView textView17;

    public final TextView textView18;

    public final TextView textView19;

    public final TextView textView20;

    public final TextView textView21;

    public final TextView textView22;

    public final TextView textView23;

    /**
     * Takes the root first, then every child in the order bind found them. It only stores
     * references and checks nothing. It is private, and bind reaches it only after every lookup
     * has returned non-null.
     */
    private EcgReportBinding(
        ConstraintLayout rootView,
        ConstraintLayout constraintLayout1,
        ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3,
        ConstraintLayout constraintLayout4,
        ECGView ecgView,
        ImageView imageView1,
        ImageView imageView2,
        ImageView imageView3,
        ImageView imageView4,
        ImageView imageView5,
        TextView textView1,
        LinearLayout linearLayout1,
        LinearLayout linearLayout2,
        LinearLayout linearLayout3,
        LinearLayout linearLayout4,
        RoundProgressView roundProgressView,
        TextView textView2,
        TextView textView3,
        TextView textView4,
        TextView textView5,
        TextView textView6,
        TextView textView7,
        TextView textView8,
        TextView textView9,
        TextView textView10,
        TextView textView11,
        LinearLayout titleLayout,
        TextView textView12,
        TextView textView13,
        TextView textView14,
        TextView textView15,
        TextView textView16,
        TextView textView17,
        TextView textView18,
        TextView textView19,
        TextView textView20,
        TextView textView21,
        TextView textView22,
        TextView textView23
    ) {
        // Each argument goes into the field of the same name. Position matters because most
        // parameters share a type: swapping two TextView arguments would still compile and would
        // bind the wrong view to a field.
        this.rootView = rootView;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.ecgView = ecgView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.textView1 = textView1;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.roundProgressView = roundProgressView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.titleLayout = titleLayout;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
    }

    /**
     * Looks up the children of view one at a time, each lookup nested inside the non-null check of
     * the one before. Just before each lookup, id is set to the id about to be searched. When a
     * lookup returns null, control drops out of every enclosing if and reaches the throw with id
     * still naming that view. Example: if the first two ConstraintLayouts are found but nothing
     * has id 2131296664, id holds 2131296664 at the throw and the message names that resource.
     */
    public static EcgReportBinding bind(View view) {
        // Starts at the first lookup's id, so the throw can name it if the very first child is
        // absent.
        int id = 2131296659;
        // ViewBindings.findChildViewById searches below view: it checks each direct child and that
        // child's subtree, and returns null when nothing has the id. A view of the wrong class
        // fails this cast with ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296659);
        if (constraintLayout != null) {
            id = 2131296660;
            // Second lookup. It runs only because the first was non-null, and id was updated just
            // before it, so a null here reports 2131296660 rather than the first id.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296660);
            if (constraintLayout2 != null) {
                id = 2131296664;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296664);
                if (constraintLayout3 != null) {
                    id = 2131296665;
                    // The last ConstraintLayout lookup. Its local constraintLayout4 maps directly
                    // to field constraintLayout4, with no shift in name.
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296665);
                    if (constraintLayout4 != null) {
                        id = 2131296736;
                        // The cast goes straight to ECGView. If the layout has a different view
                        // class under this id, bind stops here with ClassCastException instead of
                        // reaching the missing-view message.
                        ECGView ecgView = (ECGView) ViewBindings.findChildViewById(view, 2131296736);
                        if (ecgView != null) {
                            id = 2131296882;
                            // Local imageView is stored later as field imageView1, because the
                            // constructor takes it in the imageView1 slot.
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296882);
                            if (imageView != null) {
                                id = 2131296883;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131296883);
                                if (imageView2 != null) {
                                    id = 2131296884;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131296884);
                                    if (imageView3 != null) {
                                        id = 2131296885;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131296885);
                                        if (imageView4 != null) {
                                            id = 2131296886;
                                            // Last of the five image views. From here on, a null
                                            // result names 2131296886 or a later id, never an
                                            // earlier one, because id only moves forward.
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, 2131296886);
                                            if (imageView5 != null) {
                                                id = 2131297010;
                                                // This lone TextView, held in local textView,
                                                // becomes field textView1. The next TextView lookup
                                                // comes only after the linear layouts and the
                                                // progress view.
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297010);
                                                if (textView != null) {
                                                    id = 2131297154;
                                                    // Local linearLayout becomes field linearLayout1.
                                                    // Its three siblings keep their numbers:
                                                    // linearLayout2 to linearLayout4.
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297154);
                                                    if (linearLayout != null) {
                                                        id = 2131297159;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297159);
                                                        if (linearLayout2 != null) {
                                                            id = 2131297177;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297177);
                                                            if (linearLayout3 != null) {
                                                                id = 2131297178;
                                                                // Fourth LinearLayout. Together with the title's
                                                                // LinearLayout further down, bind looks up five
                                                                // LinearLayouts, but only four go to numbered
                                                                // fields.
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297178);
                                                                if (linearLayout4 != null) {
                                                                    id = 2131297556;
                                                                    // The RoundProgressView is required too. A custom
                                                                    // view class under another id type would fail this
                                                                    // cast, and a null here stops every text-view lookup
                                                                    // after it.
                                                                    RoundProgressView roundProgressView = (RoundProgressView) ViewBindings.findChildViewById(view, 2131297556);
                                                                    if (roundProgressView != null) {
                                                                        id = 2131297802;
                                                                        // From here to the title, each text view's local
                                                                        // name matches its field name: textView2 goes to
                                                                        // textView2, up to textView11.
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297802);
                                                                        if (textView2 != null) {
                                                                            id = 2131297803;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131297803);
                                                                            if (textView3 != null) {
                                                                                id = 2131297804;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131297804);
                                                                                if (textView4 != null) {
                                                                                    id = 2131297805;
                                                                                    // Each text-view step repeats the same pattern: set
                                                                                    // id, look up, test for null. Inserting a new lookup
                                                                                    // means updating id first, or a missing view would
                                                                                    // be reported under the previous id.
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131297805);
                                                                                    if (textView5 != null) {
                                                                                        id = 2131297806;
                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131297806);
                                                                                        if (textView6 != null) {
                                                                                            id = 2131297807;
                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131297807);
                                                                                            if (textView7 != null) {
                                                                                                id = 2131297808;
                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131297808);
                                                                                                if (textView8 != null) {
                                                                                                    id = 2131297809;
                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131297809);
                                                                                                    if (textView9 != null) {
                                                                                                        id = 2131297810;
                                                                                                        // textView10 is searched under 2131297810. The next
                                                                                                        // lookup uses 2131297812, so the ids here are not
                                                                                                        // consecutive; bind's order is fixed by the nesting,
                                                                                                        // not by id values.
                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131297810);
                                                                                                        if (textView10 != null) {
                                                                                                            id = 2131297812;
                                                                                                            // Last text view before the title. If it is found,
                                                                                                            // the title lookup runs with id switched to the R
                                                                                                            // field.
                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131297812);
                                                                                                            if (textView11 != null) {
                                                                                                                // This id comes from the app's R.
                                                                                                                id = R.id.title;
                                                                                                                // This lookup uses the R field, not a literal, but
                                                                                                                // it sets id the same way, so a missing title still
                                                                                                                // gives the standard message. The view is cast to
                                                                                                                // LinearLayout and kept in local linearLayout5,
                                                                                                                // which the constructor receives in the titleLayout
                                                                                                                // slot.
                                                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.title);
                                                                                                                if (linearLayout5 != null) {
                                                                                                                    id = 2131297989;
                                                                                                                    // Text views from here on map to textView12 to
                                                                                                                    // textView23. Each must be found before the next is
                                                                                                                    // searched.
                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, 2131297989);
                                                                                                                    if (textView12 != null) {
                                                                                                                        id = 2131297996;
                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, 2131297996);
                                                                                                                        if (textView13 != null) {
                                                                                                                            id = 2131297997;
                                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, 2131297997);
                                                                                                                            if (textView14 != null) {
                                                                                                                                id = 2131297999;
                                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, 2131297999);
                                                                                                                                if (textView15 != null) {
                                                                                                                                    id = 2131298000;
                                                                                                                                    // textView16 is searched under 2131298000. If this
                                                                                                                                    // one is missing, textView17 to textView23 are never
                                                                                                                                    // looked up, so the message names only this view.
                                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(view, 2131298000);
                                                                                                                                    if (textView16 != null) {
                                                                                                                                        id = 2131298038;
                                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(view, 2131298038);
                                                                                                                                        if (textView17 != null) {
                                                                                                                                            id = 2131298092;
                                                                                                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(view, 2131298092);
                                                                                                                                            if (textView18 != null) {
                                                                                                                                                id = 2131298093;
                                                                                                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(view, 2131298093);
                                                                                                                                                if (textView19 != null) {
                                                                                                                                                    id = 2131298097;
                                                                                                                                                    // 2131298097 maps to textView20. Like every step in
                                                                                                                                                    // this chain, a null here skips the constructor
                                                                                                                                                    // entirely.
                                                                                                                                                    TextView textView20 = (TextView) ViewBindings.findChildViewById(view, 2131298097);
                                                                                                                                                    if (textView20 != null) {
                                                                                                                                                        id = 2131298107;
                                                                                                                                                        TextView textView21 = (TextView) ViewBindings.findChildViewById(view, 2131298107);
                                                                                                                                                        if (textView21 != null) {
                                                                                                                                                            id = 2131298109;
                                                                                                                                                            // Second-to-last lookup. It runs only when all
                                                                                                                                                            // earlier children, including the title, are
                                                                                                                                                            // present.
                                                                                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(view, 2131298109);
                                                                                                                                                            if (textView22 != null) {
                                                                                                                                                                id = 2131298180;
                                                                                                                                                                // Last lookup. Only when it also succeeds is a
                                                                                                                                                                // binding built.
                                                                                                                                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(view, 2131298180);
                                                                                                                                                                if (textView23 != null) {
                                                                                                                                                                    // The root itself is cast to ConstraintLayout here,
                                                                                                                                                                    // after every child has been found, so a root of
                                                                                                                                                                    // another class fails only at this point, with
                                                                                                                                                                    // ClassCastException. Arguments follow the
                                                                                                                                                                    // constructor's parameter order exactly.
                                                                                                                                                                    return new EcgReportBinding(
                                                                                                                                                                        (ConstraintLayout) view,
                                                                                                                                                                        constraintLayout,
                                                                                                                                                                        constraintLayout2,
                                                                                                                                                                        constraintLayout3,
                                                                                                                                                                        constraintLayout4,
                                                                                                                                                                        ecgView,
                                                                                                                                                                        imageView,
                                                                                                                                                                        imageView2,
                                                                                                                                                                        imageView3,
                                                                                                                                                                        imageView4,
                                                                                                                                                                        imageView5,
                                                                                                                                                                        textView,
                                                                                                                                                                        linearLayout,
                                                                                                                                                                        linearLayout2,
                                                                                                                                                                        linearLayout3,
                                                                                                                                                                        linearLayout4,
                                                                                                                                                                        roundProgressView,
                                                                                                                                                                        textView2,
                                                                                                                                                                        textView3,
                                                                                                                                                                        textView4,
                                                                                                                                                                        textView5,
                                                                                                                                                                        textView6,
                                                                                                                                                                        textView7,
                                                                                                                                                                        textView8,
                                                                                                                                                                        textView9,
                                                                                                                                                                        textView10,
                                                                                                                                                                        textView11,
                                                                                                                                                                        linearLayout5,
                                                                                                                                                                        textView12,
                                                                                                                                                                        textView13,
                                                                                                                                                                        textView14,
                                                                                                                                                                        textView15,
                                                                                                                                                                        textView16,
                                                                                                                                                                        textView17,
                                                                                                                                                                        textView18,
                                                                                                                                                                        textView19,
                                                                                                                                                                        textView20,
                                                                                                                                                                        textView21,
                                                                                                                                                                        textView22,
                                                                                                                                                                        textView23);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the success path returns from
        // inside the innermost if. getResourceName turns the number left in id into its
        // package:type/entry name for the message. Only the first missing view is reported, since
        // no lookup after it runs.
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with a null parent and no attaching. The layout's root gets no layout params
     * derived from a parent, and the caller must add the root to a hierarchy itself.
     */
    public static EcgReportBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the ConstraintLayout passed to bind. It is declared with the narrower return type in
     * place of the plain View that ViewBinding's getRoot declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and attaches by hand. Passing viewGroup still lets the
     * inflater build layout params suited to that parent. Attaching inside inflate would instead
     * return viewGroup, not the new layout root that bind needs. viewGroup must be non-null when
     * attachToParent is true, because addView is called on it directly.
     */
    public static EcgReportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Because attachToRoot is false, the returned view is the layout's own root, not
        // viewGroup.
        View inflate = layoutInflater.inflate(2131492945, viewGroup, false);
        if (attachToParent) {
            // addView runs before bind. If bind then throws, the newly inflated view stays
            // attached to viewGroup.
            viewGroup.addView(inflate);
        }
        // bind does all the child lookups and failure reporting; inflate adds no checks of its
        // own.
        return bind(inflate);
    }
}
