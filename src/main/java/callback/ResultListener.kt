package callback

/** Hears whether the server took each request of a batch: [target] is the request's subject. */
interface ResultListener {
    fun onResult(target: Any?, enabled: Boolean)
}
