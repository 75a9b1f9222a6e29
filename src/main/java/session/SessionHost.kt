package session

import org.json.JSONArray
import org.json.JSONObject

/** What holds the real-time channel's pending requests ([app.session.SessionController]). */
interface SessionHost

/** A request waiting for the server's answer: its subject, and the label that the answer gives it. */
class PendingRequest(val target: Any?, var label: String?)

/** The requests sent together under [id]; the server's answer names the batch by it. */
class PendingBatch(val id: String, val requests: List<PendingRequest>) {
    /** The batch as it is sent: its id and each request's subject. */
    val operation: JSONObject
        get() = JSONObject().put("id", id).put("requests", JSONArray(requests.map { it.target.toString() }))
}
