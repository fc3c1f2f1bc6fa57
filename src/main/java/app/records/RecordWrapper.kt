package app.records

import androidx.health.connect.client.records.t_2

/**
 * The record is private and this class offers no accessor for it.
 */
class RecordWrapper(
    private val record: t_2,
)
