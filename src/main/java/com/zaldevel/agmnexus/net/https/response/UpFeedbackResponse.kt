/*
 * Carries one value, a feedback id, as a nullable string.
 */
package com.zaldevel.agmnexus.net.https.response

data class UpFeedbackResponse(
    var feedbackId: String? = null
)
