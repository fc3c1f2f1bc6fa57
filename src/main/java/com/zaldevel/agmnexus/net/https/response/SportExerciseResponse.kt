package com.zaldevel.agmnexus.net.https.response

import com.zaldevel.agmnexus.db.model.sport.SportModleInfo

/**
 * Exercise records: list in answers, dataList in uploads.
 */
data class SportExerciseResponse(
    var list: MutableList<SportModleInfo> = ArrayList(),
    var dataList: MutableList<SportModleInfo> = ArrayList()
)
