/*
 * A new-reply value and a count, both kept as nullable strings.
 */
package com.zaldevel.agmnexus.net.https.response

data class FBMsgNewReplyResponse(
    var newReply: String? = null,
    var count: String? = null
)
