/*
 * Request body naming one workout record by its data source and sport id.
 */
package com.zaldevel.agmnexus.net.https.params

data class DelRecordParam(
    var dataSources: String? = null,
    var sportId: String? = null
)
