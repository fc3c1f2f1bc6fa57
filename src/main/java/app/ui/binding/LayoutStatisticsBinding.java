/*
 * Binds the tree inflated from R.layout.layout_statistics, whose root must be a ConstraintLayout,
 * to thirty-three public final fields. These hold plain and AppCompat views, a calendar view,
 * three HistogramView and three ArcProgressView children, and two included layouts wrapped in
 * HeaderBinding and TitleBarBinding. Both inflate overloads end in bind. bind looks up every child
 * by id in a fixed order, binds each included layout through its own bind method as soon as its
 * view is found, and constructs the object only after the last lookup succeeds. The first absent
 * id ends the search with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.HistogramView;
import com.zaldevel.agmnexus.view.ArcProgressView;

/**
 * Fields are final and assigned once by the private constructor, so a binding always points at the
 * single tree passed to bind; a new inflate gives a new, independent binding.
 */
public final class LayoutStatisticsBinding implements ViewBinding {
  /**
   * bind casts the received view to ConstraintLayout, so the layout's outermost element must be
   * that class or binding fails after all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Declared with the imported third-party CalendarView, not the platform widget of the same name,
   * so the layout must use that class for the generic lookup's cast to succeed.
   */
  @NonNull
  public final CalendarView itemTopCalendar;

  @NonNull
  public final ConstraintLayout statisticsCardGps;

  @NonNull
  public final ConstraintLayout statisticsCardPhy;

  @NonNull
  public final ConstraintLayout statisticsCardSleep;

  /**
   * Holds a nested binding: bind finds the view under R.id.statistics_header_layout and passes it
   * to HeaderBinding.bind.
   */
  @NonNull
  public final HeaderBinding statisticsHeaderLayout;

  @NonNull
  public final LinearLayout statisticsLayout;

  @NonNull
  public final LinearLayoutCompat statisticsLayoutGps;

  @NonNull
  public final HistogramView statisticsLayoutGpsCy;

  @NonNull
  public final HistogramView statisticsLayoutPhyCy;

  @NonNull
  public final HistogramView statisticsLayoutSleepCy;

  @NonNull
  public final NestedScrollView statisticsScroll;

  @NonNull
  public final ArcProgressView statisticsSumGps;

  @NonNull
  public final ArcProgressView statisticsSumPhy;

  @NonNull
  public final ArcProgressView statisticsSumSleep;

  /**
   * The field name differs from its id: bind looks this include up under R.id.title and wraps it
   * with TitleBarBinding.bind.
   */
  @NonNull
  public final TitleBarBinding statisticsTitle;

  /**
   * The tv fields mix TextView and AppCompatTextView; each declared class must match the widget in
   * the layout, or bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final AppCompatTextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final AppCompatTextView tv14;

  @NonNull
  public final AppCompatTextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final AppCompatTextView tv17;

  @NonNull
  public final AppCompatTextView tv18;

  @NonNull
  public final AppCompatTextView tv19;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final AppCompatTextView tv22;

  @NonNull
  public final AppCompatTextView tv23;

  /**
   * Many neighbouring parameters share a type, so an argument moved out of place in bind's call
   * still compiles but stores the wrong view; the call must follow this exact parameter order.
   */
  private LayoutStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull CalendarView itemTopCalendar,
      @NonNull ConstraintLayout statisticsCardGps, @NonNull ConstraintLayout statisticsCardPhy,
      @NonNull ConstraintLayout statisticsCardSleep, @NonNull HeaderBinding statisticsHeaderLayout,
      @NonNull LinearLayout statisticsLayout, @NonNull LinearLayoutCompat statisticsLayoutGps,
      @NonNull HistogramView statisticsLayoutGpsCy,
      @NonNull HistogramView statisticsLayoutPhyCy,
      @NonNull HistogramView statisticsLayoutSleepCy, @NonNull NestedScrollView statisticsScroll,
      @NonNull ArcProgressView statisticsSumGps, @NonNull ArcProgressView statisticsSumPhy,
      @NonNull ArcProgressView statisticsSumSleep, @NonNull TitleBarBinding statisticsTitle,
      @NonNull AppCompatTextView tv1, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull AppCompatTextView tv12, @NonNull TextView tv13, @NonNull AppCompatTextView tv14,
      @NonNull AppCompatTextView tv15, @NonNull TextView tv16, @NonNull AppCompatTextView tv17,
      @NonNull AppCompatTextView tv18, @NonNull AppCompatTextView tv19, @NonNull TextView tv2,
      @NonNull TextView tv20, @NonNull TextView tv21, @NonNull AppCompatTextView tv22,
      @NonNull AppCompatTextView tv23) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.itemTopCalendar = itemTopCalendar;
    this.statisticsCardGps = statisticsCardGps;
    this.statisticsCardPhy = statisticsCardPhy;
    this.statisticsCardSleep = statisticsCardSleep;
    this.statisticsHeaderLayout = statisticsHeaderLayout;
    this.statisticsLayout = statisticsLayout;
    this.statisticsLayoutGps = statisticsLayoutGps;
    this.statisticsLayoutGpsCy = statisticsLayoutGpsCy;
    this.statisticsLayoutPhyCy = statisticsLayoutPhyCy;
    this.statisticsLayoutSleepCy = statisticsLayoutSleepCy;
    this.statisticsScroll = statisticsScroll;
    this.statisticsSumGps = statisticsSumGps;
    this.statisticsSumPhy = statisticsSumPhy;
    this.statisticsSumSleep = statisticsSumSleep;
    this.statisticsTitle = statisticsTitle;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root has no parent-derived layout params and is not
    // attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be read against it while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_statistics, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // id is overwritten before every lookup, so breaking out of missingId leaves it on the view
    // that was not found; the return inside the block runs only when all thirty-three lookups
    // succeed.
    missingId: {
      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.itemTopCalendar;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException here.
      CalendarView itemTopCalendar = ViewBindings.findChildViewById(rootView, id);
      if (itemTopCalendar == null) {
        break missingId;
      }

      id = R.id.statistics_card_gps;
      ConstraintLayout statisticsCardGps = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCardGps == null) {
        break missingId;
      }

      id = R.id.statistics_card_phy;
      ConstraintLayout statisticsCardPhy = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCardPhy == null) {
        break missingId;
      }

      id = R.id.statistics_card_sleep;
      ConstraintLayout statisticsCardSleep = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCardSleep == null) {
        break missingId;
      }

      id = R.id.statistics_header_layout;
      View statisticsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      // The header include is bound right after its view is found, so a failure inside
      // HeaderBinding.bind surfaces before statistics_layout and the later ids are checked.
      if (statisticsHeaderLayout == null) {
        break missingId;
      }
      HeaderBinding binding_statisticsHeaderLayout = HeaderBinding.bind(statisticsHeaderLayout);

      id = R.id.statistics_layout;
      LinearLayout statisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayout == null) {
        break missingId;
      }

      id = R.id.statistics_layout_gps;
      LinearLayoutCompat statisticsLayoutGps = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayoutGps == null) {
        break missingId;
      }

      id = R.id.statistics_layout_gps_cy;
      HistogramView statisticsLayoutGpsCy = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayoutGpsCy == null) {
        break missingId;
      }

      id = R.id.statistics_layout_phy_cy;
      HistogramView statisticsLayoutPhyCy = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayoutPhyCy == null) {
        break missingId;
      }

      id = R.id.statistics_layout_sleep_cy;
      HistogramView statisticsLayoutSleepCy = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayoutSleepCy == null) {
        break missingId;
      }

      id = R.id.statistics_scroll;
      NestedScrollView statisticsScroll = ViewBindings.findChildViewById(rootView, id);
      if (statisticsScroll == null) {
        break missingId;
      }

      id = R.id.statistics_sum_gps;
      ArcProgressView statisticsSumGps = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSumGps == null) {
        break missingId;
      }

      id = R.id.statistics_sum_phy;
      ArcProgressView statisticsSumPhy = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSumPhy == null) {
        break missingId;
      }

      id = R.id.statistics_sum_sleep;
      ArcProgressView statisticsSumSleep = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSumSleep == null) {
        break missingId;
      }

      id = R.id.title;
      // Same include pattern as the header: the title view must exist and is then wrapped, and a
      // TitleBarBinding failure stops the search here.
      View statisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_statisticsTitle = TitleBarBinding.bind(statisticsTitle);

      // Lookups follow the fields' string order: tv1, tv10 to tv19, then tv2 and tv20 to tv23. If
      // tv2 and tv10 are both missing, the error names tv10, because it is checked first.
      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      AppCompatTextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      AppCompatTextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      AppCompatTextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv16;
      TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv17;
      AppCompatTextView tv17 = ViewBindings.findChildViewById(rootView, id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv18;
      AppCompatTextView tv18 = ViewBindings.findChildViewById(rootView, id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv19;
      AppCompatTextView tv19 = ViewBindings.findChildViewById(rootView, id);
      if (tv19 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      AppCompatTextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      AppCompatTextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a root of the wrong class is reported
      // only when all children are present.
      return new LayoutStatisticsBinding((ConstraintLayout) rootView, imgLeft, imgRight,
          itemTopCalendar, statisticsCardGps, statisticsCardPhy, statisticsCardSleep,
          binding_statisticsHeaderLayout, statisticsLayout, statisticsLayoutGps,
          statisticsLayoutGpsCy, statisticsLayoutPhyCy, statisticsLayoutSleepCy, statisticsScroll,
          statisticsSumGps, statisticsSumPhy, statisticsSumSleep, binding_statisticsTitle, tv1, tv10,
          tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv2, tv20, tv21, tv22, tv23);
    }
    // getResourceName returns the full name, with package, type and entry, such as one ending in
    // id/tv23 when that is the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
