package lookup

/** Gives the address of the backend's endpoint that a key names. */
interface ValueLookup {
    fun getValue(key: String?): String
}
