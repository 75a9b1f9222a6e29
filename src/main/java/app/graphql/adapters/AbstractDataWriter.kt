/*
 * Writes the variables of a PinotGamesSdkMenuPageQuery to a JsonWriter as a flat run of name/value
 * pairs. Each pair is one writer.name call followed by one adapter toJson call. Every field name
 * comes from UnityPlayerActivity.adjustValue when the method runs rather than from a literal.
 * Nothing is read back here, so the pair order below is the order that reaches the writer.
 */
package app.graphql.adapters

import app.adapter.ImageParamsAdapter
import app.adapter.PageCapabilitiesAdapter
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.PinotGamesSdkMenuPageQuery
import k5.JsonWriter

/**
 * Holds no state and no instance members; its only logic is the static writeFields, which a caller
 * must run inside an object it has already begun on the writer.
 */
public abstract class AbstractDataWriter : Adapter<PinotGamesSdkMenuPageQuery> {
  public companion object {
    @JvmStatic
    public fun writeFields(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      query: PinotGamesSdkMenuPageQuery,
    ) { 
      writer.name(UnityPlayerActivity.adjustValue("08191F121A3E020B06070404041D"))
      Adapters.k.toJson(writer, customScalarAdapters, query.first)
      writer.name(UnityPlayerActivity.adjustValue("0B1E19081A182410001D1F1F"))
      // This field gets an explicit null every time, whatever the query holds, because the value
      // passed is the literal null.
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, null)
      writer.name(UnityPlayerActivity.adjustValue("071D0C060B3106171303032B0E1C260608171D390E0E00"))
      // Both input fields use the same ImageParamsAdapter.
      Adapters.obj(ImageParamsAdapter).toJson(writer, customScalarAdapters, query.imageParamsForGamesIcon)
      writer.name(UnityPlayerActivity.adjustValue("071D0C060B3106171303032B0E1C23060B1C0B02"))
      Adapters.obj(ImageParamsAdapter).toJson(writer, customScalarAdapters, query.imageParamsForBanner)
      writer.name(UnityPlayerActivity.adjustValue("1E19030E1A260608171D23090A3C041610171D0422111A08080B01271E1D141A"))
      // The request-options input is written as a nested object by PageCapabilitiesAdapter, so its
      // fields sit inside this pair rather than beside the others.
      Adapters.obj(PageCapabilitiesAdapter).toJson(writer, customScalarAdapters, query.pinotGamesSdkRequestOptionsInput)
    }
  }
}
