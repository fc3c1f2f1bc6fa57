/*
 * Holds a list of record id strings in a private field with no accessor.
 */
package app.records

class DeleteRequest(
    private val recordIdsList: List<String>
)
