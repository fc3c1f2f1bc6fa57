/*
 * Holds a rating system id and level, with a toString that prints both.
 */
package com.zaldevel.agmnexus.net.https.response

class ScoreConfigResponse {
    //    评分系统id
    var ratingId: Long = 0

    //    评分等级
    var ratingLevel: Int = 0
    override fun toString(): String {
        return "ScoreConfigResponse(ratingId=$ratingId,ratingLevel=$ratingLevel)"
    }
}
