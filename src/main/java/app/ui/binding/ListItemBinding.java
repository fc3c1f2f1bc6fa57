/*
 * Binds the icon, name and detail views of a list item layout to typed fields, and also exposes
 * the LinearLayout root as containerLayout. inflate inflates the layout and passes the root to
 * bind, which looks the children up in order and throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
   private final LinearLayout rootLayout;

   public final AppCompatImageView iconImage;
   public final LinearLayout containerLayout;
   public final AppCompatTextView nameText;
   /**
    * Typed as plain TextView, so the view under this id may be a TextView or any subclass such as
    * AppCompatTextView.
    */
   public final TextView detailText;

   private ListItemBinding(LinearLayout rootLayout, AppCompatImageView iconImage, LinearLayout containerLayout, AppCompatTextView nameText, TextView detailText) {
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.containerLayout = containerLayout;
      this.nameText = nameText;
      this.detailText = detailText;
   }

   public static ListItemBinding bind(View rootView) {
      // Holds the id of the child view currently being looked up, for the error message.
      int missingId = 2131296951;
      AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296951);
      if (iconImage != null) {
         // The root view itself doubles as the container layout.
         LinearLayout containerLayout = (LinearLayout)rootView;
         missingId = 2131298014;
         AppCompatTextView nameText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298014);
         if (nameText != null) {
            missingId = 2131298022;
            TextView detailText = (TextView)ViewBindings.findChildViewById(rootView, 2131298022);
            if (detailText != null) {
               // rootLayout and containerLayout receive the same object, so getRoot() ==
               // containerLayout.
               return new ListItemBinding((LinearLayout)rootView, iconImage, containerLayout, nameText, detailText);
            }
         }
      }

      // Only a null lookup leads here, and missingId then holds the id of that lookup.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * This class has only the three-argument form; a caller with no container passes null and
    * false.
    */
   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131493114, parent, false);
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
