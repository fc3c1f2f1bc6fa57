/*
 * Gives typed access to a city-search screen: a search field and button, a current-location row
 * with its texts, a city RecyclerView, a help text and an included loading layout. The inflate
 * methods create the tree and pass its root to bind. bind resolves each required child in a fixed
 * order, wraps the loading layout's root in an EmptyStateBinding, and throws with the first absent
 * ID. A returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_weather_city_search.xml. */
public final class ActivityWeatherCitySearchBinding implements ViewBinding {
    /**
     * Holds the root passed to bind after the ConstraintLayout cast; getRoot returns this same
     * object.
     */
    private final ConstraintLayout root;

    public final AppCompatButton btnSearch;
    public final AppCompatEditText etSearch;
    public final LinearLayout layoutCurrentLocation;
    /**
     * A nested binding rather than a view. It comes from an included layout, and callers reach
     * that layout's children through it.
     */
    public final EmptyStateBinding layoutLoading;
    public final RecyclerView rvCity;
    public final AppCompatTextView tvCurrentLocation;
    public final AppCompatTextView tvHelp;
    public final AppCompatTextView tvRelocate;

    private ActivityWeatherCitySearchBinding(
            ConstraintLayout root,
            AppCompatButton btnSearch,
            AppCompatEditText etSearch,
            LinearLayout layoutCurrentLocation,
            EmptyStateBinding layoutLoading,
            RecyclerView rvCity,
            AppCompatTextView tvCurrentLocation,
            AppCompatTextView tvHelp,
            AppCompatTextView tvRelocate
    ) {
        this.root = root;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.layoutCurrentLocation = layoutCurrentLocation;
        this.layoutLoading = layoutLoading;
        this.rvCity = rvCity;
        this.tvCurrentLocation = tvCurrentLocation;
        this.tvHelp = tvHelp;
        this.tvRelocate = tvRelocate;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityWeatherCitySearchBinding bind(View view) {
        int viewId = R.id.activity_weather_city_search_btn_search;

        // Each null result breaks out of this labeled block; the shared throw after the block then
        // reports viewId as it stood at that moment.
        missingId: {
        AppCompatButton btnSearch = ViewBindings.findChildViewById(view, viewId);
        if (btnSearch == null) {
            break missingId;
        }

        viewId = R.id.activity_weather_city_search_et_search;
        AppCompatEditText etSearch = ViewBindings.findChildViewById(view, viewId);
        if (etSearch == null) {
            break missingId;
        }

        viewId = R.id.activity_weather_city_search_layout_current_location;
        LinearLayout layoutCurrentLocation = ViewBindings.findChildViewById(view, viewId);
        if (layoutCurrentLocation == null) {
            break missingId;
        }

        viewId = R.id.activity_weather_city_search_layout_loading;
        View layoutLoadingView = ViewBindings.findChildViewById(view, viewId);
        if (layoutLoadingView == null) {
            break missingId;
        }
        // Built from the included root only after that root was found, so EmptyStateBinding.bind
        // never receives null from this path.
        EmptyStateBinding layoutLoading = EmptyStateBinding.bind(layoutLoadingView);

        viewId = R.id.activity_weather_city_search_rv_city;
        // The RecyclerView is only found here; nothing in bind sets an adapter or a layout manager
        // on it.
        RecyclerView rvCity = ViewBindings.findChildViewById(view, viewId);
        if (rvCity == null) {
            break missingId;
        }

        viewId = R.id.activity_weather_city_search_tv_current_location;
        AppCompatTextView tvCurrentLocation = ViewBindings.findChildViewById(view, viewId);
        if (tvCurrentLocation == null) {
            break missingId;
        }

        viewId = R.id.activity_weather_city_search_tv_help;
        AppCompatTextView tvHelp = ViewBindings.findChildViewById(view, viewId);
        if (tvHelp == null) {
            break missingId;
        }

        viewId = R.id.activity_weather_city_search_tv_relocate;
        AppCompatTextView tvRelocate = ViewBindings.findChildViewById(view, viewId);
        if (tvRelocate == null) {
            break missingId;
        }

        // All eight children were found by this point, and the root cast still needs the inflated
        // layout's top view to be a ConstraintLayout.
        return new ActivityWeatherCitySearchBinding((ConstraintLayout) view, btnSearch, etSearch, layoutCurrentLocation, layoutLoading, rvCity, tvCurrentLocation, tvHelp, tvRelocate);
        }

        // For example, if the edit field is missing, the search button lookup passes, the next
        // lookup breaks, and the message names the et_search resource.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    public static ActivityWeatherCitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false still lets the inflater derive layout params from
     * that parent, while leaving the root unattached.
     */
    public static ActivityWeatherCitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_weather_city_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
