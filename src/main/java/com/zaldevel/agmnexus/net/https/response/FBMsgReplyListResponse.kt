package com.zaldevel.agmnexus.net.https.response

data class FBMsgReplyListResponse(
    var list: List<FBMsgReplyListItem>? = null,
    var total: String? = null
) {
    /** A feedback the user sent; processingStatus "2" once replied, dataStatus "1" while unread. */
    data class FBMsgReplyListItem(
        var feedbackId: String? = null,
        var questionType: String? = null,
        var contentDescription: String? = null,
        var timeOfFailure: String? = null,
        var processingStatus: String? = null,
        var dataStatus: String? = null
    )
}
