/*
 * Serializes AndroidSdkConfigParams, a device description, into request JSON with up to eight
 * optional fields: two ints, memoryInMB and osApi, and six strings. Each field is written only
 * when it is Optional.Present, in the fixed order of the blocks below, and fromJson refuses to
 * parse the type.
 */
package app.adapter

import app.artwork2.AndroidSdkConfigParams
import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

internal object DeviceInfoAdapter : Adapter<AndroidSdkConfigParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidSdkConfigParams {
    // Always throws, since the type exists only on the request side.
    throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AndroidSdkConfigParams) {
    // For example, memoryInMB = Present(4096) with every other field Absent yields just
    // "memoryInMB":4096 inside the caller's object.
    if (value.memoryInMB is Optional.Present) {
      writer.name("memoryInMB")
      // NullableIntAdapter lets Present(null) go out as a JSON null instead of failing.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.memoryInMB)
    }
    if (value.manufacturer is Optional.Present) {
      writer.name("manufacturer")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.manufacturer)
    }
    if (value.modelName is Optional.Present) {
      writer.name("modelName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.modelName)
    }
    if (value.osApi is Optional.Present) {
      writer.name("osApi")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.osApi)
    }
    if (value.chipset is Optional.Present) {
      writer.name("chipset")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chipset)
    }
    if (value.chipsetHardware is Optional.Present) {
      writer.name("chipsetHardware")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chipsetHardware)
    }
    if (value.formFactor is Optional.Present) {
      writer.name("formFactor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.formFactor)
    }
    // Keys match the property names exactly; a new property is never sent unless it gets its own
    // block here.
    if (value.nrdpDeviceModel is Optional.Present) {
      writer.name("nrdpDeviceModel")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nrdpDeviceModel)
    }
  }
}
