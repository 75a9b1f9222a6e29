package app.session

import app.download.JsonWrapper
import org.json.JSONObject

/** Builds the messages that the channel sends. */
object RequestFactory {
    fun createRequest(name: String, priority: Boolean) = Request(name, priority)

    class Request(val name: String, val priority: Boolean) {
        private var sentAt = 0L

        fun prepare() {
            sentAt = System.currentTimeMillis()
        }

        /** The message of [type] that carries [operation]. */
        fun build(type: String, operation: Any): String =
            JSONObject().put("type", type).put("name", name).put("sentAt", sentAt).put("payload", operation).toString()
    }
}

/** The message types of the channel's requests. */
object ReadSlotOperation {
    fun defaultType(): String = JsonWrapper.decodeString("")
}
