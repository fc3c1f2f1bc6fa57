/*
 * Request fields that pick one workout's details by data source string and sport id.
 */
package com.zaldevel.agmnexus.net.https.params

data class QueryExerciseDetailsParam(
    var dataSourcesString: String? = null,
    var sportId: String? = null
)
