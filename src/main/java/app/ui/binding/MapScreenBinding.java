/*
 * Gives typed, one-time access to the 37 child views of the map_screen layout, among them a
 * MapView, four AppCompatImageButton fields, two CircularSeekBar widgets and a RecyclerView.
 * inflate inflates R.layout.map_screen and passes the root to bind. bind resolves each child by id
 * in a fixed order, then either fills every field through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Callers then work with the public
 * fields and getRoot instead of calling findViewById themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.view.CircularSeekBar;

/**
 * Unlike the other bindings in this package it holds no nested TitleBarBinding: every field is a
 * direct child view, and the private constructor leaves bind as the only way to create one.
 */
public final class MapScreenBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held from the AMap SDK; the binding only finds and stores this MapView and calls none of its
     * methods, so anything the map needs beyond sitting in the layout is left to the code using
     * the binding.
     */
    @NonNull
    public final MapView Map2D;

    @NonNull
    public final AppCompatImageButton cancelImgBTM;

    @NonNull
    public final AppCompatImageButton downloadImgBTM;

    @NonNull
    public final AppCompatImageButton finishImgBTM;

    /**
     * frameLayoutBottom1 and frameLayoutBottom2 share a type and differ only by the trailing digit
     * of their ids, so the compiler would not catch a mix-up between them.
     */
    @NonNull
    public final FrameLayout frameLayoutBottom1;

    @NonNull
    public final FrameLayout frameLayoutBottom2;

    @NonNull
    public final ConstraintLayout layoutClockInfoBottom;

    @NonNull
    public final ConstraintLayout layoutMapType;

    @NonNull
    public final ConstraintLayout layoutMapTypeDark;

    @NonNull
    public final ConstraintLayout layoutMapTypeLight;

    @NonNull
    public final ConstraintLayout layoutMapTypeRelief;

    @NonNull
    public final ConstraintLayout layoutMapTypeStreet;

    @NonNull
    public final FrameLayout layoutMsgList;

    /**
     * A Guideline is a View, so it is located and held like any other child; field and id share
     * the spelling maxButtonHeigh, so renaming the id in the layout means changing both this field
     * and the R.id used in bind.
     */
    @NonNull
    public final Guideline maxButtonHeigh;

    /**
     * needFix, rime, satellite, showHideMessage and showMyLocation are all AppCompatImageView, so
     * the compiler cannot tell them apart if they are reordered in the constructor call.
     */
    @NonNull
    public final AppCompatImageView needFix;

    @NonNull
    public final AppCompatImageButton rightIMGButton;

    @NonNull
    public final AppCompatImageView rime;

    @NonNull
    public final AppCompatImageView satellite;

    @NonNull
    public final AppCompatImageView showHideMessage;

    @NonNull
    public final AppCompatImageView showMyLocation;

    /**
     * Only located here; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView bottomRecyclerView;

    /**
     * The only RelativeLayout in the binding; if the layout switched this id to another container
     * class, the lookup would throw ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final RelativeLayout relativeLayoutMarkerButton;

    @NonNull
    public final ConstraintLayout rimeLayout;

    @NonNull
    public final ConstraintLayout rimeLayoutDetail;

    /**
     * Both CircularSeekBar fields hold the app's own view class; the binding only locates them and
     * calls nothing on them.
     */
    @NonNull
    public final CircularSeekBar rimeSeekBar;

    @NonNull
    public final CircularSeekBar rimeSeekBarDetail1;

    /**
     * Declared as plain View, so any widget carrying id seekBarView passes the lookup; only its
     * absence fails.
     */
    @NonNull
    public final View seekBarView;

    @NonNull
    public final AppCompatTextView tvMapType;

    @NonNull
    public final AppCompatTextView tvMapTypeCacheBottom;

    @NonNull
    public final AppCompatTextView tvMapTypeDark;

    @NonNull
    public final AppCompatTextView tvMapTypeLight;

    @NonNull
    public final AppCompatTextView tvMapTypeMawu;

    @NonNull
    public final AppCompatTextView tvMapTypeScore;

    @NonNull
    public final AppCompatTextView tvMapTypeStreet;

    @NonNull
    public final AppCompatTextView tvmapTypeManage;

    @NonNull
    public final AppCompatTextView tvmapTypeManageDetail;

    /**
     * Plain View like seekBarView; it is the last lookup in bind, so it can be reported missing
     * only when all 36 earlier views were found.
     */
    @NonNull
    public final View viewSpaceFor2D3D;

    /**
     * Parameters and fields pair up by position. Many share a type: nine AppCompatTextView and
     * eight ConstraintLayout arguments besides the root. Swapping two of them in the call from
     * bind would still compile but store each view under the other's name, e.g. tvMapTypeDark
     * holding the Light label.
     */
    private MapScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MapView Map2D,
            @NonNull AppCompatImageButton cancelImgBTM, @NonNull AppCompatImageButton downloadImgBTM,
            @NonNull AppCompatImageButton finishImgBTM, @NonNull FrameLayout frameLayoutBottom1,
            @NonNull FrameLayout frameLayoutBottom2, @NonNull ConstraintLayout layoutClockInfoBottom,
            @NonNull ConstraintLayout layoutMapType, @NonNull ConstraintLayout layoutMapTypeDark,
            @NonNull ConstraintLayout layoutMapTypeLight, @NonNull ConstraintLayout layoutMapTypeRelief,
            @NonNull ConstraintLayout layoutMapTypeStreet, @NonNull FrameLayout layoutMsgList,
            @NonNull Guideline maxButtonHeigh, @NonNull AppCompatImageView needFix,
            @NonNull AppCompatImageButton rightIMGButton, @NonNull AppCompatImageView rime,
            @NonNull AppCompatImageView satellite, @NonNull AppCompatImageView showHideMessage,
            @NonNull AppCompatImageView showMyLocation,
            @NonNull RecyclerView bottomRecyclerView, @NonNull RelativeLayout relativeLayoutMarkerButton,
            @NonNull ConstraintLayout rimeLayout, @NonNull ConstraintLayout rimeLayoutDetail,
            @NonNull CircularSeekBar rimeSeekBar, @NonNull CircularSeekBar rimeSeekBarDetail1,
            @NonNull View seekBarView, @NonNull AppCompatTextView tvMapType,
            @NonNull AppCompatTextView tvMapTypeCacheBottom, @NonNull AppCompatTextView tvMapTypeDark,
            @NonNull AppCompatTextView tvMapTypeLight, @NonNull AppCompatTextView tvMapTypeMawu,
            @NonNull AppCompatTextView tvMapTypeScore, @NonNull AppCompatTextView tvMapTypeStreet,
            @NonNull AppCompatTextView tvmapTypeManage, @NonNull AppCompatTextView tvmapTypeManageDetail,
            @NonNull View viewSpaceFor2D3D) {
        this.rootView = rootView;
        this.Map2D = Map2D;
        this.cancelImgBTM = cancelImgBTM;
        this.downloadImgBTM = downloadImgBTM;
        this.finishImgBTM = finishImgBTM;
        this.frameLayoutBottom1 = frameLayoutBottom1;
        this.frameLayoutBottom2 = frameLayoutBottom2;
        this.layoutClockInfoBottom = layoutClockInfoBottom;
        this.layoutMapType = layoutMapType;
        this.layoutMapTypeDark = layoutMapTypeDark;
        this.layoutMapTypeLight = layoutMapTypeLight;
        this.layoutMapTypeRelief = layoutMapTypeRelief;
        this.layoutMapTypeStreet = layoutMapTypeStreet;
        this.layoutMsgList = layoutMsgList;
        this.maxButtonHeigh = maxButtonHeigh;
        this.needFix = needFix;
        this.rightIMGButton = rightIMGButton;
        this.rime = rime;
        this.satellite = satellite;
        this.showHideMessage = showHideMessage;
        this.showMyLocation = showMyLocation;
        this.bottomRecyclerView = bottomRecyclerView;
        this.relativeLayoutMarkerButton = relativeLayoutMarkerButton;
        this.rimeLayout = rimeLayout;
        this.rimeLayoutDetail = rimeLayoutDetail;
        this.rimeSeekBar = rimeSeekBar;
        this.rimeSeekBarDetail1 = rimeSeekBarDetail1;
        this.seekBarView = seekBarView;
        this.tvMapType = tvMapType;
        this.tvMapTypeCacheBottom = tvMapTypeCacheBottom;
        this.tvMapTypeDark = tvMapTypeDark;
        this.tvMapTypeLight = tvMapTypeLight;
        this.tvMapTypeMawu = tvMapTypeMawu;
        this.tvMapTypeScore = tvMapTypeScore;
        this.tvMapTypeStreet = tvMapTypeStreet;
        this.tvmapTypeManage = tvmapTypeManage;
        this.tvmapTypeManageDetail = tvmapTypeManageDetail;
        this.viewSpaceFor2D3D = viewSpaceFor2D3D;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the root's XML layout parameters are
        // dropped until some container adds it with its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; a true attachToParent adds the root afterwards
        // and so requires parent to be non-null.
        View root = inflater.inflate(R.layout.map_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the root has already been added to
        // parent before the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static MapScreenBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        // Lookups run in field order and stop at the first failure, so when several views are
        // absent only one is reported. For example, if both rime and satellite are missing, the
        // message names rime and satellite is never searched.
        missingId: {
            id = R.id.Map_2D;
            // findChildViewById hands back the found view as the declared type without checking
            // it, so a view with this id of another class throws ClassCastException on this
            // assignment rather than producing the missing-view exception.
            MapView Map2D = ViewBindings.findChildViewById(rootView, id);
            if (Map2D == null) {
                break missingId;
            }

            id = R.id.cancel_img_BTM;
            AppCompatImageButton cancelImgBTM = ViewBindings.findChildViewById(rootView, id);
            if (cancelImgBTM == null) {
                break missingId;
            }

            id = R.id.download_img_BTM;
            AppCompatImageButton downloadImgBTM = ViewBindings.findChildViewById(rootView, id);
            if (downloadImgBTM == null) {
                break missingId;
            }

            id = R.id.finish_img_BTM;
            AppCompatImageButton finishImgBTM = ViewBindings.findChildViewById(rootView, id);
            if (finishImgBTM == null) {
                break missingId;
            }

            id = R.id.frameLayoutBottom1;
            FrameLayout frameLayoutBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutBottom1 == null) {
                break missingId;
            }

            id = R.id.frameLayoutBottom2;
            FrameLayout frameLayoutBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutBottom2 == null) {
                break missingId;
            }

            id = R.id.layout_clock_info_bottom;
            ConstraintLayout layoutClockInfoBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutClockInfoBottom == null) {
                break missingId;
            }

            id = R.id.layout_map_type;
            ConstraintLayout layoutMapType = ViewBindings.findChildViewById(rootView, id);
            if (layoutMapType == null) {
                break missingId;
            }

            id = R.id.layoutMapTypeDark;
            ConstraintLayout layoutMapTypeDark = ViewBindings.findChildViewById(rootView, id);
            if (layoutMapTypeDark == null) {
                break missingId;
            }

            id = R.id.layoutMapTypeLight;
            ConstraintLayout layoutMapTypeLight = ViewBindings.findChildViewById(rootView, id);
            if (layoutMapTypeLight == null) {
                break missingId;
            }

            id = R.id.layoutMapTypeRelief;
            ConstraintLayout layoutMapTypeRelief = ViewBindings.findChildViewById(rootView, id);
            if (layoutMapTypeRelief == null) {
                break missingId;
            }

            id = R.id.layoutMapTypeStreet;
            ConstraintLayout layoutMapTypeStreet = ViewBindings.findChildViewById(rootView, id);
            if (layoutMapTypeStreet == null) {
                break missingId;
            }

            // Field names follow the ids with underscores dropped and the next letter upper-cased:
            // layout_msg_list becomes layoutMsgList, right_IMG_Button becomes rightIMGButton. The
            // lookup itself always uses the R.id constant as the layout declares it.
            id = R.id.layout_msg_list;
            FrameLayout layoutMsgList = ViewBindings.findChildViewById(rootView, id);
            if (layoutMsgList == null) {
                break missingId;
            }

            id = R.id.maxButtonHeigh;
            Guideline maxButtonHeigh = ViewBindings.findChildViewById(rootView, id);
            if (maxButtonHeigh == null) {
                break missingId;
            }

            id = R.id.needFix;
            AppCompatImageView needFix = ViewBindings.findChildViewById(rootView, id);
            if (needFix == null) {
                break missingId;
            }

            id = R.id.right_IMG_Button;
            AppCompatImageButton rightIMGButton = ViewBindings.findChildViewById(rootView, id);
            if (rightIMGButton == null) {
                break missingId;
            }

            id = R.id.rime;
            AppCompatImageView rime = ViewBindings.findChildViewById(rootView, id);
            if (rime == null) {
                break missingId;
            }

            id = R.id.satellite;
            AppCompatImageView satellite = ViewBindings.findChildViewById(rootView, id);
            if (satellite == null) {
                break missingId;
            }

            id = R.id.show_hideMessage;
            AppCompatImageView showHideMessage = ViewBindings.findChildViewById(rootView, id);
            if (showHideMessage == null) {
                break missingId;
            }

            id = R.id.show_myLocation;
            AppCompatImageView showMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (showMyLocation == null) {
                break missingId;
            }

            id = R.id.bottom_recyclerView;
            RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomRecyclerView == null) {
                break missingId;
            }

            id = R.id.relativeLayoutMarkerButton;
            RelativeLayout relativeLayoutMarkerButton = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutMarkerButton == null) {
                break missingId;
            }

            // Every lookup in bind is required, including detail variants such as
            // rime_layout_detail and rime_seek_bar_detail_1, so a layout without any one of them
            // cannot be bound at all.
            id = R.id.rime_layout;
            ConstraintLayout rimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rimeLayout == null) {
                break missingId;
            }

            id = R.id.rime_layout_detail;
            ConstraintLayout rimeLayoutDetail = ViewBindings.findChildViewById(rootView, id);
            if (rimeLayoutDetail == null) {
                break missingId;
            }

            id = R.id.rime_seek_bar;
            CircularSeekBar rimeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rimeSeekBar == null) {
                break missingId;
            }

            id = R.id.rime_seek_bar_detail_1;
            CircularSeekBar rimeSeekBarDetail1 = ViewBindings.findChildViewById(rootView, id);
            if (rimeSeekBarDetail1 == null) {
                break missingId;
            }

            id = R.id.seekBarView;
            View seekBarView = ViewBindings.findChildViewById(rootView, id);
            if (seekBarView == null) {
                break missingId;
            }

            // Nine AppCompatTextView lookups follow. Their ids differ in case, tvMapType... versus
            // tvmapTypeManage, and R.id constants are case-sensitive, so each spelling must match
            // the layout exactly.
            id = R.id.tvMapType;
            AppCompatTextView tvMapType = ViewBindings.findChildViewById(rootView, id);
            if (tvMapType == null) {
                break missingId;
            }

            id = R.id.tvMapTypeCacheBottom;
            AppCompatTextView tvMapTypeCacheBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvMapTypeCacheBottom == null) {
                break missingId;
            }

            id = R.id.tvMapTypeDark;
            AppCompatTextView tvMapTypeDark = ViewBindings.findChildViewById(rootView, id);
            if (tvMapTypeDark == null) {
                break missingId;
            }

            id = R.id.tvMapTypeLight;
            AppCompatTextView tvMapTypeLight = ViewBindings.findChildViewById(rootView, id);
            if (tvMapTypeLight == null) {
                break missingId;
            }

            id = R.id.tvMapTypeMawu;
            AppCompatTextView tvMapTypeMawu = ViewBindings.findChildViewById(rootView, id);
            if (tvMapTypeMawu == null) {
                break missingId;
            }

            id = R.id.tvMapTypeScore;
            AppCompatTextView tvMapTypeScore = ViewBindings.findChildViewById(rootView, id);
            if (tvMapTypeScore == null) {
                break missingId;
            }

            id = R.id.tvMapTypeStreet;
            AppCompatTextView tvMapTypeStreet = ViewBindings.findChildViewById(rootView, id);
            if (tvMapTypeStreet == null) {
                break missingId;
            }

            id = R.id.tvmapTypeManage;
            AppCompatTextView tvmapTypeManage = ViewBindings.findChildViewById(rootView, id);
            if (tvmapTypeManage == null) {
                break missingId;
            }

            id = R.id.tvmapTypeManageDetail;
            AppCompatTextView tvmapTypeManageDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvmapTypeManageDetail == null) {
                break missingId;
            }

            id = R.id.viewSpaceFor_2D_3D;
            View viewSpaceFor2D3D = ViewBindings.findChildViewById(rootView, id);
            if (viewSpaceFor2D3D == null) {
                break missingId;
            }

            // The cast happens only after all 37 lookups succeed, so a wrong root type surfaces as
            // ClassCastException, not as a missing-id message.
            return new MapScreenBinding((ConstraintLayout) rootView, Map2D, cancelImgBTM, downloadImgBTM,
                    finishImgBTM, frameLayoutBottom1, frameLayoutBottom2, layoutClockInfoBottom, layoutMapType,
                    layoutMapTypeDark, layoutMapTypeLight, layoutMapTypeRelief, layoutMapTypeStreet, layoutMsgList,
                    maxButtonHeigh, needFix, rightIMGButton, rime, satellite, showHideMessage, showMyLocation,
                    bottomRecyclerView, relativeLayoutMarkerButton, rimeLayout, rimeLayoutDetail,
                    rimeSeekBar, rimeSeekBarDetail1, seekBarView, tvMapType, tvMapTypeCacheBottom, tvMapTypeDark,
                    tvMapTypeLight, tvMapTypeMawu, tvMapTypeScore, tvMapTypeStreet, tvmapTypeManage,
                    tvmapTypeManageDetail, viewSpaceFor2D3D);
        }
        // Runs only on a break; id still holds the value set just before the failed lookup, e.g.
        // R.id.needFix if that view was absent, and getResourceName turns it into a readable
        // package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
