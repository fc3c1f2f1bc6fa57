package bean

/**
 * One launcher app of the phone: its label and package name, shared as JSON by the debug screen.
 */
data class AppInfoBean(
    val appName: String,
    val packageName: String,
)
