/*
 * Binds a layout with a ConstraintLayout root that holds a title text, two buttons, a divider view
 * and a UserInfoViewPager. inflate inflates the layout and calls bind, which looks each child up
 * by id in a fixed order. bind throws a NullPointerException naming the first id it cannot find,
 * and getRoot returns the root passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.ui.view.UserInfoViewPager;

public final class UserInfoBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;
   public final AppCompatTextView titleText;
   public final AppCompatButton cancelButton;
   public final AppCompatButton confirmButton;
   /**
    * Kept as a plain View with no cast, so any view class carrying this id is accepted.
    */
   public final View dividerView;
   /**
    * The cast at lookup requires the view under this id to be a UserInfoViewPager or a subclass.
    */
   public final UserInfoViewPager userInfoPager;

   /**
    * Private; bind is the only caller, and it passes only views it has null-checked.
    */
   private UserInfoBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatButton cancelButton, AppCompatButton confirmButton, View dividerView, UserInfoViewPager userInfoPager) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.cancelButton = cancelButton;
      this.confirmButton = confirmButton;
      this.dividerView = dividerView;
      this.userInfoPager = userInfoPager;
   }

   /**
    * Lookups run in a fixed order and stop at the first null. For example, with the title and
    * cancelButton found but confirmButton absent, missingId is 2131296486 at the throw.
    */
   public static UserInfoBinding bind(View rootView) {
      // Holds the id of the child view currently being looked up, for the error message.
      int missingId = 2131296382;
      AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131296382);
      if (titleText != null) {
         missingId = 2131296476;
         AppCompatButton cancelButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, 2131296476);
         if (cancelButton != null) {
            missingId = 2131296486;
            AppCompatButton confirmButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, 2131296486);
            if (confirmButton != null) {
               missingId = 2131297131;
               // No cast here, so this step can fail only when the view is absent, never because
               // of its type.
               View dividerView = ViewBindings.findChildViewById(rootView, 2131297131);
               if (dividerView != null) {
                  missingId = 2131298343;
                  UserInfoViewPager userInfoPager = (UserInfoViewPager)ViewBindings.findChildViewById(rootView, 2131298343);
                  if (userInfoPager != null) {
                     // The root is cast only here, so a root that is not a ConstraintLayout passes
                     // every lookup and then throws ClassCastException.
                     return new UserInfoBinding((ConstraintLayout)rootView, titleText, cancelButton, confirmButton, dividerView, userInfoPager);
                  }
               }
            }
         }
      }

      // Reached only after a null lookup. getResourceName throws Resources.NotFoundException if
      // missingId is not a known resource.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static UserInfoBinding inflate(LayoutInflater inflater) {
      // With a null parent, the root gets no container layout params and is never attached.
      return inflate(inflater, null, false);
   }

   public static UserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the parent only supplies layout params. parent must be non-null
      // when attachToParent is true, because addView is then called on it.
      View root = inflater.inflate(2131493008, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
