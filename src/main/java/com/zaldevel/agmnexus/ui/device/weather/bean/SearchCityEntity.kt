package com.zaldevel.agmnexus.ui.device.weather.bean

import kotlinx.serialization.Serializable

/**
 * One place found by the weather geocoding search (by name or by coordinates).
 */
@Serializable
data class SearchCityEntity(
    val name: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val country: String = "",
    val state: String = ""
)
