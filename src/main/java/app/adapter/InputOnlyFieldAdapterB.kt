/*
 * Adapter over Any that completes neither direction: fromJson throws the field error built by
 * FieldErrorFactory, and toJson runs Checks.checkValue and then throws NullPointerException.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import app.util.Checks
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object InputOnlyFieldAdapterB : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // Both parameter names handed to newFieldError come from UnityPlayerActivity.adjustValue
        // rather than literals, and the input-in-output-position message goes with them.
        throw FieldErrorFactory.newFieldError(
            reader,
            UnityPlayerActivity.adjustValue("1C150C050B13"),
            customScalarAdapters,
            UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"),
            "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        Checks.checkValue(value)
        throw NullPointerException()
    }
}
