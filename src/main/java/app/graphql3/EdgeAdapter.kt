/*
 * Parses and writes a StatSubmitRecord made of one Int plus three optional nested objects, each
 * handled by its own adapter (PlayerWrapperAdapter, LinkAdapter, KeyValueAdapter). fromJson fills
 * locals by the index selectName returns, and any result not matched by a branch ends the loop.
 * writeValue writes the four fields back in a fixed order.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity.adjustValue
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

public object EdgeAdapter : a_2<StatSubmitRecord> {
  /**
   * Each name's position in this list picks its branch in fromJson, so the list order must stay in
   * step with the when cases.
   */
  private val RESPONSE_NAMES: List<String> =
      listOf(adjustValue("091100042705"), "promoVideo",
      adjustValue("06151F0E270C0602172F031E041A"), "landscapeHeroImageAsset")

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      StatSubmitRecord {
    var value: Int? = null
    var definition: PromoVideo? = null
    var error: HeroImageAsset? = null
    var landscapeHeroImageAsset: ServiceConfig? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The first field is required; its Int comes from b_2.b and is unwrapped with !! when the
        // record is built.
        0 -> value = b_2.b.fromJson(reader, customScalarAdapters)
        1 -> definition = b_2.b(b_2.d(PlayerWrapperAdapter)).fromJson(
            reader, customScalarAdapters)
        2 -> error = b_2.b(b_2.d(LinkAdapter)).fromJson(reader,
            customScalarAdapters)
        3 -> landscapeHeroImageAsset = b_2.b(b_2.d(KeyValueAdapter)).
          fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only value is checked here: missing nested objects stay null, while a missing value throws
    // NullPointerException.
    return StatSubmitRecord(value!!, definition, error, landscapeHeroImageAsset)
  }

  public fun writeValue(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: StatSubmitRecord
  ) {
    writer.name(adjustValue("091100042705"))
    b_2.b.toJson(writer, customScalarAdapters, value.value)
    writer.name(adjustValue("1E02020C01370E011701"))
    b_2.b(b_2.d(PlayerWrapperAdapter)).toJson(writer, customScalarAdapters, value.definition)
    writer.name(adjustValue("06151F0E270C0602172F031E041A"))
    b_2.b(b_2.d(LinkAdapter)).toJson(writer, customScalarAdapters,
        value.hero)
    writer.name(adjustValue("021103051D0206151726151F0E270C0602172F031E041A"))
    b_2.b(b_2.d(KeyValueAdapter)).toJson(writer, customScalarAdapters,
        value.service)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: StatSubmitRecord
  ): Unit = writeValue(writer, customScalarAdapters, value)
}
