/*
 * Query that sends three variables, a required key and an optional score and details, and reads
 * the reply as NgpLeaderboardData3 through LeaderboardAdapter2. serializeVariables writes each
 * variable name, taken from UnityPlayerActivity.adjustValue, followed by its value, always in the
 * same order. A null score or details is passed to the nullable adapters rather than skipped.
 * Equality and hashing use all three fields.
 */
package app.graphql

import app.graphql.adapters.LeaderboardAdapter2
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.NullableIntAdapter
import g5.NullableStringAdapter
import g5.Query
import g5.StringAdapter
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class LeaderboardMoreEntriesForwardQuery(
  val key: String,
  val score: Int?,
  val details: String?
) : Query<NgpLeaderboardData3> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(UnityPlayerActivity.adjustValue("02150C050B13050A131C1423000304"))
    StringAdapter.toJson(writer, customScalarAdapters, key)
    writer.name(UnityPlayerActivity.adjustValue("08191F121A"))
    // The name is written whether or not score is null, and NullableIntAdapter handles a null
    // value.
    NullableIntAdapter.toJson(writer, customScalarAdapters, score)
    writer.name(UnityPlayerActivity.adjustValue("0F1619041C"))
    NullableStringAdapter.toJson(writer, customScalarAdapters, details)
  }

  override fun adapter(): Adapter<NgpLeaderboardData3> = LeaderboardAdapter2.obj()

  override fun document(): String = throw IllegalStateException(UnityPlayerActivity.adjustValue("3A1808411F1402170B4E1402021B0C020B064E070C124E1302081D1815094108130808521A1804124E0E1700000F04040E004F4730010B500A0400041504060B2118041C18230A111B1D080F1A4F14000646041F140B48470C144E0902144E0F0200164E1919"))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesForwardQuery) return false
    if (key != other.key) return false
    if (score != other.score) return false
    if (details != other.details) return false
    return true
  }

  /**
   * Folds the fields in with the usual factor of 31, and a null field counts as 0. For key "a"
   * (hash 97), score 5 and null details: 97*31+5 = 3012, then 3012*31+0 = 93372.
   */
  override fun hashCode(): Int {
    var hash = key.hashCode()
    hash = 31 * hash + (score?.hashCode() ?: 0)
    hash = 31 * hash + (details?.hashCode() ?: 0)
    return hash
  }

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = UnityPlayerActivity.adjustValue("58140802570455045F5A410855435504561443115E040B4C0101465B480C040F025F5543")

  override fun name(): String = UnityPlayerActivity.adjustValue("22150C050B13050A131C14200E1C04220B061C190812280E1512131C14")

  override fun toString(): String = UnityPlayerActivity.adjustValue("22150C050B13050A131C14200E1C04220B061C190812280E1512131C143C140B131E4D1E0B1109041C030804000A3E0C0C0B5C") + key + UnityPlayerActivity.adjustValue("42500B081C121358") + score + UnityPlayerActivity.adjustValue("42500C071A041558") + details + ")"
}
