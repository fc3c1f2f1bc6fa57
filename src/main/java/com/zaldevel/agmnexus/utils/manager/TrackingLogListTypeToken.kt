/*
 * Gives Gson a concrete generic type for reading or writing TrackingLog lists.
 */
package com.zaldevel.agmnexus.utils.manager

import com.zaldevel.agmnexus.db.model.track.TrackingLog
import com.google.gson.reflect.TypeToken

class TrackingLogListTypeToken : TypeToken<List<TrackingLog>>()
