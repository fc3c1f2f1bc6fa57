/*
 * Holds typed references to the child views of a ConstraintLayout-rooted view tree, so callers can
 * reach them without repeated lookups. The static bind method is the only way to build an
 * instance. It searches beneath the given root for each child by resource ID, in a fixed order,
 * and passes the results to the private constructor. The root itself also serves as contentLayout.
 * The total and note views are resolved through named R.id constants and throw on their own,
 * rather than going through the shared labeled block.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.BlockProgressView;

public final class BlockProgressBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final BlockProgressView progressView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    public final AppCompatTextView totalText;
    public final AppCompatTextView noteView;

    private BlockProgressBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull BlockProgressView progressView, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, AppCompatTextView totalText, AppCompatTextView noteView) {
        this.totalText = totalText;
        this.noteView = noteView;
        this.rootView = rootView;
        this.divider = divider;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockProgressBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = 2131297492;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131297493;
            BlockProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = 2131297517;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is reused instead of searched for, so contentLayout and rootView are the
            // same object. A root that is not a ConstraintLayout throws ClassCastException here,
            // after the first three lookups have already succeeded.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131297868;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131298239;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // These two lookups throw directly and never update the shared id variable. Each
            // builds its message from its own R.id constant, in the same text format as the
            // labeled-block path.
            AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, R.id.inc_block_progress_total_text);
            if (totalText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_block_progress_total_text)));
            }
            AppCompatTextView noteView = ViewBindings.findChildViewById(rootView, R.id.inc_block_progress_note_view);
            if (noteView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inc_block_progress_note_view)));
            }
            return new BlockProgressBinding((ConstraintLayout) rootView, divider, progressView, recyclerView,
                    contentLayout, titleText, subtitleText, totalText, noteView);
        }
        // Reached only through a break, with id holding the last ID assigned. For example, if
        // divider is found but progressView is not, id still holds the progress view's ID, so the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
