/*
 * Binds a large panel with a ConstraintLayout root to typed fields. These cover buttons, status
 * images, nested layouts and rows, four radio buttons with their group, three progress views, a
 * nested binding for an included child, and many text views. inflate inflates the layout and
 * passes its root to bind. bind walks one deeply nested chain of id lookups in a fixed order,
 * updating missingId before each, and constructs the binding only when every step succeeded. Any
 * null lookup drops out of the whole chain into a single NullPointerException naming the id that
 * failed, and the root, cast last, is what getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.view.ArcProgressView;
import com.zaldevel.agmnexus.view.MessageView;
import com.zaldevel.agmnexus.view.RoundProgress2View;

/**
 * Every public field is final and set once by the private constructor, so a binding never switches
 * to other views. Each inflate or bind call yields a separate binding.
 */
public final class ProgressPanelBinding implements ViewBinding {
   /**
    * Kept private and reached only through getRoot. It is the same object that bind received as
    * rootView.
    */
   private final ConstraintLayout rootLayout;

   /**
    * This is the first view bind looks for, so a layout lacking it reports this id even when later
    * views are also absent.
    */
   public final AppCompatButton backButton;
   public final LinearLayout panelLayout;
   public final AppCompatImageView iconImage;
   public final AppCompatButton actionButton;
   /**
    * statusImage through wifiImage are five AppCompatImageView lookups in a row. Each cast needs
    * an AppCompatImageView or a subclass under its id.
    */
   public final AppCompatImageView statusImage;
   public final AppCompatImageView signalImage;
   public final AppCompatImageView batteryImage;
   public final AppCompatImageView bluetoothImage;
   public final AppCompatImageView wifiImage;
   /**
    * This is the same numeric id that ItemRowBinding uses for contentLayout. Each lookup searches
    * only below its own binding's root, so the two layouts do not clash, but here the view must be
    * a FrameLayout.
    */
   public final FrameLayout contentFrame;
   /**
    * headerLayout, bodyLayout and footerLayout are each found by id anywhere below the root, not
    * only among its direct children, so moving them deeper in the hierarchy keeps them bound.
    */
   public final ConstraintLayout headerLayout;
   public final NestedScrollView scrollView;
   public final ConstraintLayout bodyLayout;
   /**
    * LinearLayoutCompat does not extend LinearLayout, so the view under this id, and under the
    * bottomBar and toolbar ids, must really be a LinearLayoutCompat or the cast throws.
    */
   public final LinearLayoutCompat topBar;
   public final ConstraintLayout footerLayout;
   public final LinearLayoutCompat bottomBar;
   /**
    * firstRow through fourthRow are matched by their own ids, not by position, so reordering them
    * in the layout does not change which field gets which row.
    */
   public final LinearLayout firstRow;
   public final LinearLayout secondRow;
   public final LinearLayout thirdRow;
   public final LinearLayout fourthRow;
   public final LinearLayoutCompat toolbar;
   public final LinearLayout detailLayout;
   public final MessageView messageView;
   public final RadioButton radioOne;
   public final RadioButton radioTwo;
   public final RadioButton radioThree;
   public final RadioButton radioFour;
   /**
    * The group is found by its own id, separately from radioOne to radioFour. bind never checks
    * that those buttons sit inside this group.
    */
   public final RadioGroup radioGroup;
   /**
    * roundProgress and the two ArcProgressView fields hold the layout's own view classes. Each
    * cast needs that exact class or a subclass under its id.
    */
   public final RoundProgress2View roundProgress;
   public final ArcProgressView arcProgress;
   public final ArcProgressView arcProgressAlt;
   /**
    * Holds a nested binding, not a View. bind finds the included child by id, passes it to
    * ItemSportRecordBinding.bind and keeps only the result.
    */
   public final ItemSportRecordBinding includedPanel;
   /**
    * This is the one field whose id is referenced by name instead of by a numeric literal.
    */
   public final TextView titleText;
   public final TextView subtitleText;
   public final AppCompatTextView labelOne;
   public final AppCompatTextView labelTwo;
   public final AppCompatTextView labelThree;
   public final TextView valueOne;
   public final AppCompatTextView valueTwo;
   public final AppCompatTextView valueThree;
   public final AppCompatTextView valueFour;
   public final AppCompatTextView valueFive;
   public final TextView valueSix;
   public final TextView hintText;
   /**
    * captionOne to captionEight are the last eight lookups, in that order. A caption is reported
    * as missing only when every earlier view was found.
    */
   public final AppCompatTextView captionOne;
   public final AppCompatTextView captionTwo;
   public final AppCompatTextView captionThree;
   public final AppCompatTextView captionFour;
   public final AppCompatTextView captionFive;
   public final AppCompatTextView captionSix;
   public final AppCompatTextView captionSeven;
   public final AppCompatTextView captionEight;

   /**
    * Parameters arrive in the same order in which bind finds the views. Many share a type, so
    * swapping two same-typed arguments would still compile and silently bind the wrong views to
    * each field.
    */
   private ProgressPanelBinding(ConstraintLayout rootLayout, AppCompatButton backButton, LinearLayout panelLayout, AppCompatImageView iconImage, AppCompatButton actionButton, AppCompatImageView statusImage, AppCompatImageView signalImage, AppCompatImageView batteryImage, AppCompatImageView bluetoothImage, AppCompatImageView wifiImage, FrameLayout contentFrame, ConstraintLayout headerLayout, NestedScrollView scrollView, ConstraintLayout bodyLayout, LinearLayoutCompat topBar, ConstraintLayout footerLayout, LinearLayoutCompat bottomBar, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow, LinearLayoutCompat toolbar, LinearLayout detailLayout, MessageView messageView, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour, RadioGroup radioGroup, RoundProgress2View roundProgress, ArcProgressView arcProgress, ArcProgressView arcProgressAlt, ItemSportRecordBinding includedPanel, TextView titleText, TextView subtitleText, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, TextView valueOne, AppCompatTextView valueTwo, AppCompatTextView valueThree, AppCompatTextView valueFour, AppCompatTextView valueFive, TextView valueSix, TextView hintText, AppCompatTextView captionOne, AppCompatTextView captionTwo, AppCompatTextView captionThree, AppCompatTextView captionFour, AppCompatTextView captionFive, AppCompatTextView captionSix, AppCompatTextView captionSeven, AppCompatTextView captionEight) {
      this.rootLayout = rootLayout;
      this.backButton = backButton;
      this.panelLayout = panelLayout;
      this.iconImage = iconImage;
      this.actionButton = actionButton;
      this.statusImage = statusImage;
      this.signalImage = signalImage;
      this.batteryImage = batteryImage;
      this.bluetoothImage = bluetoothImage;
      this.wifiImage = wifiImage;
      this.contentFrame = contentFrame;
      this.headerLayout = headerLayout;
      this.scrollView = scrollView;
      this.bodyLayout = bodyLayout;
      this.topBar = topBar;
      this.footerLayout = footerLayout;
      this.bottomBar = bottomBar;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.thirdRow = thirdRow;
      this.fourthRow = fourthRow;
      this.toolbar = toolbar;
      this.detailLayout = detailLayout;
      this.messageView = messageView;
      this.radioOne = radioOne;
      this.radioTwo = radioTwo;
      this.radioThree = radioThree;
      this.radioFour = radioFour;
      this.radioGroup = radioGroup;
      this.roundProgress = roundProgress;
      this.arcProgress = arcProgress;
      this.arcProgressAlt = arcProgressAlt;
      this.includedPanel = includedPanel;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.valueOne = valueOne;
      this.valueTwo = valueTwo;
      this.valueThree = valueThree;
      this.valueFour = valueFour;
      this.valueFive = valueFive;
      this.valueSix = valueSix;
      this.hintText = hintText;
      this.captionOne = captionOne;
      this.captionTwo = captionTwo;
      this.captionThree = captionThree;
      this.captionFour = captionFour;
      this.captionFive = captionFive;
      this.captionSix = captionSix;
      this.captionSeven = captionSeven;
      this.captionEight = captionEight;
   }

   /**
    * Each lookup sits inside the previous lookup's null check, so the chain stops at the first
    * absent view, and reaching the return means every required view was found. A view that exists
    * under an id but has the wrong class causes ClassCastException rather than
    * NullPointerException.
    */
   public static ProgressPanelBinding bind(View rootView) {
      // Holds the id of the child view currently being looked up, for the error message.
      int missingId = 2131296447;
      // If backButton is null, missingId still holds its initial value 2131296447 and control goes
      // straight to the throw at the end.
      AppCompatButton backButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, 2131296447);
      if (backButton != null) {
         // Assigning the next id before each lookup is what lets one shared throw name the right
         // view. With backButton found and panelLayout null, missingId is 2131296858 when control
         // falls through.
         missingId = 2131296858;
         LinearLayout panelLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131296858);
         if (panelLayout != null) {
            missingId = 2131296914;
            AppCompatImageView iconImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296914);
            if (iconImage != null) {
               missingId = 2131296938;
               AppCompatButton actionButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, 2131296938);
               if (actionButton != null) {
                  missingId = 2131296985;
                  AppCompatImageView statusImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296985);
                  if (statusImage != null) {
                     missingId = 2131296986;
                     AppCompatImageView signalImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296986);
                     if (signalImage != null) {
                        missingId = 2131296988;
                        AppCompatImageView batteryImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296988);
                        if (batteryImage != null) {
                           missingId = 2131296989;
                           AppCompatImageView bluetoothImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296989);
                           if (bluetoothImage != null) {
                              missingId = 2131296990;
                              AppCompatImageView wifiImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296990);
                              if (wifiImage != null) {
                                 missingId = 2131297053;
                                 FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131297053);
                                 if (contentFrame != null) {
                                    missingId = 2131297077;
                                    ConstraintLayout headerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131297077);
                                    if (headerLayout != null) {
                                       missingId = 2131297116;
                                       NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(rootView, 2131297116);
                                       if (scrollView != null) {
                                          missingId = 2131297124;
                                          ConstraintLayout bodyLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131297124);
                                          if (bodyLayout != null) {
                                             missingId = 2131297190;
                                             LinearLayoutCompat topBar = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131297190);
                                             if (topBar != null) {
                                                missingId = 2131297195;
                                                ConstraintLayout footerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131297195);
                                                if (footerLayout != null) {
                                                   missingId = 2131297197;
                                                   LinearLayoutCompat bottomBar = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131297197);
                                                   if (bottomBar != null) {
                                                      missingId = 2131297207;
                                                      LinearLayout firstRow = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297207);
                                                      if (firstRow != null) {
                                                         missingId = 2131297216;
                                                         LinearLayout secondRow = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297216);
                                                         if (secondRow != null) {
                                                            missingId = 2131297217;
                                                            LinearLayout thirdRow = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297217);
                                                            if (thirdRow != null) {
                                                               missingId = 2131297218;
                                                               LinearLayout fourthRow = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297218);
                                                               if (fourthRow != null) {
                                                                  missingId = 2131297222;
                                                                  LinearLayoutCompat toolbar = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131297222);
                                                                  if (toolbar != null) {
                                                                     missingId = 2131297274;
                                                                     LinearLayout detailLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297274);
                                                                     if (detailLayout != null) {
                                                                        missingId = 2131297347;
                                                                        MessageView messageView = (MessageView)ViewBindings.findChildViewById(rootView, 2131297347);
                                                                        if (messageView != null) {
                                                                           missingId = 2131297497;
                                                                           // The four RadioButtons are bound by separate ids,
                                                                           // and the binding stores no selection. Checked state
                                                                           // has to be read from the buttons or from
                                                                           // radioGroup.
                                                                           RadioButton radioOne = (RadioButton)ViewBindings.findChildViewById(rootView, 2131297497);
                                                                           if (radioOne != null) {
                                                                              missingId = 2131297498;
                                                                              RadioButton radioTwo = (RadioButton)ViewBindings.findChildViewById(rootView, 2131297498);
                                                                              if (radioTwo != null) {
                                                                                 missingId = 2131297499;
                                                                                 RadioButton radioThree = (RadioButton)ViewBindings.findChildViewById(rootView, 2131297499);
                                                                                 if (radioThree != null) {
                                                                                    missingId = 2131297500;
                                                                                    RadioButton radioFour = (RadioButton)ViewBindings.findChildViewById(rootView, 2131297500);
                                                                                    if (radioFour != null) {
                                                                                       missingId = 2131297501;
                                                                                       // Looked up only after all four buttons; if any
                                                                                       // button is absent, the group is never checked.
                                                                                       RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(rootView, 2131297501);
                                                                                       if (radioGroup != null) {
                                                                                          missingId = 2131297558;
                                                                                          RoundProgress2View roundProgress = (RoundProgress2View)ViewBindings.findChildViewById(rootView, 2131297558);
                                                                                          if (roundProgress != null) {
                                                                                             missingId = 2131297559;
                                                                                             ArcProgressView arcProgress = (ArcProgressView)ViewBindings.findChildViewById(rootView, 2131297559);
                                                                                             if (arcProgress != null) {
                                                                                                missingId = 2131297560;
                                                                                                // Same class as arcProgress but a distinct id, so
                                                                                                // the two fields refer to different views.
                                                                                                ArcProgressView arcProgressAlt = (ArcProgressView)ViewBindings.findChildViewById(rootView, 2131297560);
                                                                                                if (arcProgressAlt != null) {
                                                                                                   missingId = 2131297696;
                                                                                                   // Kept as a plain View without a cast, because only
                                                                                                   // the nested binding built from it is stored.
                                                                                                   View includedPanelView = ViewBindings.findChildViewById(rootView, 2131297696);
                                                                                                   if (includedPanelView != null) {
                                                                                                      // The nested binding is built here, in the middle of
                                                                                                      // the chain. If this call throws, none of the text
                                                                                                      // views after it are looked up, and that exception
                                                                                                      // surfaces instead of this method's.
                                                                                                      ItemSportRecordBinding includedPanel = ItemSportRecordBinding.bind(includedPanelView);
                                                                                                      // This id comes from the app's R.
                                                                                                      missingId = com.zaldevel.agmnexus.R.id.top;
                                                                                                      TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, com.zaldevel.agmnexus.R.id.top);
                                                                                                      if (titleText != null) {
                                                                                                         missingId = 2131297857;
                                                                                                         TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, 2131297857);
                                                                                                         if (subtitleText != null) {
                                                                                                            missingId = 2131297908;
                                                                                                            AppCompatTextView labelOne = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297908);
                                                                                                            if (labelOne != null) {
                                                                                                               missingId = 2131297909;
                                                                                                               AppCompatTextView labelTwo = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297909);
                                                                                                               if (labelTwo != null) {
                                                                                                                  missingId = 2131297918;
                                                                                                                  AppCompatTextView labelThree = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297918);
                                                                                                                  if (labelThree != null) {
                                                                                                                     missingId = 2131297951;
                                                                                                                     // A TextView cast accepts a TextView or any
                                                                                                                     // subclass, unlike the AppCompatTextView casts
                                                                                                                     // around it, which reject a plain TextView.
                                                                                                                     TextView valueOne = (TextView)ViewBindings.findChildViewById(rootView, 2131297951);
                                                                                                                     if (valueOne != null) {
                                                                                                                        missingId = 2131297978;
                                                                                                                        AppCompatTextView valueTwo = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297978);
                                                                                                                        if (valueTwo != null) {
                                                                                                                           missingId = 2131297979;
                                                                                                                           AppCompatTextView valueThree = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297979);
                                                                                                                           if (valueThree != null) {
                                                                                                                              missingId = 2131297982;
                                                                                                                              AppCompatTextView valueFour = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297982);
                                                                                                                              if (valueFour != null) {
                                                                                                                                 missingId = 2131298129;
                                                                                                                                 AppCompatTextView valueFive = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298129);
                                                                                                                                 if (valueFive != null) {
                                                                                                                                    missingId = 2131298130;
                                                                                                                                    TextView valueSix = (TextView)ViewBindings.findChildViewById(rootView, 2131298130);
                                                                                                                                    if (valueSix != null) {
                                                                                                                                       missingId = 2131298140;
                                                                                                                                       TextView hintText = (TextView)ViewBindings.findChildViewById(rootView, 2131298140);
                                                                                                                                       if (hintText != null) {
                                                                                                                                          missingId = 2131298155;
                                                                                                                                          AppCompatTextView captionOne = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298155);
                                                                                                                                          if (captionOne != null) {
                                                                                                                                             missingId = 2131298157;
                                                                                                                                             AppCompatTextView captionTwo = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298157);
                                                                                                                                             if (captionTwo != null) {
                                                                                                                                                missingId = 2131298162;
                                                                                                                                                AppCompatTextView captionThree = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298162);
                                                                                                                                                if (captionThree != null) {
                                                                                                                                                   missingId = 2131298164;
                                                                                                                                                   AppCompatTextView captionFour = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298164);
                                                                                                                                                   if (captionFour != null) {
                                                                                                                                                      missingId = 2131298165;
                                                                                                                                                      AppCompatTextView captionFive = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298165);
                                                                                                                                                      if (captionFive != null) {
                                                                                                                                                         missingId = 2131298166;
                                                                                                                                                         AppCompatTextView captionSix = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298166);
                                                                                                                                                         if (captionSix != null) {
                                                                                                                                                            missingId = 2131298293;
                                                                                                                                                            AppCompatTextView captionSeven = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298293);
                                                                                                                                                            if (captionSeven != null) {
                                                                                                                                                               missingId = 2131298294;
                                                                                                                                                               // The last lookup; the chain reaches the constructor
                                                                                                                                                               // only when captionEight is found too.
                                                                                                                                                               AppCompatTextView captionEight = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131298294);
                                                                                                                                                               if (captionEight != null) {
                                                                                                                                                                  // The root is cast only here, so a root that is not
                                                                                                                                                                  // a ConstraintLayout passes every lookup and then
                                                                                                                                                                  // throws ClassCastException.
                                                                                                                                                                  return new ProgressPanelBinding((ConstraintLayout)rootView, backButton, panelLayout, iconImage, actionButton, statusImage, signalImage, batteryImage, bluetoothImage, wifiImage, contentFrame, headerLayout, scrollView, bodyLayout, topBar, footerLayout, bottomBar, firstRow, secondRow, thirdRow, fourthRow, toolbar, detailLayout, messageView, radioOne, radioTwo, radioThree, radioFour, radioGroup, roundProgress, arcProgress, arcProgressAlt, includedPanel, titleText, subtitleText, labelOne, labelTwo, labelThree, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, hintText, captionOne, captionTwo, captionThree, captionFour, captionFive, captionSix, captionSeven, captionEight);
                                                                                                                                                               }
                                                                                                                                                            }
                                                                                                                                                         }
                                                                                                                                                      }
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Runs only after a null lookup. getResourceName returns the full package:type/entry name
      // and throws Resources.NotFoundException for an unknown id.
      String resourceName = rootView.getResources().getResourceName(missingId);
      // The message is the fixed prefix followed by that full resource name, so the failing view
      // can be found without decoding the number.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Convenience form: with no parent, the root gets no container layout params and is not
    * attached.
    */
   public static ProgressPanelBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ProgressPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the parent only supplies layout params and attaching is left to
      // the explicit addView below.
      View root = inflater.inflate(2131492982, parent, false);
      // When attachToParent is true, parent must be non-null. The root is added before bind runs.
      if (attachToParent) {
         parent.addView(root);
      }

      // The returned binding's getRoot is this same root, and bind throws if the inflated layout
      // lacks any required id.
      return bind(root);
   }

   /**
    * Narrows the ViewBinding return type from View to ConstraintLayout, so callers need no cast.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
