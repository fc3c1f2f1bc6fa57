/*
 * A generic response envelope with string status fields and a mutable typed data payload.
 */
package com.zaldevel.agmnexus.net.https

data class Response<T>(
    val result: String,
    val msg: String,
    val code: String,
    val codeMsg: String,
    var data: T
)
