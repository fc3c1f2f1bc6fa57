package com.zaldevel.agmnexus.utils.manager

import android.app.Activity
import android.content.Intent
import com.zaldevel.agmnexus.utils.FitInfoStore

/**
 * Google Fit link: the answer of the Google account consent screen switches the sync on or off.
 */
object GoogleFitManager {
    const val REQUEST_CODE = 0x6F17

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) FitInfoStore.setGoogleFitSwitch(resultCode == Activity.RESULT_OK)
    }
}
