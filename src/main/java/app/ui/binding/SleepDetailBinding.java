/*
 * Binds the sleep_detail layout to a holder of its required child views: icons, a block progress
 * view, a calendar, a sleep chart, a list, a scroll container, many text views and three nested
 * bindings. inflate and inflateWithParent build the view tree and pass its root to bind. bind
 * resolves 53 ids one after another, casts each result to its declared type and throws
 * NullPointerException at the first id it cannot find. Three of those ids are includes whose views
 * go to HeaderBinding.bind, SingleTextBinding2.bind and TitleBarBinding.bind, so their internal
 * views are checked during the same call. The private constructor runs only when every lookup
 * passes, so a returned instance has all 53 public fields non-null and its root cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.ui.view.SleepView;
import com.zaldevel.agmnexus.view.BlockProgressView;

/**
 * Field order, constructor parameter order and the argument order of the final new call in bind
 * all match. A new view must be added in the same position in all four places. Many neighbouring
 * parameters share the TextView type, so swapping two arguments still compiles but binds each
 * field to the wrong widget.
 */
public final class SleepDetailBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the view bind was called with, not a view found by
     * id.
     */
    private final ConstraintLayout root;
    /**
     * The five icons come from icon_first through icon_fifth. iconFifth is looked up after the two
     * includes rather than with the other four, so a layout missing both the header include and
     * icon_fifth reports the include.
     */
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;
    public final AppCompatImageView iconFourth;
    /**
     * BlockProgressView here and SleepView at sleepChart are app view classes. If the layout
     * declares another type under their ids, the cast in bind throws ClassCastException.
     */
    public final BlockProgressView blockProgress;
    /**
     * Held as the CalendarView found under the calendar id. The binding does no setup on it.
     */
    public final CalendarView calendar;
    /**
     * These two fields are binding objects, not views. titleLayout wraps the include under
     * title_layout and headerLayout the one under header_layout, and their inner widgets are
     * reached through them.
     */
    public final HeaderBinding titleLayout;
    public final SingleTextBinding2 headerLayout;
    public final AppCompatImageView iconFifth;
    /**
     * sectionOne through sectionFour come from section_one through section_four and are cast to
     * android.widget.LinearLayout. A LinearLayoutCompat is not a LinearLayout subclass, so
     * declaring one under these ids would fail the cast.
     */
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionFour;
    /**
     * summaryLayout, panelOne and panelTwo are ConstraintLayouts below the root. Only the root is
     * returned by getRoot.
     */
    public final ConstraintLayout summaryLayout;
    /**
     * itemOne through itemFour are plain LinearLayouts found under item_one through item_four, in
     * that order.
     */
    public final LinearLayout itemOne;
    public final LinearLayout itemTwo;
    public final LinearLayout itemThree;
    public final LinearLayout itemFour;
    public final ConstraintLayout panelOne;
    public final ConstraintLayout panelTwo;
    public final SleepView sleepChart;
    /**
     * Found under recycler_list, the same id name ListPanelBinding3 uses. The two do not clash,
     * because each bind searches only below the view it is given.
     */
    public final RecyclerView recyclerList;
    /**
     * Only the NestedScrollView itself is bound here. Views inside it are found by their own ids,
     * because the lookups search the whole tree below the root.
     */
    public final NestedScrollView scrollContent;
    /**
     * Declared as TextView, so any TextView subclass in the layout, AppCompatTextView included,
     * passes the cast.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    /**
     * Binding for the view under the title id, resolved between labelFive and valueOne.
     */
    public final TitleBarBinding includedTitle;
    /**
     * valueOne through valueFifteen are fifteen TextViews resolved in order from value_one through
     * value_fifteen. A gap in that sequence stops bind at the first missing one.
     */
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;
    public final TextView valueSeven;
    public final TextView valueEight;
    public final TextView valueNine;
    public final TextView valueTen;
    public final TextView valueEleven;
    public final TextView valueTwelve;
    public final TextView valueThirteen;
    public final TextView valueFourteen;
    public final TextView valueFifteen;
    /**
     * Cast to AppCompatTextView, which is narrower than the TextView fields, so a plain TextView
     * under title_text fails with ClassCastException.
     */
    public final AppCompatTextView titleText;
    /**
     * captionOne through captionFour come from caption_one through caption_four and are typed as
     * plain TextView.
     */
    public final TextView captionOne;
    public final TextView captionTwo;
    public final TextView captionThree;
    public final TextView captionFour;
    /**
     * hintOne through hintFour are cast to AppCompatTextView, so these ids need that class or a
     * subclass of it in the layout.
     */
    public final AppCompatTextView hintOne;
    public final AppCompatTextView hintTwo;
    public final AppCompatTextView hintThree;
    public final AppCompatTextView hintFour;

    /**
     * Assigns each argument to the field of the same name with no checks. bind is the only caller
     * and has already rejected every null.
     */
    private SleepDetailBinding(ConstraintLayout root, AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird, AppCompatImageView iconFourth, BlockProgressView blockProgress, CalendarView calendar, HeaderBinding titleLayout, SingleTextBinding2 headerLayout, AppCompatImageView iconFifth,
                               LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree, LinearLayout sectionFour,
                               ConstraintLayout summaryLayout, LinearLayout itemOne, LinearLayout itemTwo, LinearLayout itemThree,
                               LinearLayout itemFour, ConstraintLayout panelOne, ConstraintLayout panelTwo, SleepView sleepChart,
                               RecyclerView recyclerList, NestedScrollView scrollContent, TextView labelOne, TextView labelTwo,
                               TextView labelThree, TextView labelFour, TextView labelFive, TitleBarBinding includedTitle,
                               TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive,
                               TextView valueSix, TextView valueSeven, TextView valueEight, TextView valueNine, TextView valueTen,
                               TextView valueEleven, TextView valueTwelve, TextView valueThirteen, TextView valueFourteen,
                               TextView valueFifteen, AppCompatTextView titleText, TextView captionOne, TextView captionTwo,
                               TextView captionThree, TextView captionFour, AppCompatTextView hintOne, AppCompatTextView hintTwo,
                               AppCompatTextView hintThree, AppCompatTextView hintFour) {
        this.root = root;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.blockProgress = blockProgress;
        this.calendar = calendar;
        this.titleLayout = titleLayout;
        this.headerLayout = headerLayout;
        this.iconFifth = iconFifth;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.summaryLayout = summaryLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.sleepChart = sleepChart;
        this.recyclerList = recyclerList;
        this.scrollContent = scrollContent;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.includedTitle = includedTitle;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.valueEleven = valueEleven;
        this.valueTwelve = valueTwelve;
        this.valueThirteen = valueThirteen;
        this.valueFourteen = valueFourteen;
        this.valueFifteen = valueFifteen;
        this.titleText = titleText;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.captionFour = captionFour;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.hintThree = hintThree;
        this.hintFour = hintFour;
    }

    /**
     * Returns the root view bind was called with, narrowed from View to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as inflateWithParent with a null parent and no attach. The caller gets a detached root
     * and must place it in a hierarchy itself.
     */
    public static SleepDetailBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's root rather than the
     * parent. When attachToParent is true, parent must be non-null, because addView is then called
     * on it.
     */
    public static SleepDetailBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.zaldevel.agmnexus.R.layout.sleep_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Walks the ids in a fixed order and stops at the first failure. If the layout had every view
     * except value_three, the first 32 lookups succeed, including all three includes, and a
     * NullPointerException naming value_three is thrown before value_four is searched.
     */
    public static SleepDetailBinding bind(View view) {
        // resId is overwritten before each lookup so that the message built from getResourceName
        // always names the id that was just missed.
        int resId = com.zaldevel.agmnexus.R.id.icon_first;
        AppCompatImageView iconFirst = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
        if (iconFirst == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.icon_second;
        AppCompatImageView iconSecond = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
        if (iconSecond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.icon_third;
        AppCompatImageView iconThird = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
        if (iconThird == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.icon_fourth;
        AppCompatImageView iconFourth = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
        if (iconFourth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // findChildViewById returns null when nothing below the root has this id. A view of
        // another type under the id makes the cast throw ClassCastException instead, so the null
        // check never runs.
        resId = com.zaldevel.agmnexus.R.id.block_progress;
        BlockProgressView blockProgress = (BlockProgressView) ViewBindings.findChildViewById(view, resId);
        if (blockProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.calendar;
        CalendarView calendar = (CalendarView) ViewBindings.findChildViewById(view, resId);
        if (calendar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // layoutView is reused for all three includes. Each found view is passed to its nested
        // bind immediately, before the variable is overwritten.
        resId = com.zaldevel.agmnexus.R.id.title_layout;
        View layoutView = ViewBindings.findChildViewById(view, resId);
        if (layoutView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // Any view that HeaderBinding.bind requires and cannot find makes this bind fail here,
        // before header_layout is searched.
        HeaderBinding titleLayout = HeaderBinding.bind(layoutView);
        resId = com.zaldevel.agmnexus.R.id.header_layout;
        layoutView = ViewBindings.findChildViewById(view, resId);
        if (layoutView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // Same pattern as titleLayout. SingleTextBinding2.bind checks the include's inner views,
        // so its failures surface from this call.
        SingleTextBinding2 headerLayout = SingleTextBinding2.bind(layoutView);
        resId = com.zaldevel.agmnexus.R.id.icon_fifth;
        AppCompatImageView iconFifth = (AppCompatImageView) ViewBindings.findChildViewById(view, resId);
        if (iconFifth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.section_one;
        LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(view, resId);
        if (sectionOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.section_two;
        LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(view, resId);
        if (sectionTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.section_three;
        LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(view, resId);
        if (sectionThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.section_four;
        LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(view, resId);
        if (sectionFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.summary_layout;
        ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
        if (summaryLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.item_one;
        LinearLayout itemOne = (LinearLayout) ViewBindings.findChildViewById(view, resId);
        if (itemOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.item_two;
        LinearLayout itemTwo = (LinearLayout) ViewBindings.findChildViewById(view, resId);
        if (itemTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.item_three;
        LinearLayout itemThree = (LinearLayout) ViewBindings.findChildViewById(view, resId);
        if (itemThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.item_four;
        LinearLayout itemFour = (LinearLayout) ViewBindings.findChildViewById(view, resId);
        if (itemFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.panel_one;
        ConstraintLayout panelOne = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
        if (panelOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.panel_two;
        ConstraintLayout panelTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, resId);
        if (panelTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // The SleepView under sleep_chart is only cast and stored. bind sets no data or listeners
        // on it or on any other view.
        resId = com.zaldevel.agmnexus.R.id.sleep_chart;
        SleepView sleepChart = (SleepView) ViewBindings.findChildViewById(view, resId);
        if (sleepChart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // The RecyclerView is bound without an adapter or layout manager. Setting those is left to
        // the holder's user.
        resId = com.zaldevel.agmnexus.R.id.recycler_list;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, resId);
        if (recyclerList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // Lookups search the whole subtree below the root, so the views after this one are found
        // whether or not they sit inside the scroll container.
        resId = com.zaldevel.agmnexus.R.id.scroll_content;
        NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(view, resId);
        if (scrollContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // labelOne through labelFive are checked in order, and the title include follows them.
        resId = com.zaldevel.agmnexus.R.id.label_one;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(view, resId);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.label_two;
        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, resId);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.label_three;
        TextView labelThree = (TextView) ViewBindings.findChildViewById(view, resId);
        if (labelThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.label_four;
        TextView labelFour = (TextView) ViewBindings.findChildViewById(view, resId);
        if (labelFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.label_five;
        TextView labelFive = (TextView) ViewBindings.findChildViewById(view, resId);
        if (labelFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // This id comes from the app's R.
        resId = com.zaldevel.agmnexus.R.id.title;
        layoutView = ViewBindings.findChildViewById(view, resId);
        if (layoutView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // TitleBarBinding wraps the include found under the title id. Its internal
        // requirements are decided by its own bind.
        TitleBarBinding includedTitle = TitleBarBinding.bind(layoutView);
        // The fifteen value lookups run in strict sequence after the title include, each with the
        // same null check and message.
        resId = com.zaldevel.agmnexus.R.id.value_one;
        TextView valueOne = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_two;
        TextView valueTwo = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_three;
        TextView valueThree = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_four;
        TextView valueFour = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_five;
        TextView valueFive = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_six;
        TextView valueSix = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueSix == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_seven;
        TextView valueSeven = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueSeven == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_eight;
        TextView valueEight = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueEight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_nine;
        TextView valueNine = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueNine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_ten;
        TextView valueTen = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueTen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_eleven;
        TextView valueEleven = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueEleven == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_twelve;
        TextView valueTwelve = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueTwelve == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_thirteen;
        TextView valueThirteen = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueThirteen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_fourteen;
        TextView valueFourteen = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueFourteen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.value_fifteen;
        TextView valueFifteen = (TextView) ViewBindings.findChildViewById(view, resId);
        if (valueFifteen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // title_text is searched only after all fifteen values, so a missing value is reported
        // ahead of a missing title_text.
        resId = com.zaldevel.agmnexus.R.id.title_text;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.caption_one;
        TextView captionOne = (TextView) ViewBindings.findChildViewById(view, resId);
        if (captionOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.caption_two;
        TextView captionTwo = (TextView) ViewBindings.findChildViewById(view, resId);
        if (captionTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.caption_three;
        TextView captionThree = (TextView) ViewBindings.findChildViewById(view, resId);
        if (captionThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.caption_four;
        TextView captionFour = (TextView) ViewBindings.findChildViewById(view, resId);
        if (captionFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // The four hint lookups are the last in bind. Reaching them means all 49 earlier lookups
        // have passed.
        resId = com.zaldevel.agmnexus.R.id.hint_one;
        AppCompatTextView hintOne = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
        if (hintOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.hint_two;
        AppCompatTextView hintTwo = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
        if (hintTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = com.zaldevel.agmnexus.R.id.hint_three;
        AppCompatTextView hintThree = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
        if (hintThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // This is the last id checked. If it is missing, every nested bind has already run and
        // nothing is returned.
        resId = com.zaldevel.agmnexus.R.id.hint_four;
        AppCompatTextView hintFour = (AppCompatTextView) ViewBindings.findChildViewById(view, resId);
        if (hintFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        // The root cast happens only here, after all 53 lookups. A root that is not a
        // ConstraintLayout throws ClassCastException at this point. The arguments must follow the
        // constructor's parameter order exactly.
        return new SleepDetailBinding((ConstraintLayout) view, iconFirst, iconSecond, iconThird, iconFourth, blockProgress, calendar, titleLayout, headerLayout, iconFifth, sectionOne, sectionTwo, sectionThree, sectionFour, summaryLayout, itemOne, itemTwo, itemThree, itemFour, panelOne, panelTwo, sleepChart, recyclerList, scrollContent, labelOne,
                labelTwo, labelThree, labelFour, labelFive, includedTitle, valueOne, valueTwo, valueThree, valueFour, valueFive,
                valueSix, valueSeven, valueEight, valueNine, valueTen, valueEleven, valueTwelve, valueThirteen, valueFourteen,
                valueFifteen, titleText, captionOne, captionTwo, captionThree, captionFour, hintOne, hintTwo, hintThree,
                hintFour);
    }
}
