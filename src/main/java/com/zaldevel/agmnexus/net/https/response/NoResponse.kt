package com.zaldevel.agmnexus.net.https.response

/**
 * An answer with no data.
 */
class NoResponse
