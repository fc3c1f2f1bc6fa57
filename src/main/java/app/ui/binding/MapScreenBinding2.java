/*
 * Holds typed references to a map screen's views under a ConstraintLayout root: an AMapView, a
 * Play services MapView, a GoogleMapView, three image buttons, several image views and many text
 * views. Only bind creates it, from a root view the caller already has. bind checks sixteen
 * children through the shared id variable and labeled block, then checks eleven more whose ids
 * come from R constants and which throw on their own. Either way a miss produces a
 * NullPointerException naming the view's resource name, and on success every view field holds a
 * non-null view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.AMapView;
import com.zaldevel.agmnexus.view.GoogleMapView;

public final class MapScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom map view class. A view of another class at this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AMapView amapView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final ConstraintLayout controlContainer;

  /**
   * The library's MapView, located like any other child. Nothing in this class calls its lifecycle
   * methods, so whoever holds the binding has to forward them.
   */
  @NonNull
  public final MapView googleMapView;

  @NonNull
  public final GoogleMapView baiduMapView;

  @NonNull
  public final AppCompatImageButton zoomInButton;

  @NonNull
  public final AppCompatImageView locateIcon;

  @NonNull
  public final AppCompatImageButton zoomOutButton;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView unitText;

  public final ConstraintLayout googleMapLayout;
  public final AppCompatImageView noDataImage;
  public final AppCompatTextView noDataText;
  public final AppCompatImageView centerButton;
  public final AppCompatImageView mapTypeButton;
  public final AppCompatImageView satelliteButton;
  public final AppCompatTextView durationText;
  public final AppCompatTextView paceText;
  public final AppCompatTextView paceLabel;
  public final AppCompatTextView caloriesText;
  public final AppCompatTextView gradeLabel;

  /**
   * Private, so bind is the only source of instances. Arguments arrive in the same order bind
   * lists them.
   */
  private MapScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull AMapView amapView,
      @NonNull AppCompatTextView addressText, @NonNull ConstraintLayout mapContainer,
      @NonNull ConstraintLayout controlContainer, @NonNull MapView googleMapView,
      @NonNull GoogleMapView baiduMapView, @NonNull AppCompatImageButton zoomInButton,
      @NonNull AppCompatImageView locateIcon, @NonNull AppCompatImageButton zoomOutButton,
      @NonNull AppCompatImageButton menuButton, @NonNull AppCompatTextView distanceText,
      @NonNull AppCompatTextView speedText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView unitText, ConstraintLayout googleMapLayout, AppCompatImageView noDataImage, AppCompatTextView noDataText, AppCompatImageView centerButton, AppCompatImageView mapTypeButton, AppCompatImageView satelliteButton, AppCompatTextView durationText, AppCompatTextView paceText, AppCompatTextView paceLabel, AppCompatTextView caloriesText, AppCompatTextView gradeLabel) {
      // The eleven later fields are assigned before the first sixteen. The order has no effect,
      // because each final field is set exactly once and nothing here reads them.
      this.googleMapLayout = googleMapLayout;
      this.noDataImage = noDataImage;
      this.noDataText = noDataText;
      this.centerButton = centerButton;
      this.mapTypeButton = mapTypeButton;
      this.satelliteButton = satelliteButton;
      this.durationText = durationText;
      this.paceText = paceText;
      this.paceLabel = paceLabel;
      this.caloriesText = caloriesText;
      this.gradeLabel = gradeLabel;
    this.rootView = rootView;
    this.amapView = amapView;
    this.addressText = addressText;
    this.mapContainer = mapContainer;
    this.controlContainer = controlContainer;
    this.googleMapView = googleMapView;
    this.baiduMapView = baiduMapView;
    this.zoomInButton = zoomInButton;
    this.locateIcon = locateIcon;
    this.zoomOutButton = zoomOutButton;
    this.menuButton = menuButton;
    this.distanceText = distanceText;
    this.speedText = speedText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The class has no inflate method, so the caller must inflate the layout elsewhere and pass its
   * root in.
   */
  @NonNull
  public static MapScreenBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first sixteen lookups share id and leave the block on a miss, so their order decides
    // which view is reported when several are absent. With both the address and unit views
    // missing, only the address id is named.
    missingId: {
      id = 2131296278;
      // findChildViewById searches only below rootView and returns null for a root that is not a
      // ViewGroup. That null sends control straight to the missing-view path carrying this first
      // id.
      AMapView amapView = ViewBindings.findChildViewById(rootView, id);
      if (amapView == null) {
        break missingId;
      }

      id = 2131296384;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131296605;
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = 2131296610;
      ConstraintLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = 2131296839;
      MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = 2131296846;
      GoogleMapView baiduMapView = ViewBindings.findChildViewById(rootView, id);
      if (baiduMapView == null) {
        break missingId;
      }

      id = 2131296944;
      AppCompatImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = 2131296966;
      AppCompatImageView locateIcon = ViewBindings.findChildViewById(rootView, id);
      if (locateIcon == null) {
        break missingId;
      }

      id = 2131296967;
      AppCompatImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = 2131296978;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131297909;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = 2131297910;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = 2131298065;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298066;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131298076;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131298169;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // From here each lookup uses its R constant directly and throws on its own instead of
      // breaking out. id keeps the last value from the first group but is never read on this path.
      ConstraintLayout googleMapLayout = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_google_map_layout);
      if (googleMapLayout == null) {
          // Builds the same message text as the shared path below, so callers see one format
          // whichever group fails.
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_google_map_layout)));
      }
      AppCompatImageView noDataImage = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_no_data_image);
      if (noDataImage == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_no_data_image)));
      }
      AppCompatTextView noDataText = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_no_data_text);
      if (noDataText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_no_data_text)));
      }
      AppCompatImageView centerButton = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_center_button);
      if (centerButton == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_center_button)));
      }
      AppCompatImageView mapTypeButton = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_map_type_button);
      if (mapTypeButton == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_map_type_button)));
      }
      AppCompatImageView satelliteButton = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_satellite_button);
      if (satelliteButton == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_satellite_button)));
      }
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_duration_text);
      if (durationText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_duration_text)));
      }
      AppCompatTextView paceText = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_pace_text);
      if (paceText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_pace_text)));
      }
      AppCompatTextView paceLabel = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_pace_label);
      if (paceLabel == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_pace_label)));
      }
      AppCompatTextView caloriesText = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_calories_text);
      if (caloriesText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_calories_text)));
      }
      AppCompatTextView gradeLabel = ViewBindings.findChildViewById(rootView, R.id.inc_map_screen2_grade_label);
      if (gradeLabel == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_map_screen2_grade_label)));
      }
      // Reached only after all twenty-seven lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new MapScreenBinding2((ConstraintLayout) rootView, amapView,
          addressText, mapContainer, controlContainer, googleMapView, baiduMapView, zoomInButton,
          locateIcon, zoomOutButton, menuButton, distanceText, speedText, timeText, statusText,
          labelText, unitText, googleMapLayout, noDataImage, noDataText, centerButton, mapTypeButton, satelliteButton, durationText, paceText, paceLabel, caloriesText, gradeLabel);
    }
    // Only failures among the first sixteen lookups end here. getResourceName turns the remembered
    // id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
