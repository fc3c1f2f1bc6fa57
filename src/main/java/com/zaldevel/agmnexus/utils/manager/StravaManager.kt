package com.zaldevel.agmnexus.utils.manager

import android.app.Activity
import android.content.Intent
import com.zaldevel.agmnexus.utils.FitInfoStore

/**
 * Strava link: the answer of the Strava authorisation screen switches the upload on or off.
 */
object StravaManager {
    const val REQUEST_CODE = 0x5A7A

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) FitInfoStore.setStravaSwitch(resultCode == Activity.RESULT_OK)
    }
}
