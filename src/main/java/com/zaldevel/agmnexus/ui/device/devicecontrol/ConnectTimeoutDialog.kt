/*
 * Shows a non-cancelable dialog whose button and tappable message are the only controls, both
 * handled in the single onClick. The button saves the current time in shared preferences and
 * cancels the dialog. The message opens a help web page through the host activity. Tearing down
 * the view writes the same timestamp key again, so it is refreshed however the dialog goes away.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.expansion.isFragmentLightMode
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.FitInfoStore
import app.ui.binding.ButtonTextBinding

class ConnectTimeoutDialog : DialogFragment(), View.OnClickListener {
    private lateinit var binding: ButtonTextBinding
    private val TAG = ConnectTimeoutDialog::class.java.simpleName

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.actionButton.id -> {
                // Saves the dismissal time under the same key that onDestroyView also writes, so
                // the stored value ends up as the later of the two writes.
                FitInfoStore.spUtils.put("CONNECT_TIME_OUT_DIALOG_TIME", System.currentTimeMillis())
                dialog?.cancel()
            }
            // The host activity must be a BaseActivity or the cast throws; skin is 1 for dark mode
            // and 0 for light, so a light theme gives "&skin=0".
            binding.messageText.id -> {
                (requireActivity() as BaseActivity<*, *>).openWebPage(
                    getString(R.string.pairing_timed_out),
                    Global.getWebBaseUrl()
                            + "bluetooth/reconnection.html" + "?language=" + Global.getLanguage() +
                            "&skin=" + (if (!isFragmentLightMode()) 1 else 0) + "&appName=" + getString(R.string.app_name), 6
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style and no-title flag to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.common_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        // With back and outside taps disabled, the action button is the only way for the user to
        // close the dialog.
        dialog?.setCancelable(false)
        binding = ButtonTextBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs on every view teardown, not only after the button, so any dismissal path refreshes
        // the timestamp.
        FitInfoStore.spUtils.put("CONNECT_TIME_OUT_DIALOG_TIME", System.currentTimeMillis())
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Smooths text drawing for the tappable message.
        binding.messageText.paint.isAntiAlias = true
        binding.actionButton.setOnClickListener(this)
        binding.messageText.setOnClickListener(this)
    }
}
