/*
 * Does no conversion at all: fromJson throws a field error naming the input-in-output misuse, and
 * toJson calls Checks.check on the value before Intrinsics.checkNotNullParameter throws on its
 * null argument.
 */
package app.adapter

import app.util.Checks
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity
import kotlin.jvm.internal.Intrinsics

object ThrowingNestedAdapter : g5.a_2<Any> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Any {
    val paramName = UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03")
    // The error gets the reader, the scalar adapters and two names built by adjustValue, followed
    // by a fixed message.
    throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"),
        customScalarAdapters, paramName, "Input type used in output position"
    )
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: Any) {
    Checks.check(value)
    // No value of the input type can exist, so this always throws.
    Intrinsics.checkNotNullParameter(null, UnityPlayerActivity.adjustValue("181101140B"))
  }

}
