/*
 * Holds typed references into the fragment_detail layout: a LinearLayout root, two
 * ConstraintLayout sections, three text views, a WebView and a nested TitleBarBinding for the
 * included title bar. The inflate overloads build the tree and hand it to bind. bind resolves each
 * child by id in a fixed order and throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevel.agmnexus.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Not a view but a nested binding, which bind builds from the view carrying the app's title id.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final AppCompatTextView textIntro;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final TextView textUrl;

  @NonNull
  public final WebView web;

  private FragmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutTop,
      @NonNull TitleBarBinding title, @NonNull AppCompatTextView textIntro,
      @NonNull AppCompatTextView textTitle, @NonNull TextView textUrl, @NonNull WebView web) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.title = title;
    this.textIntro = textIntro;
    this.textTitle = textTitle;
    this.textUrl = textUrl;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attaching is done separately,
    // so the method can always return a binding for this layout's root.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // Lookups run in the order below, which decides the reported id when several are missing: with
    // layout_top and web both absent, the message names layout_top.
    missingId: {
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
      if (layoutBottom == null) {
        id = R.id.layout_bottom;
        break missingId;
      }
      ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_top);
      if (layoutTop == null) {
        id = R.id.layout_top;
        break missingId;
      }
      // This id comes from the app's R.
      View title = ViewBindings.findChildViewById(rootView, com.zaldevel.agmnexus.R.id.title);
      if (title == null) {
        id = com.zaldevel.agmnexus.R.id.title;
        break missingId;
      }
      // The title view is bound as its own layout only after it is found, so TitleBarBinding.bind
      // never receives null; a view missing later still aborts the whole bind after this nested
      // binding was made.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);
      AppCompatTextView textIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_intro);
      if (textIntro == null) {
        id = R.id.text_intro;
        break missingId;
      }
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        id = R.id.text_title;
        break missingId;
      }
      TextView textUrl = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_url);
      if (textUrl == null) {
        id = R.id.text_url;
        break missingId;
      }
      WebView web = (WebView) ViewBindings.findChildViewById(rootView, R.id.web);
      if (web == null) {
        id = R.id.web;
        break missingId;
      }
      // The casts require the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new FragmentDetailBinding((LinearLayout) rootView, layoutBottom, layoutTop,
          binding_title, textIntro, textTitle, textUrl, web);
    }
    // Builds the message from the resource name, such as package:id/web, rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
