/*
 * Binds the activity_ring_sport_activity layout to fifteen typed fields: three buttons, two
 * frames, a cover image, two linear layouts, two seek bars and five text views. Neither inflate
 * overload touches a child view itself; both inflate the layout and defer to bind. bind searches
 * for each id in the order the fields are declared. It either returns a binding with every field
 * set or throws a NullPointerException naming the first id it could not find. No field here wraps
 * an included layout's binding, so every field holds the view itself.
 */
package com.zaldevel.agmnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;

/** Binding for activity_ring_sport_activity.xml. */
public final class ActivityRingSportActivityBinding implements ViewBinding {
    /**
     * Outer view of the layout as given to bind, cast to ConstraintLayout; getRoot returns it
     * unchanged.
     */
    private final ConstraintLayout root;

    public final AppCompatButton buttonNext;
    public final AppCompatButton buttonPlay;
    public final AppCompatButton buttonPrevious;
    public final FrameLayout frameLeft;
    public final FrameLayout frameRight;
    public final AppCompatImageView imageCover;
    public final LinearLayout layoutCover;
    public final LinearLayout layoutInfo;
    /**
     * The two SeekBars share a type, as do the three buttons and the five text views, so only the
     * id used in each lookup tells them apart.
     */
    public final SeekBar seekBarProgress;
    public final SeekBar seekBarVolume;
    public final AppCompatTextView textArtist;
    public final AppCompatTextView textLyric;
    public final AppCompatTextView textSportTime;
    public final AppCompatTextView textTitle;
    public final AppCompatTextView textTotalTime;

    /**
     * Arguments are positional, so bind must pass same-typed views in exactly this order;
     * otherwise seekBarProgress and seekBarVolume, for example, would be silently swapped.
     */
    private ActivityRingSportActivityBinding(
            ConstraintLayout root,
            AppCompatButton buttonNext,
            AppCompatButton buttonPlay,
            AppCompatButton buttonPrevious,
            FrameLayout frameLeft,
            FrameLayout frameRight,
            AppCompatImageView imageCover,
            LinearLayout layoutCover,
            LinearLayout layoutInfo,
            SeekBar seekBarProgress,
            SeekBar seekBarVolume,
            AppCompatTextView textArtist,
            AppCompatTextView textLyric,
            AppCompatTextView textSportTime,
            AppCompatTextView textTitle,
            AppCompatTextView textTotalTime
    ) {
        this.root = root;
        this.buttonNext = buttonNext;
        this.buttonPlay = buttonPlay;
        this.buttonPrevious = buttonPrevious;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
        this.imageCover = imageCover;
        this.layoutCover = layoutCover;
        this.layoutInfo = layoutInfo;
        this.seekBarProgress = seekBarProgress;
        this.seekBarVolume = seekBarVolume;
        this.textArtist = textArtist;
        this.textLyric = textLyric;
        this.textSportTime = textSportTime;
        this.textTitle = textTitle;
        this.textTotalTime = textTotalTime;
    }

    /** Finds each view in turn; the first one absent is named in the thrown message. */
    public static ActivityRingSportActivityBinding bind(View view) {
        // Holds the id of the lookup in progress; it is reassigned before each later lookup and
        // read by the throw if a break occurs.
        int viewId = R.id.activity_ring_sport_activity_button_next;

        // Every null check below breaks out of this label to the throw; the return at its end is
        // the only way out when all views exist.
        missingId: {
        // findChildViewById returns the view already cast to the assigned type, so a view of
        // another class under this id throws ClassCastException instead of yielding null.
        AppCompatButton buttonNext = ViewBindings.findChildViewById(view, viewId);
        if (buttonNext == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_button_play;
        AppCompatButton buttonPlay = ViewBindings.findChildViewById(view, viewId);
        if (buttonPlay == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_button_previous;
        AppCompatButton buttonPrevious = ViewBindings.findChildViewById(view, viewId);
        if (buttonPrevious == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_frame_left;
        FrameLayout frameLeft = ViewBindings.findChildViewById(view, viewId);
        if (frameLeft == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_frame_right;
        FrameLayout frameRight = ViewBindings.findChildViewById(view, viewId);
        if (frameRight == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_image_cover;
        AppCompatImageView imageCover = ViewBindings.findChildViewById(view, viewId);
        if (imageCover == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_layout_cover;
        LinearLayout layoutCover = ViewBindings.findChildViewById(view, viewId);
        if (layoutCover == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_layout_info;
        LinearLayout layoutInfo = ViewBindings.findChildViewById(view, viewId);
        if (layoutInfo == null) {
            break missingId;
        }

        // Example: if the progress bar's id is absent, the checks up to layoutInfo pass, viewId
        // becomes R.id.activity_ring_sport_activity_seek_bar_progress, this lookup returns null,
        // and the message names that id; the later ids are never checked.
        viewId = R.id.activity_ring_sport_activity_seek_bar_progress;
        SeekBar seekBarProgress = ViewBindings.findChildViewById(view, viewId);
        if (seekBarProgress == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_seek_bar_volume;
        SeekBar seekBarVolume = ViewBindings.findChildViewById(view, viewId);
        if (seekBarVolume == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_text_artist;
        AppCompatTextView textArtist = ViewBindings.findChildViewById(view, viewId);
        if (textArtist == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_text_lyric;
        AppCompatTextView textLyric = ViewBindings.findChildViewById(view, viewId);
        if (textLyric == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_text_sport_time;
        AppCompatTextView textSportTime = ViewBindings.findChildViewById(view, viewId);
        if (textSportTime == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_text_title;
        AppCompatTextView textTitle = ViewBindings.findChildViewById(view, viewId);
        if (textTitle == null) {
            break missingId;
        }

        viewId = R.id.activity_ring_sport_activity_text_total_time;
        AppCompatTextView textTotalTime = ViewBindings.findChildViewById(view, viewId);
        if (textTotalTime == null) {
            break missingId;
        }

        // Built only after all fifteen lookups succeed; the root cast fails if the layout's outer
        // view is not a ConstraintLayout.
        return new ActivityRingSportActivityBinding((ConstraintLayout) view, buttonNext, buttonPlay, buttonPrevious, frameLeft, frameRight, imageCover, layoutCover, layoutInfo, seekBarProgress, seekBarVolume, textArtist, textLyric, textSportTime, textTitle, textTotalTime);
        }

        // Reached only by a break, with viewId naming the id whose lookup returned null.
        String resourceName = view.getResources().getResourceName(viewId);
        // The id's full resource name is appended to a fixed prefix to form the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityRingSportActivityBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    public static ActivityRingSportActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself; with true it would return
        // parent, and the cast in bind would be applied to parent instead.
        View view = inflater.inflate(R.layout.activity_ring_sport_activity, parent, false);
        // parent must not be null when this is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the optional attach, so a missing view throws with the root already
        // added to parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
