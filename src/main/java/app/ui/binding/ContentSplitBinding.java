/*
 * Binds a layout whose root ConstraintLayout holds a LinearLayout panel and three included
 * sections. Each section becomes its own binding (RecyclerBinding, BlockProgressBinding,
 * EmptyStateBinding) as soon as its view is found. The inflate overloads feed bind, which stops at
 * the first absent id and throws with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentPanel;

  /**
   * Included sections are stored as bindings, so their inner views are reached through these
   * objects rather than through the raw section views.
   */
  @NonNull
  public final RecyclerBinding leftSection;

  @NonNull
  public final BlockProgressBinding rightSection;

  @NonNull
  public final EmptyStateBinding footerSection;

  private ContentSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentPanel, @NonNull RecyclerBinding leftSection,
      @NonNull BlockProgressBinding rightSection, @NonNull EmptyStateBinding footerSection) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.leftSection = leftSection;
    this.rightSection = rightSection;
    this.footerSection = footerSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own view. addView then attaches it,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493099, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSplitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131296694;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = 2131296695;
      View leftSection = ViewBindings.findChildViewById(rootView, id);
      if (leftSection == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup, so a throw from RecyclerBinding.bind ends
      // this bind before the right and footer sections are looked at.
      RecyclerBinding bindingLeftSection = RecyclerBinding.bind(leftSection);

      id = 2131296860;
      View rightSection = ViewBindings.findChildViewById(rootView, id);
      if (rightSection == null) {
        break missingId;
      }
      BlockProgressBinding bindingRightSection = BlockProgressBinding.bind(rightSection);

      id = 2131297402;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      EmptyStateBinding bindingFooterSection = EmptyStateBinding.bind(footerSection);

      // Every section's binding is complete at this point. The root cast needs a ConstraintLayout.
      return new ContentSplitBinding((ConstraintLayout) rootView, contentPanel, bindingLeftSection,
          bindingRightSection, bindingFooterSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
