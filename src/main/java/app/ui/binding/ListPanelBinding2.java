/*
 * Holds typed references to the list_panel layout: a content container, a filter bar, a
 * RecyclerView, four text views and an included title bar. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up eight required ids in a fixed order and creates
 * the title bar's nested binding as soon as its root is found. bind then returns an instance whose
 * final fields all point into that one tree, or it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

public final class ListPanelBinding2 implements ViewBinding {

    /**
     * Looked up under list_content_layout, not content_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * Declared as a plain TextView, unlike the other three texts, so any TextView subclass in the
     * layout satisfies this lookup.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayoutCompat filterBar;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding created from the view with id title.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * Private and ordered like the lookups in bind. Three adjacent AppCompatTextView parameters
     * mean a positional swap compiles without complaint.
     */
    private ListPanelBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayoutCompat filterBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBarBinding titleBar,
            @NonNull AppCompatTextView countText,
            @NonNull TextView emptyText,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView footerText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.filterBar = filterBar;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.countText = countText;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    @NonNull
    public static ListPanelBinding2 bind(@NonNull View rootView) {
        // id is updated before each lookup, so it names the first view that is missing. For
        // example, with title found but count_text absent, the chain stops with id equal to
        // R.id.count_text. The TitleBarBinding already created is then dropped.
        int id = R.id.list_content_layout;
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.filter_bar;
            LinearLayoutCompat filter = ViewBindings.findChildViewById(rootView, id);
            if (filter != null) {
                id = R.id.recycler_view;
                // Assigned to RecyclerView, so another widget class under recycler_view throws
                // ClassCastException here.
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.title;
                    View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
                    if (titleBarRoot != null) {
                        // Bound before the remaining text lookups, so an exception from
                        // TitleBarBinding.bind comes ahead of any report for count_text and later
                        // ids.
                        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarRoot);
                        id = R.id.count_text;
                        AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
                        if (count != null) {
                            id = R.id.empty_text;
                            TextView empty = ViewBindings.findChildViewById(rootView, id);
                            if (empty != null) {
                                id = R.id.hint_text;
                                AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
                                if (hint != null) {
                                    id = R.id.footer_text;
                                    AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
                                    if (footer != null) {
                                        // Reached only when all eight lookups succeed. The root
                                        // must be a ConstraintLayout for the cast to pass.
                                        return new ListPanelBinding2(
                                                (ConstraintLayout) rootView,
                                                content,
                                                filter,
                                                list,
                                                titleBar,
                                                count,
                                                empty,
                                                hint,
                                                footer
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the leftover int id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ListPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes are not applied.
        return ListPanelBinding2.inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params while attachToRoot false keeps the return value as the
        // layout's own root.
        View root = inflater.inflate(R.layout.list_panel, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return ListPanelBinding2.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
