/*
 * Turns one inflated layout, whose root must be a LinearLayout, into an object with a typed field
 * for each required child view. Both inflate overloads end in bind. bind looks the children up one
 * by one in a fixed order and stops at the first that is missing, reporting its resource name in a
 * NullPointerException. An included title bar is wrapped in its own TitleBarBinding rather than
 * kept as a raw view. The binding is built only when every lookup succeeds, so no field is ever
 * left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceInfoBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton bingButton;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    /**
     * Holds a binding for the included title bar, not the view itself; reach its root and children
     * through that binding.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final ConstraintLayout rl2;
    /**
     * Typed only as View, so callers must cast before using anything beyond View methods.
     */
    @NonNull
    public final View textView;
    @NonNull
    public final TextView tvFirmwareVersion;
    @NonNull
    public final TextView tvHardwareVersion;
    @NonNull
    public final TextView tvMacAddress;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final AppCompatTextView tvNumber;
    @NonNull
    public final TextView tvSN;
    @NonNull
    public final TextView tvTip;
    /**
     * Kept private and exposed through getRoot(), whose return type narrows the interface's View
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private DeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton bingButton,
            @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
            @NonNull TitleBarBinding titleBar, @NonNull ConstraintLayout rl2,
            @NonNull View textView, @NonNull TextView tvFirmwareVersion, @NonNull TextView tvHardwareVersion,
            @NonNull TextView tvMacAddress, @NonNull TextView tvName, @NonNull AppCompatTextView tvNumber,
            @NonNull TextView tvSN, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.bingButton = bingButton;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.titleBar = titleBar;
        this.rl2 = rl2;
        this.textView = textView;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvHardwareVersion = tvHardwareVersion;
        this.tvMacAddress = tvMacAddress;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvSN = tvSN;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root rather than the parent,
        // which bind needs; when requested, the root is attached by hand just after. A non-null
        // parent still provides layout params. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(2131493020, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block serves as a single exit for failure: each break skips the constructor
        // and falls through to the throw below. Because id is updated before every lookup, it
        // always holds the ID of the view that came back null.
        missingId: {
            id = 2131296452;
            AppCompatButton bingButton = ViewBindings.findChildViewById(rootView, id);
            if (bingButton == null) {
                break missingId;
            }

            id = 2131296926;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = 2131296927;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = 2131296928;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = 2131296933;
            ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = 2131297131;
            // The included view is fetched as a plain View first, and only after the null check is
            // it handed to TitleBarBinding.bind to build the nested binding.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = 2131297244;
            ConstraintLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) {
                break missingId;
            }

            id = 2131297857;
            View textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131297894;
            TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmwareVersion == null) {
                break missingId;
            }

            id = 2131297920;
            TextView tvHardwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvHardwareVersion == null) {
                break missingId;
            }

            id = 2131297921;
            TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvMacAddress == null) {
                break missingId;
            }

            id = 2131297922;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = 2131297964;
            AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = 2131298002;
            TextView tvSN = ViewBindings.findChildViewById(rootView, id);
            if (tvSN == null) {
                break missingId;
            }

            id = 2131298207;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast runs only after every child is found; a root that is not a LinearLayout
            // throws ClassCastException here instead of the missing-view error.
            return new DeviceInfoBinding((LinearLayout) rootView, bingButton, iv1, iv2, iv3, iv4,
                    binding_titleBar, rl2, textView, tvFirmwareVersion, tvHardwareVersion, tvMacAddress,
                    tvName, tvNumber, tvSN, tvTip);
        }
        // Converts the numeric ID into its resource name for the message; for example, a missing
        // tvSN leaves id at 2131298002 and the message carries that entry's name. getResourceName
        // throws Resources.NotFoundException if the ID has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
