/*
 * Wraps the view tree inflated from R.layout.layout_detail in an object whose public final fields
 * hold its child views, so callers reach them without repeated lookups. Either inflate overload
 * creates the tree and passes it to bind. bind finds each of the twenty-six required children by
 * id in a fixed order, wraps the two included sub-layouts through their own bind methods, and only
 * then calls the private constructor. The first child that is not found ends the search with a
 * NullPointerException naming that id, so a LayoutDetailBinding exists only when every child was
 * found.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/**
 * Every field is final and set once by the private constructor, so an instance always refers to
 * the one tree it was built from; inflating again yields a new, separate binding.
 */
public final class LayoutDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayoutCompat, so the layout's
   * top element must be of that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView imageBtn1;

  @NonNull
  public final AppCompatImageView imageBtn2;

  @NonNull
  public final ImageView imageBtn3;

  @NonNull
  public final ImageView imageBtn4;

  @NonNull
  public final LinearLayout layLayout;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView list0;

  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final RecyclerView list2;

  @NonNull
  public final RecyclerView list3;

  @NonNull
  public final TextView mTittle;

  /**
   * Holds a binding rather than a raw view: bind finds the view under R.id.title and passes it to
   * TitleBarBinding.bind.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final View view;

  @NonNull
  public final NestedScrollView view1;

  /**
   * Built like title: the view found under R.id.viewBack is handed to ButtonPanelBinding.bind, and
   * that nested binding is stored here.
   */
  @NonNull
  public final ButtonPanelBinding viewBack;

  private LayoutDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView imageBtn1,
      @NonNull AppCompatImageView imageBtn2, @NonNull ImageView imageBtn3,
      @NonNull ImageView imageBtn4, @NonNull LinearLayout layLayout,
      @NonNull ConstraintLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull RecyclerView list, @NonNull RecyclerView list0, @NonNull RecyclerView list1,
      @NonNull RecyclerView list2, @NonNull RecyclerView list3, @NonNull TextView mTittle,
      @NonNull TitleBarBinding title, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull View view,
      @NonNull NestedScrollView view1, @NonNull ButtonPanelBinding viewBack) {
    this.rootView = rootView;
    this.button = button;
    this.cardLayout = cardLayout;
    this.imageBtn1 = imageBtn1;
    this.imageBtn2 = imageBtn2;
    this.imageBtn3 = imageBtn3;
    this.imageBtn4 = imageBtn4;
    this.layLayout = layLayout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.list = list;
    this.list0 = list0;
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
    this.mTittle = mTittle;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.view = view;
    this.view1 = view1;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is left to the next step, which adds the tree as the parent's last child.
    View root = inflater.inflate(R.layout.layout_detail, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Each lookup stores its id in id before searching, so when a check breaks out of missingId,
    // id still names the view that was not found; the return inside the block is reached only when
    // every check passes.
    missingId: {
      id = R.id.button;
      // findChildViewById is generic, so a view that has this id but a different class fails here
      // with ClassCastException, not with the missing-view error below.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.imageBtn1;
      ImageView imageBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn1 == null) {
        break missingId;
      }

      id = R.id.imageBtn2;
      AppCompatImageView imageBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn2 == null) {
        break missingId;
      }

      id = R.id.imageBtn3;
      ImageView imageBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn3 == null) {
        break missingId;
      }

      id = R.id.imageBtn4;
      ImageView imageBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn4 == null) {
        break missingId;
      }

      id = R.id.layLayout;
      LinearLayout layLayout = ViewBindings.findChildViewById(rootView, id);
      if (layLayout == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list0;
      RecyclerView list0 = ViewBindings.findChildViewById(rootView, id);
      if (list0 == null) {
        break missingId;
      }

      id = R.id.list1;
      RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.list2;
      RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.list3;
      RecyclerView list3 = ViewBindings.findChildViewById(rootView, id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.mTittle;
      TextView mTittle = ViewBindings.findChildViewById(rootView, id);
      if (mTittle == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title bar is found as a plain View and then bound by TitleBarBinding.bind,
      // which can throw for its own missing children before tv1 through viewBack are checked.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      NestedScrollView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewBack;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }
      ButtonPanelBinding binding_viewBack = ButtonPanelBinding.bind(viewBack);

      // The root cast runs only after all lookups succeed, so a root that is not a
      // LinearLayoutCompat throws ClassCastException even when every child exists.
      return new LayoutDetailBinding((LinearLayoutCompat) rootView, button, cardLayout, imageBtn1,
          imageBtn2, imageBtn3, imageBtn4, layLayout, layout1, layout2, layout3, layout4, list,
          list0, list1, list2, list3, mTittle, binding_title, tv1, tv2, tv3, tv4, tv5, view, view1,
          binding_viewBack);
    }
    // The order of the checks decides the message: if both tv2 and tv5 are absent, id is left at
    // R.id.tv2 and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
