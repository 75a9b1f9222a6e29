/*
 * Plain value holder for a stored request's profile, slot, request id and type.
 */
package app.zenvadex.dao

data class RequestEntryKeyFields(
    val profileGuid: String,
    val slotId: String,
    val requestUuid: String,
    val type: Int
)
