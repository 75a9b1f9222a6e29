/*
 * Reads a union-typed object into NgpCheckAccess in two passes. The first pass scans only for
 * __typename. The reader is then rewound, and the whole object goes to each fragment adapter whose
 * i_2.a check passes for that name. Writing reverses this: the type name comes first, then the
 * fields of any non-null fragment value, all in the same object.
 */
package app.graphql.adapters

import app.graphql.AccessDeniedError
import app.graphql.NgpAccess
import app.graphql.NgpCheckAccess
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.i_2
import k5.JsonReader
import k5.JsonWriter

public object AccessResultUnionAdapter : Adapter<NgpCheckAccess> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpCheckAccess {
    var _onNgpAccess: NgpAccess? = null
    var _onNgpAccessDeniedError: AccessDeniedError? = null
    var _typename: String? = null
    // Only __typename has a branch, so the loop stops at the first selectName result other than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name no fragment can be chosen, so parsing fails here instead of returning an
    // untyped result.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each matching fragment adapter reads the object again from its start
    reader.rewind()
    var __typename: String = _typename
    if (i_2.a(i_2.c("NGPAccess"), customScalarAdapters.variables(), __typename)) {
      _onNgpAccess = TokenRenewalAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    __typename = _typename
    // Both checks run independently, so both fragments, one or neither may be filled. The local
    // name is reset before each check from the value read in the first pass.
    if (i_2.a(i_2.c("NGPAccessDeniedError"), customScalarAdapters.variables(), __typename)) {
      _onNgpAccessDeniedError = LocalizedStringAdapter.fromJson(reader, customScalarAdapters)
    }
    return NgpCheckAccess(_typename, _onNgpAccess, _onNgpAccessDeniedError)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpCheckAccess
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Fragment fields are written flat beside __typename, with no field name of their own, which
    // mirrors how fromJson reads them from the same object.
    value.onNgpAccess?.let { TokenRenewalAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNgpAccessDeniedError?.let { LocalizedStringAdapter.toJson(writer, customScalarAdapters,
        it) }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
