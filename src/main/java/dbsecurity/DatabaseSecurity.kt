package dbsecurity

/**
 * The key that a local database is kept under.
 */
interface DatabaseSecurity {
    fun hasKey(): Boolean
}
