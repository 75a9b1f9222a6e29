/*
 * Both directions fail here. Reading throws a field error from FieldErrorFactory with the message
 * "Input type used in output position". Writing hands the value to Checks.check and then throws
 * NullPointerException, so no call ever returns a result.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import app.util.Checks
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.m_2
import k5.f_2
import k5.g_2

class ErrorMessageFallbackAdapter : a_2<Any> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): Any {
        throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Any) {
        Checks.check(value)
        // Serializing this type always fails.
        throw NullPointerException()
    }
    companion object {
        @JvmField
        val instance = ErrorMessageFallbackAdapter()
    }
}
