/*
 * Binds the fragment_player layout: a ConstraintLayout root with nested ConstraintLayout
 * containers, previous, play and next image buttons, two FrameLayouts, a cover image, two
 * CircularSeekBar controls and five text views. bind resolves these children one by one in a fixed
 * order and either constructs the binding with all nineteen public fields set or throws naming the
 * first missing id. inflate creates the tree from the layout resource and then defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CircularSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); it is the same object that bind also stores as
   * containerCover.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout camo;

  @NonNull
  public final ConstraintLayout containerControl;

  /**
   * Not a separate child: bind fills it with the root itself, so containerCover and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout containerCover;

  @NonNull
  public final ConstraintLayout containerInfo;

  @NonNull
  public final ConstraintLayout containerProgress;

  /**
   * Looked up by a raw numeric id, and checked last of all the views.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameNext;

  @NonNull
  public final FrameLayout framePrev;

  @NonNull
  public final AppCompatImageButton imageNext;

  @NonNull
  public final AppCompatImageView imagePic;

  @NonNull
  public final AppCompatImageButton imagePlay;

  @NonNull
  public final AppCompatImageButton imagePre;

  /**
   * Typed as the app's CircularSeekBar, so the layout must use that class for this id, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CircularSeekBar seekbarPitch;

  @NonNull
  public final CircularSeekBar seekbarVolume;

  @NonNull
  public final AppCompatTextView textAlbum;

  @NonNull
  public final AppCompatTextView textCurrentTime;

  @NonNull
  public final AppCompatTextView textLyrics;

  @NonNull
  public final AppCompatTextView textSinger;

  @NonNull
  public final AppCompatTextView textTotalTime;

  /**
   * Private; the parameter list must match the argument order used in bind, where several
   * ConstraintLayout and AppCompatTextView arguments of the same type sit side by side and would
   * swap silently if reordered.
   */
  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout camo, @NonNull ConstraintLayout containerControl,
      @NonNull ConstraintLayout containerCover, @NonNull ConstraintLayout containerInfo,
      @NonNull ConstraintLayout containerProgress,
      @NonNull View divider, @NonNull FrameLayout frameNext, @NonNull FrameLayout framePrev,
      @NonNull AppCompatImageButton imageNext, @NonNull AppCompatImageView imagePic,
      @NonNull AppCompatImageButton imagePlay, @NonNull AppCompatImageButton imagePre,
      @NonNull CircularSeekBar seekbarPitch, @NonNull CircularSeekBar seekbarVolume,
      @NonNull AppCompatTextView textAlbum, @NonNull AppCompatTextView textCurrentTime,
      @NonNull AppCompatTextView textLyrics, @NonNull AppCompatTextView textSinger,
      @NonNull AppCompatTextView textTotalTime) {
    this.rootView = rootView;
    this.camo = camo;
    this.containerControl = containerControl;
    this.containerCover = containerCover;
    this.containerInfo = containerInfo;
    this.containerProgress = containerProgress;
    this.divider = divider;
    this.frameNext = frameNext;
    this.framePrev = framePrev;
    this.imageNext = imageNext;
    this.imagePic = imagePic;
    this.imagePlay = imagePlay;
    this.imagePre = imagePre;
    this.seekbarPitch = seekbarPitch;
    this.seekbarVolume = seekbarVolume;
    this.textAlbum = textAlbum;
    this.textCurrentTime = textCurrentTime;
    this.textLyrics = textLyrics;
    this.textSinger = textSinger;
    this.textTotalTime = textTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // Lookup order decides which id is reported when several are missing: the image buttons come
    // first and the divider last, so with image_play and text_lyrics both absent the message names
    // image_play.
    missingId: {
      AppCompatImageButton imageNext = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.image_next);
      if (imageNext == null) {
        id = R.id.image_next;
        break missingId;
      }
      AppCompatImageButton imagePlay = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.image_play);
      if (imagePlay == null) {
        id = R.id.image_play;
        break missingId;
      }
      AppCompatImageButton imagePre = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.image_pre);
      if (imagePre == null) {
        id = R.id.image_pre;
        break missingId;
      }
      // Each lookup searches the full subtree of every child of the root, so nesting depth does
      // not matter, only that the id exists somewhere below the root.
      FrameLayout frameNext = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_next);
      if (frameNext == null) {
        id = R.id.frame_next;
        break missingId;
      }
      FrameLayout framePrev = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_prev);
      if (framePrev == null) {
        id = R.id.frame_prev;
        break missingId;
      }
      // camo is checked before the other containers and kept apart from containerCover, which is
      // the root.
      ConstraintLayout camo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.camo);
      if (camo == null) {
        id = R.id.camo;
        break missingId;
      }
      ConstraintLayout containerControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_control);
      if (containerControl == null) {
        id = R.id.container_control;
        break missingId;
      }
      AppCompatImageView imagePic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_pic);
      if (imagePic == null) {
        id = R.id.image_pic;
        break missingId;
      }
      // The root view is also exposed as containerCover.
      ConstraintLayout containerCover = (ConstraintLayout) rootView;
      ConstraintLayout containerInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_info);
      if (containerInfo == null) {
        id = R.id.container_info;
        break missingId;
      }
      ConstraintLayout containerProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_progress);
      if (containerProgress == null) {
        id = R.id.container_progress;
        break missingId;
      }
      // Both seek bars are cast to CircularSeekBar; a plain SeekBar with this id would fail the
      // cast rather than the null check.
      CircularSeekBar seekbarPitch = (CircularSeekBar) ViewBindings.findChildViewById(rootView, R.id.seekbar_pitch);
      if (seekbarPitch == null) {
        id = R.id.seekbar_pitch;
        break missingId;
      }
      CircularSeekBar seekbarVolume = (CircularSeekBar) ViewBindings.findChildViewById(rootView, R.id.seekbar_volume);
      if (seekbarVolume == null) {
        id = R.id.seekbar_volume;
        break missingId;
      }
      AppCompatTextView textAlbum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_album);
      if (textAlbum == null) {
        id = R.id.text_album;
        break missingId;
      }
      AppCompatTextView textCurrentTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_current_time);
      if (textCurrentTime == null) {
        id = R.id.text_current_time;
        break missingId;
      }
      AppCompatTextView textLyrics = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_lyrics);
      if (textLyrics == null) {
        id = R.id.text_lyrics;
        break missingId;
      }
      AppCompatTextView textSinger = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_singer);
      if (textSinger == null) {
        id = R.id.text_singer;
        break missingId;
      }
      AppCompatTextView textTotalTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_total_time);
      if (textTotalTime == null) {
        id = R.id.text_total_time;
        break missingId;
      }
      // The divider is the one view here found by a raw numeric id; that same number goes to
      // getResourceName if it is absent.
      View divider = ViewBindings.findChildViewById(rootView, 2131298320);
      if (divider == null) {
        id = 2131298320;
        break missingId;
      }
      // rootView is in effect passed twice: once as the root and once as containerCover, through
      // the earlier cast.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, camo, containerControl,
          containerCover, containerInfo, containerProgress, divider, frameNext,
          framePrev, imageNext, imagePic, imagePlay, imagePre, seekbarPitch, seekbarVolume,
          textAlbum, textCurrentTime, textLyrics, textSinger, textTotalTime);
    }
    // The message carries the resource name, such as package:id/seekbar_pitch, instead of the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
