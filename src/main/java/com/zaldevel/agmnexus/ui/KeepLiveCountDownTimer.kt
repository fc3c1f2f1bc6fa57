/*
 * Counts down three seconds on a header label, showing the setting text with the seconds left,
 * then enables the label and changes its color when time runs out.
 */
package com.zaldevel.agmnexus.ui

import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zaldevel.agmnexus.R
import app.ui.binding.ListItemHeaderBinding

internal class KeepLiveCountDownTimer(private val binding: ListItemHeaderBinding, private val activity: AppCompatActivity) : CountDownTimer(3000, 1000) {
    override fun onFinish() {
        binding.label.isEnabled = true
        binding.label.setTextColor(ContextCompat.getColor(activity, R.color.blue_865FFB))
        binding.label.text = activity.getString(R.string.app_dialog_setting)
    }

    override fun onTick(millisUntilFinished: Long) {
        // One is added to the whole seconds left, e.g. 2,995 ms remaining shows 3 and 995 ms shows
        // 1.
        binding.label.text = activity.getString(R.string.app_dialog_setting) + " (" + ((millisUntilFinished / 1000) + 1) + activity.getString(R.string.app_second) + ")"
    }
}
