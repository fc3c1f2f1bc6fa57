/*
 * Binds an already inflated profile layout with a ConstraintLayout root: a CardView, two images,
 * three RecyclerViews, an inner ConstraintLayout and five text views. There is no inflate method,
 * so callers build the view tree themselves and pass it to bind. bind resolves the twelve children
 * in a fixed order. It either hands them all to the private constructor or throws
 * NullPointerException naming the first child it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cardView;

    public final AppCompatImageView imageView;

    /**
     * The lookup result is cast to CircleImageView, so the view at that id must be of that type or
     * a subclass.
     */
    public final CircleImageView avatarView;

    /**
     * The three lists are only located; nothing in this class sets adapters or layout managers on
     * them.
     */
    public final RecyclerView firstList;

    public final ConstraintLayout infoLayout;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final AppCompatTextView nameView;

    public final AppCompatTextView levelView;

    public final AppCompatTextView scoreView;

    public final AppCompatTextView rankView;

    public final AppCompatTextView dateView;

    private ProfileCardBinding(ConstraintLayout rootView, CardView cardView,
            AppCompatImageView imageView, CircleImageView avatarView, RecyclerView firstList,
            RecyclerView secondList, RecyclerView thirdList, ConstraintLayout infoLayout,
            AppCompatTextView nameView, AppCompatTextView levelView, AppCompatTextView scoreView,
            AppCompatTextView rankView, AppCompatTextView dateView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.infoLayout = infoLayout;
        this.nameView = nameView;
        this.levelView = levelView;
        this.scoreView = scoreView;
        this.rankView = rankView;
        this.dateView = dateView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Every child id must sit under rootView, and rootView itself must be a ConstraintLayout for
     * the final cast.
     */
    public static ProfileCardBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = 2131296568;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131296917;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296929;
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = 2131297567;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = 2131297568;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = 2131297591;
            RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
            if (thirdList == null) {
                break missingId;
            }

            id = 2131297663;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131298240;
            AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            // Checks here do not follow id order: the name view's larger id is tried before the
            // level, score and rank views, so when several are missing the name view is reported
            // first.
            id = 2131297942;
            AppCompatTextView levelView = ViewBindings.findChildViewById(rootView, id);
            if (levelView == null) {
                break missingId;
            }

            id = 2131297943;
            AppCompatTextView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = 2131297944;
            AppCompatTextView rankView = ViewBindings.findChildViewById(rootView, id);
            if (rankView == null) {
                break missingId;
            }

            id = 2131298245;
            AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views.
            return new ProfileCardBinding((ConstraintLayout) rootView, cardView, imageView, avatarView, firstList, secondList, thirdList, infoLayout, nameView, levelView, scoreView, rankView, dateView);
        }
        // Here id holds the failed lookup's id, which is turned into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
