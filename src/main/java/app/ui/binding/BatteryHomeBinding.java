/*
 * Collects the views of a battery screen layout into one holder with final fields: a
 * BatteryPowerView, an action button, five icons, three ConstraintLayout containers, two
 * LinearLayout panels, a nested title bar and five text views. Construction runs only through
 * bind, reached directly or from the inflate overloads. bind probes eighteen child ids in a fixed
 * order, wraps the title view in a TitleBarBinding and stops at the first miss. A successful bind
 * leaves every field holding a non-null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.BatteryPowerView;

public final class BatteryHomeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view class. The lookup's generic result is cast to it on assignment, so a view of
   * another class at this id makes bind throw ClassCastException.
   */
  @NonNull
  public final BatteryPowerView batteryView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final LinearLayout rightPanel;

  /**
   * Holds the nested binding built from the title view, so the title's own children are reached
   * through this object.
   */
  @NonNull
  public final TitleBarBinding titleBinding;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final AppCompatTextView captionText;

  private BatteryHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryPowerView batteryView, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull AppCompatImageView icon5, @NonNull ConstraintLayout topContainer,
      @NonNull ConstraintLayout middleContainer, @NonNull LinearLayout leftPanel,
      @NonNull ConstraintLayout bottomContainer, @NonNull LinearLayout rightPanel,
      @NonNull TitleBarBinding titleBinding, @NonNull AppCompatTextView titleText,
      @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3,
      @NonNull AppCompatTextView captionText) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.actionButton = actionButton;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.leftPanel = leftPanel;
    this.bottomContainer = bottomContainer;
    this.rightPanel = rightPanel;
    this.titleBinding = titleBinding;
    this.titleText = titleText;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so root is always the layout's own ConstraintLayout.
    // When attachToParent is true the view is added here instead, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(2131493057, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order and exit at the first null. id is written before each
    // lookup so that it names the view that failed when control leaves the block.
    missingId: {
      id = 2131296410;
      // findChildViewById searches below rootView's children and never matches rootView itself. It
      // returns null when rootView is not a ViewGroup, which sends control to the missing-view
      // path with this first id.
      BatteryPowerView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = 2131296456;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296914;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131296945;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131296988;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131296989;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = 2131296990;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = 2131297051;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = 2131297071;
      ConstraintLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = 2131297072;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131297124;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131297273;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The title id comes from the R class rather than a literal, but the lookup and the handling
      // of a miss are the same as for the others.
      id = R.id.title;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything TitleBarBinding.bind throws ends this bind
      // early.
      TitleBarBinding bindingTitleBinding = TitleBarBinding.bind(titleBinding);

      id = 2131297918;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297964;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = 2131298094;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = 2131298140;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = 2131298162;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new BatteryHomeBinding((ConstraintLayout) rootView, batteryView, actionButton, icon1,
          icon2, icon3, icon4, icon5, topContainer, middleContainer, leftPanel, bottomContainer,
          rightPanel, bindingTitleBinding, titleText, valueText1, valueText2, valueText3,
          captionText);
    }
    // getResourceName yields the package:type/entry form, so the message names the missing view by
    // its resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
