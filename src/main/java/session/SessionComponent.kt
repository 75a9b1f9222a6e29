package session

import cache.CacheEntry
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse

/** A component of the current session that may keep a log of the GraphQL requests. */
interface SessionComponent {
    val sessionReporter: RequestReporter?
}

/**
 * The GraphQL request log: each request's entry is stored under a key, which is the tag that the
 * request carries, and its start, end and answer are added to it.
 */
class RequestReporter {
    val cache = RequestLog()

    fun onStart(tag: String?, name: String) = note(tag, "start $name")

    fun onComplete(tag: String?, name: String) = note(tag, "end $name")

    fun onResponse(request: ApolloCall<*>, response: ApolloResponse<*>, tag: String?) =
        note(tag, if (response.hasErrors()) "errors ${response.errors}" else "data")

    private fun note(tag: String?, text: String) {
        tag?.let { cache.entries[it]?.append(text) }
    }

    class RequestLog {
        val entries = LinkedHashMap<String, CacheEntry>()

        /** Stores [entry] under a new key, and returns the key. */
        @Synchronized
        fun store(entry: CacheEntry): String? = (entries.size + 1).toString().also { entries[it] = entry }
    }
}
