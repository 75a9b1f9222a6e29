package app.store

/** Takes the values that a secure message's answer hands to the device's store. */
interface KeyValueStore {
    fun put(key: String, value: String, persist: Boolean)
}
