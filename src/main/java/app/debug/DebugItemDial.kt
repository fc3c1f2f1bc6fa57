/*
 * Mutable data holder pairing a name with two path strings, compared by value.
 */
package app.debug

data class DebugItemDial(
    var name: String,
    var effPath: String,
    var binPath: String,
)
