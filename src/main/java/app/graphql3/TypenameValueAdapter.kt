/*
 * Decodes TypenameValue in two passes. A first loop reads __typename, and check throws
 * IllegalStateException when it is absent. The reader then rewinds, and AccountAdapter decodes the
 * same object as ProfileFields. toJson writes __typename followed by the AccountAdapter output
 * into one object, so both directions go through the same pair of adapters.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypenameValueAdapter: a_2<TypenameValue> {
  private val RESPONSE_NAMES = listOf<String>(
    "__typename",
  )


  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      TypenameValue {
    var typename: String? = null
    // Stored in TypenameValue under the name profileFields.
    var aELementMetaCoreFields: ProfileFields? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      "__typename was not found"
    }

    // Restarts the reader so AccountAdapter reads the object from its first field, not from where
    // the typename loop stopped.
    reader.rewind()

     // The core fields are read after reader.rewind(), outside the loop, and always assigned, so toJson
     // writes them without a null check.
     aELementMetaCoreFields = AccountAdapter.fromJson(reader, customScalarAdapters)

    return TypenameValue(
      typename = typename,
      profileFields = aELementMetaCoreFields,
    )
  }


  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: TypenameValue) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)

    AccountAdapter.toJson(writer, customScalarAdapters, value.profileFields)
  }

}
