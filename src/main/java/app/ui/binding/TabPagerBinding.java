/*
 * Binds a layout with a LinearLayoutCompat root holding a plain View, a TabLayout, a text view and
 * a ViewPager2. It only stores references and does not link the tabs to the pager itself. inflate
 * calls inflateAttached with no parent. inflateAttached inflates the layout and hands the root to
 * bind. bind finds the four children in order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;
  public final View dividerView;
  public final TabLayout tabLayout;
  public final AppCompatTextView titleText;
  public final ViewPager2 viewPager;

  private TabPagerBinding(LinearLayoutCompat rootView, View dividerView, TabLayout tabLayout,
      AppCompatTextView titleText, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull

  
  public static TabPagerBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams when the
    // layout is inflated.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  
  public static TabPagerBinding inflateAttached(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // parent only supplies layout params; the view is attached below, and only on request.
    View root = inflater.inflate(2131492962, parent, false);

    // A null parent with a true flag would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(
      @NonNull View rootView
  ) {
    View dividerView;
    TabLayout tabLayout;
    AppCompatTextView titleText;
    ViewPager2 viewPager;

    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view.
    missingId: {
      id = 2131297131;

      // The field's type is View, so any view class with this id is accepted. A null result still
      // counts as missing.
      dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) break missingId;

      id = 2131297741;

      tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;

      id = 2131298183;

      titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;

      id = 2131298341;

      viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;

      // Reached only when all four lookups succeed; the root must be a LinearLayoutCompat for the
      // cast.
      return new TabPagerBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, dividerView,
          tabLayout, titleText, viewPager);
    }
    // The failing id is converted to its resource name for the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
