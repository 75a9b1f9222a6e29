package devicestore

/** What the session keeps of the device's id: a value cached for the current id, and the note left when the store had none. */
object SessionCache {
    @JvmField
    var cachedValue: String? = null

    @JvmField
    var message: String? = null
}
