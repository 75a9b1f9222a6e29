/*
 * Groups a required title with three optional values of different types and prints all four
 * through toString.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class Composite (  val title : String,
                        val primary : RetryAfter?,
                        val secondary : HandleSuggestionsPoolExhaustedError?,
                        val tertiary : NgpPlayerSuggestHandleThrottledError?) {
  /**
   * Every call makes four adjustValue calls to get the labels, one before each field. Any null
   * field prints as null.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("20171D3102001E000031031806090414113A0F1E090D0B49383A061700080F0F0C0258") + title +
      UnityPlayerActivity.adjustValue("4250020F202637351E0F09081331321202150B0319040A29060B16021550") + primary +
      UnityPlayerActivity.adjustValue("4250020F202637351E0F0908133129060B1602153E140906021606071F03123E0E08093716180C141D150201371C02021353") + secondary +
      UnityPlayerActivity.adjustValue("4250020F202637351E0F09081331321202150B0319290F0F0309173A1802151A0D0201371C02021353") + tertiary + ")"
}
