/*
 * Binds the item_menu layout: a ConstraintLayout root holding a topic image, a LinearLayoutCompat,
 * a RecyclerView, three text views and an included title bar wrapped as TitleBarBinding. The
 * inflate overloads create the tree and call bind. bind resolves each child by id in order and
 * either returns the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.agmnexus.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding over the included title view rather than the view itself.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final AppCompatTextView topic;

  @NonNull
  public final AppCompatTextView topicDetail;

  @NonNull
  public final AppCompatTextView topicDotstar;

  @NonNull
  public final AppCompatImageView topicImage;

  private ItemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat layout,
      @NonNull RecyclerView list, @NonNull TitleBarBinding title,
      @NonNull AppCompatTextView topic, @NonNull AppCompatTextView topicDetail,
      @NonNull AppCompatTextView topicDotstar, @NonNull AppCompatImageView topicImage) {
    this.rootView = rootView;
    this.layout = layout;
    this.list = list;
    this.title = title;
    this.topic = topic;
    this.topicDetail = topicDetail;
    this.topicDotstar = topicDotstar;
    this.topicImage = topicImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // topic_image is checked first and topicDetail last, so with topic_image and topic both
    // missing the error names topic_image.
    missingId: {
      AppCompatImageView topicImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.topic_image);
      if (topicImage == null) {
        id = R.id.topic_image;
        break missingId;
      }
      LinearLayoutCompat layout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }
      // This list and topicDetail are found by raw numeric ids; on failure that same number goes
      // to getResourceName for the message.
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297519);
      if (list == null) {
        id = 2131297519;
        break missingId;
      }
      View title = ViewBindings.findChildViewById(rootView, com.zaldevel.agmnexus.R.id.title);
      if (title == null) {
        id = com.zaldevel.agmnexus.R.id.title;
        break missingId;
      }
      // Built only after the title view passed its null check; a later failure drops it along with
      // the rest.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);
      AppCompatTextView topic = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.topic);
      if (topic == null) {
        id = R.id.topic;
        break missingId;
      }
      AppCompatTextView topicDotstar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.topic_dotstar);
      if (topicDotstar == null) {
        id = R.id.topic_dotstar;
        break missingId;
      }
      // Looked up after topicDotstar although the constructor takes it before; arguments are
      // matched by position, not by lookup order.
      AppCompatTextView topicDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131298188);
      if (topicDetail == null) {
        id = 2131298188;
        break missingId;
      }
      // The root cast throws ClassCastException unless this layout's root is a ConstraintLayout.
      return new ItemMenuBinding((ConstraintLayout) rootView, layout, list, binding_title, topic,
          topicDetail, topicDotstar, topicImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
