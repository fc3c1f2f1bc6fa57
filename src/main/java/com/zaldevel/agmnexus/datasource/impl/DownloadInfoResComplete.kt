/*
 * Suspending helper that only reports completion to the bulk-download listener.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.agmnexus.ui.device.bean.BulkDownloadListener

suspend fun downloadInfoResComplete(listener: BulkDownloadListener) {
    listener.onComplete()
}
