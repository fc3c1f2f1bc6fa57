/*
 * Holds changes plus a next token and hasMore and isExpired flags, all private with no accessors.
 */
package app.records

class ChangesResult(
    private val changes: List<Any>,
    private val nextChangesToken: String,
    private val hasMore: Boolean,
    private val isExpired: Boolean
)
