/*
 * One feedback's type, text and image links; the image list defaults to empty.
 */
package com.zaldevel.agmnexus.net.https.response

data class FBMsgReplyDetailsResponse(
    var feedbackId: String? = null,
    var questionType: String? = null,
    var contentDescription: String? = null,
    var imgList: List<String> = emptyList()
)
