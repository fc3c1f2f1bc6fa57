/*
 * Immutable name and id pair; as a plain class, equality is by reference.
 */
package app.debug

class WeatherEntry(
    val weatherName: String,
    val weatherId: String
)
