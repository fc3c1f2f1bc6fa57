package com.zaldevel.agmnexus.utils.manager

import com.zaldevel.agmnexus.db.model.track.TrackingLog
import d1.a_2

/**
 * The concrete argument List<TrackingLog> is kept in this subclass's generic superclass signature.
 */
class TrackingLogListTypeToken : a_2<List<TrackingLog>>()
