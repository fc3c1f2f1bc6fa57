/*
 * Wraps one Health Connect Record in a private field with no accessor.
 */
package app.records

import androidx.health.connect.client.records.Record

class RecordWrapper(
    private val record: Record,
)
