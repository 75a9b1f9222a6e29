/*
 * Converts the response object holding the single ngpFriendship_acceptInvitation field to and from
 * AcceptInvitationData. In both directions the nested value goes to AcceptInvitationResultAdapter
 * through the same g5.Adapters.c wrapper.
 */
package app.graphql.adapters

import app.graphql.AcceptInvitationData
import app.graphql.NgpFriendshipAcceptInvitation
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object AcceptInvitationAdapter : Adapter<AcceptInvitationData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_acceptInvitation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptInvitationData {
    var acceptInvitation: NgpFriendshipAcceptInvitation? = null
    // Reads field names until selectName returns anything other than 0; a repeated
    // ngpFriendship_acceptInvitation replaces the value read earlier.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> acceptInvitation =
            g5.Adapters.c(AcceptInvitationResultAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The field is required: if it never appeared, the !! throws NullPointerException instead of
    // building the data object.
    return AcceptInvitationData(
      acceptInvitation = acceptInvitation!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptInvitationData
  ) {
    writer.name("ngpFriendship_acceptInvitation")
    g5.Adapters.c(AcceptInvitationResultAdapter, true).toJson(writer, customScalarAdapters, value.acceptInvitation)
  }
}
