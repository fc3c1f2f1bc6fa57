package com.zaldevel.agmnexus.net.https.response

data class FBMsgReplyListResponse(
    var dataList: List<Data> = emptyList(),
    var total: String? = null
) {
    data class Data(
        var feedbackId: String? = null,
        var questionType: String? = null,
        var contentDescription: String? = null,
        var replyContent: String? = null,
        var replyTime: String? = null,
        var isRead: String? = null,
        var isSolved: String? = null,
        var createTime: String? = null
    )
}
