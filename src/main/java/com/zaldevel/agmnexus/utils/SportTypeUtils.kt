/*
 * Maps a numeric exercise type to a pair of icon and name resources. Any unknown or non-numeric
 * type falls back to type 2, the free workout, and the resources are resolved with the application
 * context.
 */
package com.zaldevel.agmnexus.utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseApplication

/**
 * Name and icon of a workout's exercise type, from the types the sport screens offer; a type not
 * among them shows as a free workout.
 */
object SportTypeUtils {
    /**
     * Keys are exercise type codes, and each value pairs a drawable with a string resource. Entry
     * 2 must stay, because the fallback reads it with getValue, which throws when the key is
     * missing.
     */
    private val types = mapOf(
        206 to (R.drawable.ic_sport_uphill_skiing to R.string.sport_type_ski),
        207 to (R.drawable.ic_sport_ice_skiing to R.string.sport_type_ice_skis),
        208 to (R.drawable.ic_sport_skating to R.string.sport_type_skate),
        209 to (R.drawable.ic_sport_alpine_skiing to R.string.sport_type_alpine_ski),
        210 to (R.drawable.ic_sport_snowboard to R.string.sport_type_snowboarding),
        211 to (R.drawable.ic_sport_dance to R.string.sport_folk_dance),
        212 to (R.drawable.ic_sport_rope_skipping to R.string.sport_type_skipping_rope),
        213 to (R.drawable.ic_sport_hula_hoop to R.string.sport_exercise_hula),
        214 to (R.drawable.ic_sport_pilates to R.string.sport_type_pilates),
        215 to (R.drawable.ic_sport_hoop_yoga to R.string.sport_hoop_yoga),
        2 to (R.drawable.ic_sport_free to R.string.sport_free)
    )

    /**
     * "abc" parses to null and "999" is not a key, so both give type 2.
     */
    private fun type(exerciseType: String) = types[exerciseType.toIntOrNull()] ?: types.getValue(2)

    /**
     * dataSources is not read; only exerciseType picks the name, so "210" gives
     * sport_type_snowboarding.
     */
    @JvmStatic
    fun getSportName(dataSources: Int, exerciseType: String): String =
        BaseApplication.getAppContext().getString(type(exerciseType).second)

    /**
     * Uses the same lookup as getSportName, and dataSources is ignored here as well.
     */
    @JvmStatic
    fun getSportIcon(dataSources: Int, exerciseType: String): Drawable? =
        ContextCompat.getDrawable(BaseApplication.getAppContext(), type(exerciseType).first)
}
