/*
 * Adapter<Any> that cannot carry data: parsing throws a FieldErrorFactory error and serializing
 * always throws a NullPointerException.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import app.util.Checks
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

internal object InputOnlyAdapterD2 : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // Both name arguments to FieldErrorFactory are computed by
        // UnityPlayerActivity.adjustValue; only the message text is written literally.
        throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Any exception from Checks.check would surface first; otherwise the NullPointerException
        // below ends the call.
        Checks.check(value)
        // Writing this input type always fails.
        throw NullPointerException(UnityPlayerActivity.adjustValue("181101140B"))
    }
}
