/*
 * Wraps a package name string with value equality and a matching hash; only code in the same
 * module can construct one.
 */
package app.pkg

class PackageName internal constructor(val packageName: String) {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageName) return false
        if (packageName != other.packageName) return false
        return true
    }

    override fun hashCode(): Int {
        return packageName.hashCode()
    }
}
