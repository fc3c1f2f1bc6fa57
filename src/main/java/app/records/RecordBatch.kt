/*
 * Groups wrapped records with a nullable client record id; both fields are private.
 */
package app.records

class RecordBatch(
    private val records: List<RecordWrapper>,
    private val clientRecordId: String?
)
