/*
 * Maps an object with gameId and androidInstallation fields onto IndexedItem, storing
 * androidInstallation as packageInfo. fromJson fills each local by its index in RESPONSE_NAMES.
 * toJson writes both names in the same order with the same adapters, so the two directions stay
 * symmetric.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object GameInstallationAdapter: a_2<IndexedItem> {
  private val RESPONSE_NAMES = listOf<String>(
    "gameId",
    "androidInstallation",
  )


  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      IndexedItem {
    // gameId is required: if it never arrives, gameId!! throws when IndexedItem is built.
    var gameId: Int? = null
    // May stay null, and is passed through as packageInfo without a check.
    var androidInstallation: AppPackageInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gameId = b_2.b.fromJson(reader, customScalarAdapters)
        // AppInfoAdapter is wrapped by b_2.d and then by b_2.b, and toJson builds the same wrapper
        // chain for packageInfo.
        1 -> androidInstallation =
            b_2.b(b_2.d(AppInfoAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return IndexedItem(
      gameId = gameId!!,
      packageInfo = androidInstallation,
    )
  }


  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: IndexedItem) {
    writer.name("gameId")
    b_2.b.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("androidInstallation")
    b_2.b(b_2.d(AppInfoAdapter, false)).toJson(writer,
        customScalarAdapters, value.packageInfo)
  }

}
