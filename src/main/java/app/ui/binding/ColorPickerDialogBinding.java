/*
 * Collects the views of a LinearLayout-rooted layout built around a ColorPickerView with a
 * BrightnessSlideBar, a preview ConstraintLayout, two text views and two plain views. The
 * one-argument inflate forwards to the three-argument one with a null parent and no attachment,
 * and either way the inflated root goes through bind. bind checks the seven ids one after another.
 * It builds the binding only when all are present and otherwise throws a NullPointerException
 * naming the missing id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class ColorPickerDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with this
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrightnessSlideBar sliderBrightness;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final ConstraintLayout layoutPreview;

  /**
   * Typed only as View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  private ColorPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessSlideBar sliderBrightness, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull ColorPickerView colorPicker,
      @NonNull ConstraintLayout layoutPreview, @NonNull View viewFirst, @NonNull View viewSecond) {
    this.rootView = rootView;
    this.sliderBrightness = sliderBrightness;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.colorPicker = colorPicker;
    this.layoutPreview = layoutPreview;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; parent only informs its layout
    // params.
    View root = inflater.inflate(2131493068, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block; the only other exit is the return at its
    // end.
    missingId: {
      id = 2131296434;
      BrightnessSlideBar sliderBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sliderBrightness == null) {
        break missingId;
      }

      id = 2131296531;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131296532;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131296649;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = 2131297053;
      // Only the preview container itself is bound; its children get no fields here.
      ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = 2131298320;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = 2131298321;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ColorPickerDialogBinding((LinearLayout) rootView, sliderBrightness, textFirst,
          textSecond, colorPicker, layoutPreview, viewFirst, viewSecond);
    }
    // id still holds the value of the failed lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
