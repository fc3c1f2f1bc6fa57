package com.zaldevel.agmnexus.net.https.response

import com.zaldevel.agmnexus.db.model.sport.SportModleInfo

/**
 * Exercise records: list in answers, dataList in uploads.
 */
data class SportExerciseResponse(
    var list: List<SportModleInfo> = emptyList(),
    var dataList: List<SportModleInfo> = emptyList()
)
