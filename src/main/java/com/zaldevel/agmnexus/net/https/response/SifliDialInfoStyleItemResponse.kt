package com.zaldevel.agmnexus.net.https.response

/**
 * sifli云表盘列表数据实体类
 **/

data class SifliDialInfoStyleItemResponse(
    var styleId: String = "",
    var dialImgUrl: String = "",
    var overlayImgUrl: String = ""

)
