/*
 * Writes the fields of a PinotGameDetailPageQuery as name/value pairs: an integer gameId and four
 * image-parameter values, each serialized through ImageParamsAdapter. Every field name is produced
 * by UnityPlayerActivity.adjustValue at each call. The class has no members of its own besides
 * this companion helper, which @JvmStatic also exposes as a static method.
 */
package app.graphql.adapters

import app.adapter.ImageParamsAdapter
import app.graphql.PinotGameDetailPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.unity3d.player.UnityPlayerActivity

abstract class PayloadFieldsWriter : Adapter<PinotGameDetailPageQuery> {
    companion object {
        /**
         * writeFields neither opens nor closes an object, so it must be called while a JSON object
         * is already open; each name is written immediately before its value.
         */
        @JvmStatic
        fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameDetailPageQuery) {
            writer.name(UnityPlayerActivity.adjustValue("091100042705"))
            IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
            writer.name(UnityPlayerActivity.adjustValue("071D0C060B3106171303032B0E1C260608171D390E0E00"))
            // obj() wraps ImageParamsAdapter so each image-parameter value is written as its own
            // nested JSON object.
            ImageParamsAdapter.obj()
                    .toJson(writer, customScalarAdapters, value.imageParamsForGamesIcon)
            writer.name(UnityPlayerActivity.adjustValue("071D0C060B3106171303032B0E1C260608171D32040D02030804000A320C020506150A070014"))
            ImageParamsAdapter.obj()
                    .toJson(writer, customScalarAdapters,
                    value.imageParamsForGamesBillboardBackground)
            writer.name(UnityPlayerActivity.adjustValue("071D0C060B3106171303032B0E1C2D060B161D130C110B260608171D32040D02030804000A320C020506150A070014"))
            ImageParamsAdapter.obj()
                    .toJson(writer, customScalarAdapters,
                    value.imageParamsForLandscapeGamesBillboardBackground)
            writer.name(UnityPlayerActivity.adjustValue("071D0C060B3106171303032B0E1C260608171D241F00070D0217211A19010D270C060217"))
            ImageParamsAdapter.obj()
                    .toJson(writer, customScalarAdapters,
                    value.imageParamsForGamesTrailerStillImage)
        }
    }
}
