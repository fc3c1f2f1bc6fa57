/*
 * Binds the children of a row layout to typed fields so callers can reach them without repeated
 * lookups. The inflate methods inflate the layout and pass the new root to bind. bind looks up
 * each required child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root must be a LinearLayout; it is kept privately and returned
 * by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding implements ViewBinding {
   private final LinearLayout rootLayout;

   public final AppCompatTextView titleText;
   public final AppCompatImageView iconImage;
   public final LinearLayout contentLayout;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView valueText;

   /**
    * Private, so bind is the only way to get an instance, and bind passes only views it has
    * already null-checked.
    */
   private ItemRowBinding(LinearLayout rootLayout, AppCompatTextView titleText, AppCompatImageView iconImage, LinearLayout contentLayout, AppCompatTextView subtitleText, AppCompatTextView valueText) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.contentLayout = contentLayout;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
   }

   /**
    * Each lookup runs only after the previous one succeeded, so when several views are absent the
    * exception names the earliest one in this order. A view that exists but has the wrong class
    * makes its cast throw ClassCastException instead.
    */
   public static ItemRowBinding bind(View rootView) {
      // Holds the id of the child view currently being looked up, for the error message.
      int missingId = 2131296479;
      AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131296479);
      if (titleText != null) {
         // The id is set before the lookup, so if iconImage comes back null the fall-through below
         // reports 2131296945 rather than the title's id.
         missingId = 2131296945;
         AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296945);
         if (iconImage != null) {
            missingId = 2131297053;
            LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297053);
            if (contentLayout != null) {
               missingId = 2131297868;
               AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297868);
               if (subtitleText != null) {
                  missingId = 2131298006;
                  AppCompatTextView valueText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298006);
                  if (valueText != null) {
                     // The root is cast only here, so a root that is not a LinearLayout passes
                     // every lookup and then throws ClassCastException.
                     return new ItemRowBinding((LinearLayout)rootView, titleText, iconImage, contentLayout, subtitleText, valueText);
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName throws
      // Resources.NotFoundException if missingId is not a known resource.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ItemRowBinding inflate(LayoutInflater inflater) {
      // With a null parent, the inflated root gets no layout params from a container and is never
      // attached.
      return inflate(inflater, null, false);
   }

   public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the parent only supplies layout params and the explicit addView
      // below does the attaching. parent must be non-null whenever attachToParent is true.
      View root = inflater.inflate(2131493071, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootLayout;
   }
}
