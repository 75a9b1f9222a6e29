package upload

/** Told whether a batch of logged events, known by its payload, reached the backend. */
interface UploadResultListener {
    fun onFailure(responseBody: String?)

    fun onSuccess(payload: String?)
}
