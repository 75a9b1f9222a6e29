/*
 * Describes a paged query over a named leaderboard that also carries two ArtworkParams values.
 * PinotSectionCursorAdapter parses its response into PinotSectionByCursorData. Every identifying
 * string comes from UnityPlayerActivity.adjustValue at call time rather than from a literal: id(),
 * name(), the document() error message, the variable keys and the toString labels.
 * serializeVariables writes the variables, and document() always throws through error().
 */
package app.graphql

import app.adapter.ImageParamsAdapter
import app.artwork2.ArtworkParams
import app.graphql.adapters.PinotSectionCursorAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.e0_2
import g5.m_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

data class ProfileQuery(
  val leaderboardName: String,
  val after: String?,
  val first: Int?,
  val game: ArtworkParams,
  val previousGame: ArtworkParams
) : e0_2<PinotSectionByCursorData> {

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String {
    // The id is computed anew on each call, so adjustValue runs every time and nothing is cached.
    return UnityPlayerActivity.adjustValue("0B4655575E585E035F08135B04435553034143125B570F4C0656440F1258500B00555140")
  }

  override fun name(): String {
    return UnityPlayerActivity.adjustValue("3E19030E1A2908171B141F03150F0D370415071E0C150B053400131C1305330B121209061D3F1D15070E0950")
  }

  override fun document(): String {
    // error() throws IllegalStateException with the adjustValue result as its message.
    error(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))
  }

  override fun adapter(): a_2<PinotSectionByCursorData> {
    // Wrapped with b_2.d and false, matching the adapters of the other queries in this package.
    return b_2.d(PinotSectionCursorAdapter, false)
  }

  /**
   * Variables are written in the order leaderboardName, after, first, game, previousGame, and each
   * key comes from adjustValue. Note that after comes before first here, unlike
   * LeaderboardMoreEntriesForwardPrevOccurrenceQuery.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
    // Each key is written just before its value, so moving a name call away from its toJson call
    // would pair keys with the wrong values.
    writer.name(UnityPlayerActivity.adjustValue("1D150E15070E0926071C030213"))
    b_2.a.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name(UnityPlayerActivity.adjustValue("0B1E19081A182410001D1F1F"))
    b_2.i.toJson(writer, customScalarAdapters, after)
    writer.name(UnityPlayerActivity.adjustValue("08191F121A3E020B06070404041D"))
    b_2.k.toJson(writer, customScalarAdapters, first)
    writer.name(UnityPlayerActivity.adjustValue("071D0C060B3106171303032B0E1C260608171D390E0E00"))
    // Both artwork values use ImageParamsAdapter through b_2.d with false, the same way b()
    // wraps its Data adapter.
    b_2.d(ImageParamsAdapter, false).toJson(writer, customScalarAdapters, game)
    writer.name(UnityPlayerActivity.adjustValue("071D0C060B3106171303032B0E1C23060B1C0B02"))
    b_2.d(ImageParamsAdapter, false).toJson(writer, customScalarAdapters,
        previousGame)
  }

  override fun toString(): String {
    // Labels and values alternate. The nullable after and first are concatenated directly, so a
    // null shows as null.
    return UnityPlayerActivity.adjustValue("3E19030E1A2908171B141F03150F0D370415071E0C150B053400131C1305330B121209061D3F1D15070E0950231B151F184612020606071F03221B13140A0053") +
        leaderboardName +
        UnityPlayerActivity.adjustValue("4250080F1A08131C311B021E0E1C5C") +
        after +
        UnityPlayerActivity.adjustValue("42500B081C12133A170004041507041458") +
        first +
        UnityPlayerActivity.adjustValue("4250040C0F060235131C110012280E15221303151E280D0E0958") +
        game +
        UnityPlayerActivity.adjustValue("4250040C0F060235131C110012280E152713001E081353") +
        previousGame +
        ")"
  }

}
