/*
 * Adapter for Nothing that never reads or writes data. fromJson throws a field error whose two
 * string arguments come from UnityPlayerActivity.adjustValue. toJson cannot be reached because no
 * value of type Nothing exists to pass in.
 */
package app.adapter

import com.unity3d.player.UnityPlayerActivity
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter
import app.util.Checks

object InputOnlyAdapterQ3: Adapter<Nothing> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing {
        throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nothing) {
        Checks.checkValue(value)
        // No value of this type can exist, so writing always fails
        throw NullPointerException()
    }
}
