/*
 * Turns typenames and entry lists from leaderboard GraphQL replies into LeaderboardEntriesResponse
 * values, and maps thrown errors to a LeaderboardStatus. Both public resolvers pass through
 * resolveWithLog, which logs the result and converts an ApolloException into ERROR. Inside it,
 * resolveResult checks the outer typename and runs the supplied block only for a live leaderboard.
 * That block either maps the entries directly or, in resolveFromTypes, first checks a second
 * typename. Entry mapping goes through Defaults.companion rather than this instance, while
 * mapEntries and toLong build each LeaderboardEntry2.
 */
package leaderboard

import app.artwork2.LeaderboardEntriesTypename
import app.artwork2.LeaderboardEntryTypename
import app.artwork2.LeaderboardInfoTypename
import app.artwork2.LeaderboardNotAllowedTypename
import app.artwork2.LeaderboardNotAvailableTypename
import app.artwork2.LeaderboardPrevOccurrenceTypename
import app.artwork2.TileSpecHolder
import app.graphql3.Edge
import app.graphql3.LeaderboardEntries
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import kotlin.jvm.internal.DefaultConstructorMarker
import leaderboard2.LeaderboardEntriesResponse
import leaderboard2.LeaderboardEntry2
import leaderboard2.LeaderboardPage2

class LeaderboardResultMapper private constructor() {

    /**
     * Ignores the marker argument and only delegates to the private no-argument constructor.
     */
    constructor(marker: DefaultConstructorMarker?) : this()

    /**
     * Logs the message, then returns AUTH_ERROR for an ApolloNetworkException and ERROR for any
     * other Throwable.
     */
    fun mapError(e: Throwable): LeaderboardStatus {
        Log.error(UnityPlayerActivity.adjustValue("0016320D0B000300000C1F0C130A3E12111B0203"), StringBuilder(UnityPlayerActivity.adjustValue("2F00020D020E221D110B001908010F47")).append(e.localizedMessage).toString())
        return if (e is ApolloNetworkException) LeaderboardStatus.AUTH_ERROR else LeaderboardStatus.ERROR
    }

    /**
     * Only the entries typename maps the list into a page. The not-available, not-allowed and
     * TileSpecHolder names give a status with no page, and any other value, null included, is
     * logged and gives UNKNOWN.
     */
    private fun resolveByTypename(typename: String?, leaderboardEntries: LeaderboardEntries?): LeaderboardEntriesResponse {
        val leaderboardEntriesResponse: LeaderboardEntriesResponse
        if (typename == LeaderboardEntriesTypename.type.name) {
            leaderboardEntriesResponse = Defaults.companion.mapCurrentEntry(leaderboardEntries)
        } else if (typename == LeaderboardNotAvailableTypename.type.name) {
            leaderboardEntriesResponse = LeaderboardEntriesResponse(LeaderboardStatus.NOT_AVAILABLE, null)
        } else if (typename == LeaderboardNotAllowedTypename.type.name) {
            leaderboardEntriesResponse = LeaderboardEntriesResponse(LeaderboardStatus.NOT_ALLOWED, null)
        } else if (typename == TileSpecHolder.type.name) {
            leaderboardEntriesResponse = LeaderboardEntriesResponse(LeaderboardStatus.UNSUPPORTED, null)
        } else {
            Log.error(UnityPlayerActivity.adjustValue("0016320D0B000300000C1F0C130A3E12111B0203"), StringBuilder(UnityPlayerActivity.adjustValue("3B1E060F01160945061700080F0F0C025F52")).append(typename).toString())
            leaderboardEntriesResponse = LeaderboardEntriesResponse(LeaderboardStatus.UNKNOWN, null)
        }
        return leaderboardEntriesResponse
    }

    private fun mapByTypename(leaderboardEntries: LeaderboardEntries?): LeaderboardEntriesResponse {
        return Defaults.companion.mapCurrentEntry(leaderboardEntries)
    }

    /**
     * Status is SUCCESS even when leaderboardEntries is null; the page then has a null label and
     * subtitle, both flags false, and an empty entry list.
     */
    private fun mapCurrentEntry(leaderboardEntries: LeaderboardEntries?): LeaderboardEntriesResponse {
        val pageInfo = leaderboardEntries?.pageInfo?.fragment
        val status = LeaderboardStatus.SUCCESS
        val page = LeaderboardPage2(
            pageInfo?.label,
            pageInfo?.subtitle,
            pageInfo?.enabled ?: false,
            pageInfo?.hidden ?: false,
            mapEntries(leaderboardEntries?.entries)
        )
        return LeaderboardEntriesResponse(status, page)
    }

    /**
     * A null list yields an empty list. Edges whose node typename differs from the
     * entry typename are silently dropped, so the result can be shorter than the input.
     */
    private fun mapEntries(list: List<Edge>?): List<LeaderboardEntry2> {
        if (list == null) {
            return emptyList()
        }
        val entries = ArrayList<LeaderboardEntry2>()
        for (edge in list) {
            if (edge.node.typename == LeaderboardEntryTypename.type.name) {
                val entry = edge.node.payload
                // A non-numeric timestamp makes toLong throw, which aborts the whole list instead
                // of skipping this edge.
                val value = toLong(entry.timestamp)
                entries.add(
                    LeaderboardEntry2(
                        entry.rank,
                        entry.count,
                        value,
                        entry.meta.profile.profileId,
                        entry.meta.profile.handle?.handle?.fullHandle
                    )
                )
            }
        }
        return entries
    }

    /**
     * For example, a live-leaderboard typename runs block, while the previous-occurrence typename
     * returns EMPTY without running it, so no entries are mapped.
     */
    private fun resolveResult(typename: String?, block: () -> LeaderboardEntriesResponse): LeaderboardEntriesResponse {
        val leaderboardResponse: LeaderboardEntriesResponse
        if (typename == LeaderboardInfoTypename.type.name) {
            leaderboardResponse = block()
        } else if (typename == LeaderboardPrevOccurrenceTypename.type.name) {
            leaderboardResponse = LeaderboardEntriesResponse(LeaderboardStatus.EMPTY, null)
        } else {
            Log.error(UnityPlayerActivity.adjustValue("0016320D0B000300000C1F0C130A3E12111B0203"), StringBuilder(UnityPlayerActivity.adjustValue("3B1E060F01160945061700080F0F0C025F52")).append(typename).toString())
            leaderboardResponse = LeaderboardEntriesResponse(LeaderboardStatus.UNKNOWN, null)
        }
        return leaderboardResponse
    }

    /**
     * The try also covers the block run by resolveResult, so an ApolloException thrown during
     * mapping becomes ERROR with no page; other exceptions propagate.
     */
    private fun resolveWithLog(typename: String?, block: () -> LeaderboardEntriesResponse): LeaderboardEntriesResponse {
        val tag = UnityPlayerActivity.adjustValue("0016320D0B000300000C1F0C130A3E12111B0203")
        return try {
            val response = resolveResult(typename, block)
            Log.debug(tag, "result $response")
            response
        } catch (e: ApolloException) {
            Log.error(tag, StringBuilder(UnityPlayerActivity.adjustValue("2F00020D020E221D110B001908010F47")).append(e.localizedMessage).toString())
            LeaderboardEntriesResponse(LeaderboardStatus.ERROR, null)
        }
    }

    fun resolveFromEntry(typename: String?, leaderboardEntries: LeaderboardEntries?): LeaderboardEntriesResponse {
        return resolveWithLog(typename) { mapByTypename(leaderboardEntries) }
    }

    /**
     * The outer typename must be the live-leaderboard type before entriesTypename is examined at
     * all.
     */
    fun resolveFromTypes(typename: String?, entriesTypename: String?, leaderboardEntries: LeaderboardEntries?): LeaderboardEntriesResponse {
        return resolveWithLog(typename) { resolveByTypename(entriesTypename, leaderboardEntries) }
    }

    /**
     * Only the first argument is used: toLong(42) gives 42, and toLong(3.9) gives 3 through
     * Number.toLong truncation. Calling it with no arguments makes first() throw
     * NoSuchElementException.
     */
    fun toLong(vararg values: Any): Long {
        val value = values.first()
        if (value !is Number) {
            throw Exception(UnityPlayerActivity.adjustValue("001F19410F4109101F0C151F"))
        }
        return value.toLong()
    }
}
