package accesstoken

import com.netflix.mediaclient.StatusCode

/** The answer to a request for a websocket access token: a status, and on success the token and its nonce. */
interface StatusInfo {
    val statusCode: StatusCode
    val token: String?
    val nonce: String?
}
