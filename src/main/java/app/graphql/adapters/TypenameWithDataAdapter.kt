/*
 * Decodes AccountFragment by reading the key field named by UnityPlayerActivity.adjustValue as
 * __typename. It then rewinds and always lets OwnerProfilesAdapter parse accountFields. Unlike the
 * conditional adapters, no i_2 check gates the nested read. Encoding writes the key and then the
 * account fields unconditionally.
 */
package app.graphql.adapters

import app.graphql.AccountFragment
import app.graphql3.OwnerProfilesAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Adapter for AccountFragment data class
 */
object TypenameWithDataAdapter : a_2<AccountFragment> {
  private val RESPONSE_NAMES = listOf(com.unity3d.player.UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): AccountFragment {
    var key: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Fails with IllegalStateException if the key field never appeared, before any nested parsing
    // starts.
    checkNotNull(key) {
      com.unity3d.player.UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }

    reader.rewind()
    // The nested read starts after rewind, because the key loop has already advanced the reader.
    val value = OwnerProfilesAdapter.fromJson(reader, customScalarAdapters)

    return AccountFragment(
      __typename = key,
      accountFields = value
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: AccountFragment) {
    writer.name(com.unity3d.player.UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    // accountFields is passed without a null check, matching fromJson, which always produces it.
    OwnerProfilesAdapter.toJson(writer, customScalarAdapters, value.accountFields)
  }
}
