/*
 * Builds a TaggedReference2 from a name field plus two optional parts. fromJson reads the single
 * name listed in RESPONSE_NAMES, rewinds, and then reads owner through CodeAdapter and detail
 * through DescriptionAdapter2 only when their i_2 checks pass. write emits the name and then each
 * optional part that is non-null, with no name of its own. When reading, whether owner and detail
 * appear depends on customScalarAdapters.variables(). When writing, it depends only on whether
 * they are null.
 */
package app.graphql.adapters

import app.graphql.AuthorizationCode
import app.graphql.VendPlayerAuthorizationCodeError
import app.graphql.TaggedReference2
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

object ResultWithOptionalsAdapter : a_2<TaggedReference2> {
  private val RESPONSE_NAMES: List<String> =
      listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: f_2,
      customScalarAdapters: m_2): TaggedReference2 {
    var name: String? = null
    var owner: AuthorizationCode? = null
    var detail: VendPlayerAuthorizationCodeError? = null
    // Only the one name in RESPONSE_NAMES is taken. The loop ends at any other name, and the last
    // occurrence wins.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      name = b_2.a.fromJson(reader, customScalarAdapters)
    }
    // A missing name stops parsing with IllegalStateException before either optional part is
    // attempted.
    check(name != null) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }

    // Rewinds so that CodeAdapter sees the object from its start rather than from where the name
    // loop stopped.
    reader.rewind()
    // The check takes customScalarAdapters.variables() and the parsed name. When it is false, owner stays
    // null.
    if(i_2.a(i_2.c(UnityPlayerActivity.adjustValue("20373D370B0F03351E0F0908132F14130D1D1C1917001A08080B31011408321B020400011D")),
        customScalarAdapters.variables(), name)) {
      owner = CodeAdapter.fromJson(reader, customScalarAdapters)
    }
    // reader.rewind() runs again before the detail check, whether or not owner was read.
    reader.rewind()
    if(i_2.a(i_2.c(UnityPlayerActivity.adjustValue("20373D370B0F03351E0F0908132F14130D1D1C1917001A08080B31011408241C130817")),
        customScalarAdapters.variables(), name)) {
      detail = DescriptionAdapter2.fromJson(reader, customScalarAdapters)
    }
    // owner and detail are independent, so either, both or neither may be null.
    return TaggedReference2(
      name = name,
      owner = owner,
      detail = detail,
    )
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: TaggedReference2
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    b_2.a.toJson(writer, customScalarAdapters, `data`.name)
    // A null part is skipped entirely. owner goes through CodeAdapter.write and detail through
    // DescriptionAdapter2.toJson.
    if(`data`.owner != null) {
      CodeAdapter.write(writer, customScalarAdapters, `data`.owner)
    }
    if(`data`.detail != null) {
      DescriptionAdapter2.toJson(writer, customScalarAdapters, `data`.detail)
    }
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: TaggedReference2
  ) {
    write(writer, customScalarAdapters, value)
  }
}
