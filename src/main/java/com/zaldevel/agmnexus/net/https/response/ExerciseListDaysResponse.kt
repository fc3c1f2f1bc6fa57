/*
 * A plain list of strings, empty by default, with no further structure.
 */
package com.zaldevel.agmnexus.net.https.response

data class ExerciseListDaysResponse(
    var list: List<String> = emptyList()
)
