/*
 * Reads an AccountFragment by first taking the one name listed in RESPONSE_NAMES, then rewinding
 * so OwnerProfilesAdapter can read its fields from the same object. write emits that name followed
 * directly by OwnerProfilesAdapter's output, with no enclosing name.
 */
package app.graphql.adapters

import app.graphql.AccountFragment
import app.graphql3.OwnerProfilesAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypenameAndBodyAdapter : a_2<AccountFragment> {
  private val RESPONSE_NAMES: List<String> =
      listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: f_2,
      customScalarAdapters: m_2): AccountFragment {
    var typename: String? = null
    // The loop ends at the first name other than the listed one. Later fields are left for
    // OwnerProfilesAdapter.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      typename = b_2.a.fromJson(reader, customScalarAdapters)
    }
    // If the name never appeared, this throws IllegalStateException and OwnerProfilesAdapter is
    // not called.
    check(typename != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }

    // Rewinds before the second read so it starts from the beginning of the object rather than
    // where the loop stopped.
    reader.rewind()
    val accountFields =
        OwnerProfilesAdapter.fromJson(reader, customScalarAdapters)
    return AccountFragment(typename, accountFields)
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: AccountFragment
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    b_2.a.toJson(writer, customScalarAdapters, `data`.__typename)
    OwnerProfilesAdapter.toJson(writer, customScalarAdapters, `data`.accountFields)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: AccountFragment
  ) {
    write(writer, customScalarAdapters, value)
  }
}
