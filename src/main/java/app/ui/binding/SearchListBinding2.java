/*
 * Wraps a search screen layout under a LinearLayoutCompat root: a text input, a clear icon, an
 * empty-state container, a RecyclerView and two text views. inflate creates the layout and passes
 * its root to bind. bind resolves the six children in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding2 implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatEditText searchInput;
    public final LinearLayout emptyContainer;
    public final AppCompatTextView titleText;
    public final ImageView clearIcon;
    public final RecyclerView itemList;
    public final AppCompatTextView subtitleText;

    /**
     * Parameters come in a different order from the fields. titleText and subtitleText share a
     * type, so swapping them at the call in bind would compile and silently exchange the two
     * views.
     */
    private SearchListBinding2(LinearLayoutCompat root, AppCompatEditText searchInput, ImageView clearIcon, LinearLayout emptyContainer, RecyclerView itemList, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = root;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.emptyContainer = emptyContainer;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static SearchListBinding2 bind(View view) {
        // id tracks the lookup in progress, so the message at the throw names the first missing
        // child.
        int id = 2131296775;
        AppCompatEditText searchInput = ViewBindings.findChildViewById(view, 2131296775);
        if (searchInput != null) {
            id = 2131296982;
            ImageView clearIcon = ViewBindings.findChildViewById(view, 2131296982);
            if (clearIcon != null) {
                id = 2131297117;
                LinearLayout emptyContainer = ViewBindings.findChildViewById(view, 2131297117);
                if (emptyContainer != null) {
                    id = 2131297574;
                    RecyclerView itemList = ViewBindings.findChildViewById(view, 2131297574);
                    if (itemList != null) {
                        id = 2131297994;
                        AppCompatTextView titleText = ViewBindings.findChildViewById(view, 2131297994);
                        if (titleText != null) {
                            id = 2131298115;
                            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, 2131298115);
                            if (subtitleText != null) {
                                // The root must be a LinearLayoutCompat or a subclass; any other
                                // root throws ClassCastException here, after all six children were
                                // found.
                                return new SearchListBinding2((LinearLayoutCompat) view, searchInput, clearIcon, emptyContainer, itemList, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SearchListBinding2 inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller must add getRoot to a
        // container itself.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static SearchListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root for bind. Attaching,
        // when requested, is done by addView, which needs a non-null parent.
        View view = inflater.inflate(2131493094, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
