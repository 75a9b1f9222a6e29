/*
 * Serializes a StringValueInputD as one named field holding its value, written through g5.b_2.a
 * into an object the caller has already opened. fromJson throws a field error, because this input
 * type is never read back from a response.
 */
package app.adapter

import app.artwork2.StringValueInputD
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity

object ThrowingWrappedAdapter : g5.a_2<StringValueInputD> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): StringValueInputD {
    val paramName = UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03")
    throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"),
        customScalarAdapters, paramName, "Input type used in output position"
    )
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: StringValueInputD) {
    val obj = value as StringValueInputD
    // The field name is built at runtime by adjustValue and not written as a literal.
    writer.name(UnityPlayerActivity.adjustValue("1D1503050B132E01"))
    g5.b_2.a.toJson(writer, customScalarAdapters, obj.value)
  }

}
