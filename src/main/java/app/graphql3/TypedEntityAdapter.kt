/*
 * Builds a Player by first scanning the JSON object for a single type-name field, then rewinding
 * the reader and letting IdentityAdapter2 read the profile. Writing emits the type-name field
 * first and then passes the profile to IdentityAdapter2 through the same writer, so the two
 * directions keep the same order.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

public object TypedEntityAdapter : g5.a_2<Player> {
  private val RESPONSE_NAMES: List<String> =
    listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  public override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Player {
    var typename: String? = null
    // The labelled break ends the while loop at the first name that selectName does not match.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = g5.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // check throws an IllegalStateException with the adjustValue message when the type-name field
    // never appeared.
    check(typename != null) {
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
        }
    // reader.rewind() runs between reading the type name and passing the same reader to
    // IdentityAdapter2, so keep this order.
    reader.rewind()
    // IdentityAdapter2 reads from the rewound position, not from where the type-name scan stopped.
    val publicUser = IdentityAdapter2.fromJson(reader,
        customScalarAdapters)
    return Player(
      typename = typename,
      profile = publicUser
    )
  }

  public override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    value: Player
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    g5.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    // The profile is written right after the type-name field, through the same writer.
    IdentityAdapter2.toJson(writer,
        customScalarAdapters, value.profile)
  }
}
