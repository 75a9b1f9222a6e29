/*
 * Decodes a login result whose concrete kind is chosen by __typename. fromJson first scans only
 * for __typename, then rewinds the reader and lets each type condition decide whether
 * PlayerWrapperAdapter or ErrorWithCauseAdapter re-reads the same object. writeValue writes
 * __typename and then the fields of each non-null branch into that same object.
 */
package app.graphql.adapters

import app.graphql.LoginFailure
import app.graphql.NgpLogin
import app.graphql.OnLoginSuccess
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import g5.BooleanExpressions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LoginResultAdapter: Adapter<NgpLogin> {
   private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogin {
    var typename: String? = null
    var loginSuccess: OnLoginSuccess? = null
    var loginFailure: LoginFailure? = null

    // This first pass selects only __typename; the branch data is read later from the rewound
    // reader.
    loop@ while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Without __typename neither branch can be chosen, so parsing stops here with an
    // IllegalStateException.
    check(typename != null) {
        "__typename was not found"
    }
    // Each branch adapter must start at the beginning of the object, so the reader is rewound
    // before each one; without the rewind the next adapter would continue from wherever the
    // previous read stopped.
    reader.rewind()

    loginSuccess = if (BooleanExpressions.evaluate(BooleanExpressions.c("LoginSuccess"),
        customScalarAdapters.variables(), typename)) {
       PlayerWrapperAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()

    loginFailure = if (BooleanExpressions.evaluate(BooleanExpressions.c("LoginFailure"),
        customScalarAdapters.variables(), typename)) {
       ErrorWithCauseAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return NgpLogin(
        __typename = typename,
        loginSuccess = loginSuccess,
        loginFailure = loginFailure
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLogin,
  ) {
    LoginResultAdapter.writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLogin,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A branch's fields are merged into the same JSON object as __typename rather than nested
    // under their own key.
    if (value.loginSuccess != null) {
      PlayerWrapperAdapter.toJson(writer, customScalarAdapters,
          value.loginSuccess)
    }
    if (value.loginFailure != null) {
      ErrorWithCauseAdapter.toJson(writer, customScalarAdapters,
          value.loginFailure)
    }
  }
}
