/*
 * Reads and writes an AccessDeniedError made of a required action and an optional localizedString.
 * fromJson dispatches on the index that selectName returns. Index 0 reads a string through
 * NonNullStringReader and maps it with AccessDeniedAction.from. Index 1 reads through
 * SuggestedHandleAdapter wrapped by b_2 calls. toJson writes the action's value directly and the
 * localized string through the same composed adapter.
 */
package app.graphql.adapters

import app.artwork2.AccessDeniedAction
import app.graphql.AccessDeniedError
import app.graphql.LocalizedString
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** Adapter for a GraphQL response body */
object LocalizedStringAdapter : a_2<AccessDeniedError> {
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("0F131908010F"), "localizedString")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): AccessDeniedError {
    var action: AccessDeniedAction? = null
    var localizedString: LocalizedString? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> action = AccessDeniedAction.from(NonNullStringReader.readNonNullString(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03")))
        1 -> localizedString = b_2.b(b_2.d(SuggestedHandleAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // Any selectName result other than 0 or 1 breaks the loop. If action was never read, the !!
    // throws a NullPointerException, while an absent localizedString simply stays null.
    return AccessDeniedError(
      action = action!!,
      localizedString = localizedString
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: AccessDeniedError) {
    writer.name(UnityPlayerActivity.adjustValue("0F131908010F"))
    // The action is written straight from its value property rather than through an adapter.
    writer.value(value.action.value)
    writer.name(UnityPlayerActivity.adjustValue("021F0E0002081D00163D041F080006"))
    b_2.b(b_2.d(SuggestedHandleAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.localizedString)
  }
}
