/*
 * Gives typed access to every required child of one inflated layout whose root must be a
 * LinearLayoutCompat. inflate creates the view tree and passes its root to bind, and bind resolves
 * the children in a fixed order, stopping at the first one that is missing and throwing a
 * NullPointerException with its resource name. Custom views from the app are fetched like any
 * other child, while one included row is wrapped in a ContentRowBinding. The private constructor
 * runs only once every lookup has succeeded, so every field it stores is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldevel.agmnexus.R;
import com.zaldevel.agmnexus.ui.view.LoopTextView;
import com.zaldevel.agmnexus.ui.view.ViewForLayoutNoInternet;
import com.zaldevel.agmnexus.view.BatteryPowerView;
import com.zaldevel.agmnexus.view.MessageView;

public final class HomeBinding implements ViewBinding {
    @NonNull
    public final BatteryPowerView batteryView;
    @NonNull
    public final AppCompatButton bibButton;
    @NonNull
    public final ConstraintLayout clBattery;
    @NonNull
    public final LoopTextView clock;
    @NonNull
    public final AppCompatImageView ivBleIcon;
    @NonNull
    public final AppCompatImageView ivBluetoothHead;
    @NonNull
    public final AppCompatImageView ivHint;
    @NonNull
    public final AppCompatImageView ivLive;
    @NonNull
    public final AppCompatImageView ivPreview;
    @NonNull
    public final AppCompatImageView ivRefresh;
    @NonNull
    public final AppCompatImageView ivSetting;
    @NonNull
    public final ConstraintLayout llAlbum;
    @NonNull
    public final ConstraintLayout llMine;
    @NonNull
    public final ConstraintLayout llSetting;
    @NonNull
    public final LinearLayout llTip;
    @NonNull
    public final LinearLayoutCompat llTipMm;
    @NonNull
    public final LinearLayout llUsb;
    @NonNull
    public final LinearLayoutCompat llUsb2;
    @NonNull
    public final ConstraintLayout mainLayoutButton;
    @NonNull
    public final View marqueeLineView;
    @NonNull
    public final ConstraintLayout mbButton;
    /**
     * A nested binding for an included row rather than a view; its children are reached through
     * its own fields.
     */
    @NonNull
    public final ContentRowBinding nameContent;
    @NonNull
    public final ViewForLayoutNoInternet noInternetView;
    @NonNull
    public final MessageView notificationView;
    @NonNull
    public final RecyclerView rlvBottoms;
    @NonNull
    public final RecyclerView rlvSettings;
    @NonNull
    public final View space;
    @NonNull
    public final AppCompatTextView tvAlbumHint;
    @NonNull
    public final AppCompatTextView tvAlbumName;
    @NonNull
    public final AppCompatTextView tvBleTip;
    @NonNull
    public final TextView tvBottomHint;
    @NonNull
    public final LoopTextView tvDeviceName;
    @NonNull
    public final AppCompatTextView tvDeviceTip;
    @NonNull
    public final TextView tvNumTip;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final AppCompatTextView tvTip;
    /**
     * Private and returned by getRoot(), which narrows View to LinearLayoutCompat; it is the same
     * object that bind received.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Only bind calls this, after all lookups succeed; its parameter order must match the argument
     * list in bind exactly, since several neighbours share a type and a swap would still compile.
     */
    private HomeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull BatteryPowerView batteryView,
            @NonNull AppCompatButton bibButton,
            @NonNull ConstraintLayout clBattery,
            @NonNull LoopTextView clock,
            @NonNull AppCompatImageView ivBleIcon,
            @NonNull AppCompatImageView ivBluetoothHead,
            @NonNull AppCompatImageView ivHint,
            @NonNull AppCompatImageView ivLive,
            @NonNull AppCompatImageView ivPreview,
            @NonNull AppCompatImageView ivRefresh,
            @NonNull AppCompatImageView ivSetting,
            @NonNull ConstraintLayout llAlbum,
            @NonNull ConstraintLayout llMine,
            @NonNull ConstraintLayout llSetting,
            @NonNull LinearLayout llTip,
            @NonNull LinearLayoutCompat llTipMm,
            @NonNull LinearLayout llUsb,
            @NonNull LinearLayoutCompat llUsb2,
            @NonNull ConstraintLayout mainLayoutButton,
            @NonNull View marqueeLineView,
            @NonNull ConstraintLayout mbButton,
            @NonNull ContentRowBinding nameContent,
            @NonNull ViewForLayoutNoInternet noInternetView,
            @NonNull MessageView notificationView,
            @NonNull RecyclerView rlvBottoms,
            @NonNull RecyclerView rlvSettings,
            @NonNull View space,
            @NonNull AppCompatTextView tvAlbumHint,
            @NonNull AppCompatTextView tvAlbumName,
            @NonNull AppCompatTextView tvBleTip,
            @NonNull TextView tvBottomHint,
            @NonNull LoopTextView tvDeviceName,
            @NonNull AppCompatTextView tvDeviceTip,
            @NonNull TextView tvNumTip,
            @NonNull TextView tvNumber,
            @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.batteryView = batteryView;
        this.bibButton = bibButton;
        this.clBattery = clBattery;
        this.clock = clock;
        this.ivBleIcon = ivBleIcon;
        this.ivBluetoothHead = ivBluetoothHead;
        this.ivHint = ivHint;
        this.ivLive = ivLive;
        this.ivPreview = ivPreview;
        this.ivRefresh = ivRefresh;
        this.ivSetting = ivSetting;
        this.llAlbum = llAlbum;
        this.llMine = llMine;
        this.llSetting = llSetting;
        this.llTip = llTip;
        this.llTipMm = llTipMm;
        this.llUsb = llUsb;
        this.llUsb2 = llUsb2;
        this.mainLayoutButton = mainLayoutButton;
        this.marqueeLineView = marqueeLineView;
        this.mbButton = mbButton;
        this.nameContent = nameContent;
        this.noInternetView = noInternetView;
        this.notificationView = notificationView;
        this.rlvBottoms = rlvBottoms;
        this.rlvSettings = rlvSettings;
        this.space = space;
        this.tvAlbumHint = tvAlbumHint;
        this.tvAlbumName = tvAlbumName;
        this.tvBleTip = tvBleTip;
        this.tvBottomHint = tvBottomHint;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceTip = tvDeviceTip;
        this.tvNumTip = tvNumTip;
        this.tvNumber = tvNumber;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the new root instead of the parent,
        // which bind needs; attaching is done by hand just after. A non-null parent still supplies
        // layout params, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(2131493091, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup and each failed lookup breaks out of this block, so after
        // the block id holds exactly the ID that came back null; views later in the sequence are
        // never looked up, and only the first missing one is reported.
        missingId: {
            id = 2131296410;
            // findChildViewById is generic, so the assignment casts the result to the declared
            // type; a view of a different class at this ID throws ClassCastException here rather
            // than the missing-view error.
            BatteryPowerView batteryView = ViewBindings.findChildViewById(rootView, id);
            if (batteryView == null) {
                break missingId;
            }

            id = 2131296534;
            AppCompatButton bibButton = ViewBindings.findChildViewById(rootView, id);
            if (bibButton == null) {
                break missingId;
            }

            id = 2131296638;
            ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
            if (clBattery == null) {
                break missingId;
            }

            id = 2131296775;
            LoopTextView clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = 2131296914;
            AppCompatImageView ivBleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBleIcon == null) {
                break missingId;
            }

            id = 2131296945;
            AppCompatImageView ivBluetoothHead = ViewBindings.findChildViewById(rootView, id);
            if (ivBluetoothHead == null) {
                break missingId;
            }

            id = 2131296964;
            AppCompatImageView ivHint = ViewBindings.findChildViewById(rootView, id);
            if (ivHint == null) {
                break missingId;
            }

            id = 2131296965;
            AppCompatImageView ivLive = ViewBindings.findChildViewById(rootView, id);
            if (ivLive == null) {
                break missingId;
            }

            id = 2131296982;
            AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = 2131296988;
            AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = 2131296992;
            AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = 2131297051;
            ConstraintLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
            if (llAlbum == null) {
                break missingId;
            }

            id = 2131297069;
            ConstraintLayout llMine = ViewBindings.findChildViewById(rootView, id);
            if (llMine == null) {
                break missingId;
            }

            id = 2131297071;
            ConstraintLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = 2131297072;
            LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            id = 2131297073;
            LinearLayoutCompat llTipMm = ViewBindings.findChildViewById(rootView, id);
            if (llTipMm == null) {
                break missingId;
            }

            id = 2131297110;
            LinearLayout llUsb = ViewBindings.findChildViewById(rootView, id);
            if (llUsb == null) {
                break missingId;
            }

            id = 2131297117;
            LinearLayoutCompat llUsb2 = ViewBindings.findChildViewById(rootView, id);
            if (llUsb2 == null) {
                break missingId;
            }

            id = 2131297124;
            ConstraintLayout mainLayoutButton = ViewBindings.findChildViewById(rootView, id);
            if (mainLayoutButton == null) {
                break missingId;
            }

            // This ID comes from the R class by name while the other IDs are numeric literals;
            // both forms resolve to the same kind of int resource ID.
            id = R.id.line;
            View marqueeLineView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeLineView == null) {
                break missingId;
            }

            id = 2131297253;
            ConstraintLayout mbButton = ViewBindings.findChildViewById(rootView, id);
            if (mbButton == null) {
                break missingId;
            }

            id = 2131297267;
            // The included row is looked up as a plain View, checked for null, and only then
            // turned into a nested binding.
            View nameContent = ViewBindings.findChildViewById(rootView, id);
            if (nameContent == null) {
                break missingId;
            }
            // The ContentRowBinding, not the raw view, is what the constructor receives and the
            // nameContent field holds.
            ContentRowBinding binding_nameContent = ContentRowBinding.bind(nameContent);

            id = 2131297268;
            ViewForLayoutNoInternet noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }

            id = 2131297347;
            MessageView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            // bind only finds the two lists; it sets neither an adapter nor a layout manager on
            // them.
            id = 2131297579;
            RecyclerView rlvBottoms = ViewBindings.findChildViewById(rootView, id);
            if (rlvBottoms == null) {
                break missingId;
            }

            id = 2131297590;
            RecyclerView rlvSettings = ViewBindings.findChildViewById(rootView, id);
            if (rlvSettings == null) {
                break missingId;
            }

            // Held only as a plain View, so anything beyond View methods needs a cast by the
            // caller.
            id = 2131297857;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = 2131297918;
            AppCompatTextView tvAlbumHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumHint == null) {
                break missingId;
            }

            id = 2131297923;
            AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }

            id = 2131297962;
            AppCompatTextView tvBleTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBleTip == null) {
                break missingId;
            }

            // Declared as TextView, so any TextView subclass found at this ID satisfies the cast.
            id = 2131297964;
            TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomHint == null) {
                break missingId;
            }

            id = 2131298070;
            LoopTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = 2131298086;
            AppCompatTextView tvDeviceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTip == null) {
                break missingId;
            }

            id = 2131298094;
            TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNumTip == null) {
                break missingId;
            }

            id = 2131298140;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = 2131298168;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast only after every child is found; a root that is not a
            // LinearLayoutCompat throws ClassCastException here.
            return new HomeBinding((LinearLayoutCompat) rootView, batteryView, bibButton, clBattery,
                    clock, ivBleIcon, ivBluetoothHead, ivHint, ivLive, ivPreview, ivRefresh, ivSetting,
                    llAlbum, llMine, llSetting, llTip, llTipMm, llUsb, llUsb2, mainLayoutButton, marqueeLineView,
                    mbButton, binding_nameContent, noInternetView, notificationView, rlvBottoms,
                    rlvSettings, space, tvAlbumHint, tvAlbumName, tvBleTip, tvBottomHint, tvDeviceName,
                    tvDeviceTip, tvNumTip, tvNumber, tvTip);
        }
        // Turns the numeric ID left in id into its resource name for the message: if tvNumTip were
        // the first missing view, id would be 2131298094 and that entry's name is reported.
        // getResourceName throws Resources.NotFoundException when no entry exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
