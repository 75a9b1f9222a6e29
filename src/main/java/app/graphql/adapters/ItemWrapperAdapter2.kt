/*
 * Reads and writes SdkConfigData, which holds one required sdkConfig field parsed and written by
 * AppConfigAdapter through b_2.d.
 */
package app.graphql.adapters

import app.graphql.NgpSdkConfig
import app.graphql.SdkConfigData
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** Adapter for a GraphQL response body */
object ItemWrapperAdapter2 : a_2<SdkConfigData> {
  /**
   * The single entry here is the key fromJson looks for and also the name toJson writes, so the
   * read and write paths stay in step.
   */
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("00171D320A0A240A1C08190A"))

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): SdkConfigData {
    var sdkConfig: NgpSdkConfig? = null

    while (reader.selectName(FIELD_NAMES) == 0) {
      sdkConfig = b_2.d(AppConfigAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
    }

    // A response without the field leaves sdkConfig null, and the !! throws instead of returning a
    // result.
    return SdkConfigData(
      sdkConfig = sdkConfig!!
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: SdkConfigData) {
    writer.name(UnityPlayerActivity.adjustValue("00171D320A0A240A1C08190A"))
    b_2.d(AppConfigAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.sdkConfig)
  }
}
