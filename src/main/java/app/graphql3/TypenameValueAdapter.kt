package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypenameValueAdapter: a_2<AElementMetaFields2F> {
  private val RESPONSE_NAMES = listOf<String>(
    "__typename",
  )


  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      AElementMetaFields2F {
    var typename: String? = null
    var aELementMetaCoreFields: AElementMetaCoreFields? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // With no __typename read before the loop ends, decoding stops with IllegalStateException.
    check(typename != null) {
      "__typename was not found"
    }

    reader.rewind()

     // The core fields are read after reader.rewind(), outside the loop, and always assigned, so toJson
     // writes them without a null check.
     aELementMetaCoreFields = AElementMetaCoreFieldsImpl.fromJson(reader, customScalarAdapters)

    return AElementMetaFields2F(
      typename = typename,
      aELementMetaCoreFields = aELementMetaCoreFields,
    )
  }


  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: AElementMetaFields2F) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)

    AElementMetaCoreFieldsImpl.toJson(writer, customScalarAdapters, value.aELementMetaCoreFields)
  }

}
