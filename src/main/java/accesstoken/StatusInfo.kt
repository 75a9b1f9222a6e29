package accesstoken

import com.netflix.mediaclient.StatusCode

/** What the socket's access-token request answered: a token and the nonce to sign ([NonceToken]), or an error ([StatusError]). */
interface StatusInfo {
    val statusCode: StatusCode
    val token: String?
    val nonce: String?
}
