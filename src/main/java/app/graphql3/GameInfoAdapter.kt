/*
 * Reads and writes a ProfileCard as JSON. fromJson scans for its single listed key to get the id,
 * then rewinds the reader before each of two further reads, so AppIdentifierAdapter and
 * TypenameOnlyAdapter each see the whole object. Each of those reads happens only when i_2 returns
 * true for the id and the request variables; otherwise that property stays null. toJson writes the
 * id, then lets the same two adapters write their non-null parts into that object.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.i_2
import k5.JsonReader
import k5.JsonWriter

object GameInfoAdapter : Adapter<ProfileCard> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileCard {
    var id: String? = null
    var avatar: NavigateToAppStoreAction? = null
    var badge: PinotNavigateToHostAppAction? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id throws IllegalStateException here, before either rewind.
    check(id != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }
    reader.rewind()
    avatar = if (i_2.a(i_2.c(UnityPlayerActivity.adjustValue("3E19030E1A2F06131B091119043A0E2615023D0402130B2004111B011E")),
        customScalarAdapters.variables(), id!!)) {
      AppIdentifierAdapter.fromJson(reader, customScalarAdapters)
    } else null
    reader.rewind()
    badge = if (i_2.a(i_2.c(UnityPlayerActivity.adjustValue("3E19030E1A2F06131B091119043A0E290006081C04192F111724111A19020F")),
        customScalarAdapters.variables(), id!!)) {
      TypenameOnlyAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return ProfileCard(
      id = id!!,
      avatar = avatar,
      badge = badge,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileCard,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if(value.avatar != null) {
      AppIdentifierAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }
    if(value.badge != null) {
      TypenameOnlyAdapter.toJson(writer, customScalarAdapters, value.badge)
    }
  }

  /**
   * This is the same key that toJson writes; its index 0 is what the loop matches.
   */
  private val FIELD_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B")
  )
}
