/*
 * Writes a SingleItemSectionInput's fields into an outgoing JSON object and refuses to read one,
 * since fromJson throws a field error saying an input type was used in output position. Only the
 * base field exists here, and it is serialized only when it is set.
 */
package app.adapter

import app.artwork2.SingleItemSectionInput
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Optional

object OptionalCapabilitiesAdapter : g5.a_2<SingleItemSectionInput> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): SingleItemSectionInput {
    val paramName = UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03")
    throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"),
        customScalarAdapters, paramName, "Input type used in output position"
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: SingleItemSectionInput) {
    val obj = value as SingleItemSectionInput
    // When base is not Optional.Present, no name is written, so the key is left out of the request
    // rather than sent as null.
    if (obj.base is Optional.Present) {
      // toJson writes a name without opening an object, so the caller must already have begun the
      // JSON object.
      writer.name(UnityPlayerActivity.adjustValue("0C111E04"))
      g5.b_2.e(g5.b_2.b(g5.b_2.d(OptionalCountryAdapter.instance, false, 1, null))).toJson(writer, customScalarAdapters, obj.base)
    }
  }

}
