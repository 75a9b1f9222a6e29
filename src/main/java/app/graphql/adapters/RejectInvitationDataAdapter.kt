/*
 * Converts RejectInvitationData, whose single field ngpFriendship_rejectInvitation is read and
 * written through RejectInvitationResultAdapter wrapped by b_2.c with true.
 */
package app.graphql.adapters

import app.graphql.RejectInvitationData
import app.graphql.NgpPlayerSummary
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object RejectInvitationDataAdapter : a_2<RejectInvitationData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_rejectInvitation")

  override fun fromJson(
    reader: f_2,
    customScalarAdapters: m_2
  ): RejectInvitationData {
    var rejectInvitation: NgpPlayerSummary? = null
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      rejectInvitation = b_2.c(RejectInvitationResultAdapter, true).fromJson(reader,
          customScalarAdapters)
    }
    // The !! throws NullPointerException when the name was missing. Unlike the nullable single
    // fields elsewhere in this package, this one is required.
    return RejectInvitationData(rejectInvitation!!)
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: RejectInvitationData
  ) {
    writer.name("ngpFriendship_rejectInvitation")
    // Uses the same b_2.c wrapping as fromJson.
    b_2.c(RejectInvitationResultAdapter, true).toJson(writer, customScalarAdapters,
        `data`.ngpFriendship_rejectInvitation)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: RejectInvitationData
  ) {
    write(writer, customScalarAdapters, value)
  }
}
