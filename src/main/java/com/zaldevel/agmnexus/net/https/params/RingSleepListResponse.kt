/*
 * Alias under which the ring sleep list reuses SleepListResponse from the response package.
 */
package com.zaldevel.agmnexus.net.https.params

typealias RingSleepListResponse = com.zaldevel.agmnexus.net.https.response.SleepListResponse
