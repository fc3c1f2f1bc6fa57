/*
 * Request fields for a workout list query: data source, date, limit, data source string and time
 * zone, all nullable strings.
 */
package com.zaldevel.agmnexus.net.https.params

data class QueryExerciseListParam(
    var dataSources: String? = null,
    var date: String? = null,
    var limit: String? = null,
    var dataSourcesString: String? = null,
    var timeZone: String? = null
)
