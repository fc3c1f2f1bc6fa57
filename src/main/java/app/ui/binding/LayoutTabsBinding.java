/*
 * Binds R.layout.layout_tabs, whose root must be a LinearLayout, to fields for a MessageView, a
 * TabLayout, a ViewPager2, two AppCompatTextView children, a plain View and an included title bar
 * wrapped in TitleBarBinding. inflate builds the tree and defers to bind. bind checks the seven
 * ids in order and builds the object only if all of them are present; the first missing one
 * produces a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.MessageView;

public final class LayoutTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView msg;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding made by TitleBarBinding.bind from the view found under R.id.title, not the
   * raw view.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final View view3;

  @NonNull
  public final AppCompatTextView viewPagerLeftBtn;

  @NonNull
  public final AppCompatTextView viewPagerRightBtn;

  @NonNull
  public final ViewPager2 vp;

  private LayoutTabsBinding(@NonNull LinearLayout rootView, @NonNull MessageView msg,
      @NonNull TabLayout tabLayout, @NonNull TitleBarBinding title, @NonNull View view3,
      @NonNull AppCompatTextView viewPagerLeftBtn, @NonNull AppCompatTextView viewPagerRightBtn,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.msg = msg;
    this.tabLayout = tabLayout;
    this.title = title;
    this.view3 = view3;
    this.viewPagerLeftBtn = viewPagerLeftBtn;
    this.viewPagerRightBtn = viewPagerRightBtn;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; adding to it happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.msg;
      MessageView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound immediately, so a child missing inside the title bar throws from
      // TitleBarBinding.bind before view3, the two buttons and vp are checked.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewPagerLeftBtn;
      AppCompatTextView viewPagerLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLeftBtn == null) {
        break missingId;
      }

      id = R.id.viewPagerRightBtn;
      AppCompatTextView viewPagerRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRightBtn == null) {
        break missingId;
      }

      id = R.id.vp;
      // The lookup's generic cast means a view with this id that is not a ViewPager2 throws
      // ClassCastException here.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a LinearLayout throws ClassCastException even
      // after all seven children were found.
      return new LayoutTabsBinding((LinearLayout) rootView, msg, tabLayout, binding_title, view3,
          viewPagerLeftBtn, viewPagerRightBtn, vp);
    }
    // If vp is the only missing view, id is R.id.vp here, since every earlier check passed and set
    // id before moving on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
