/*
 * A request payload holding a single string field named data.
 */
package com.zaldevel.agmnexus.net.https

data class RequestBody(
    val data:String
)
