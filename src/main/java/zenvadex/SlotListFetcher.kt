/*
 * Runs one slot-id GraphQL query through the user agent's repository, tagged with the given
 * request id, and turns the response into a SlotListResult holding a SyncStatus and a list of
 * string ids. Error entries are checked before the data is read, so a rejected request returns
 * without touching the slot list.
 */
package zenvadex

import app.alrenex.SyncStatus
import app.graphql.NgpProgressGetSlotIdsQuery
import com.netflix.mediaclient.service.user.UserAgent

class SlotListFetcher(
    val userAgent: UserAgent,
    val reqUuid: String
) {
    suspend fun fetchSlotList(): SlotListResult {
        val query = NgpProgressGetSlotIdsQuery()
        val repository = userAgent.getGraphQLRepository()
        val response = repository.query(query, requestUuid = reqUuid)

        // A permission error on any entry yields a failed result without slots
        val errors = response.errors
        if (!errors.isNullOrEmpty()) {
            for (err in errors) {
                // Entries without extensions give null here and are skipped, as is any errorType
                // other than PERMISSION_DENIED.
                val errType = err.extensions?.get("errorType")
                if (errType == "PERMISSION_DENIED") {
                    return SlotListResult(SyncStatus.ERROR, emptyList())
                }
            }
        }

        // Errors of other types fall through to this point, and the non-null assertion throws if
        // the response has no data.
        val slotsResponse = response.data!!.ngpProgress_slots
        // Each id is the slot's title.
        val slotIds = slotsResponse.map { slot -> slot.title }
        return SlotListResult(SyncStatus.SUCCESS, slotIds)
    }
}
