/*
 * Hosts GdpFragment and slides it up on open and down on close. startGdpActivity writes the game
 * id, shared metadata UUID and tracking info into intent extras. onCreate reads them back and adds
 * the fragment only on first creation, so a recreated activity relies on the fragment manager's
 * restore. Both sides use the same companion keys. API 34 and above use the per-activity
 * transition override, and older versions use overridePendingTransition.
 */
package com.netflix.mediaclient.ui.gdp

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

/** Host for the [GdpFragment]. */
class GdpActivity : SdkBaseActivity() {
  override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
    NetflixActivityStateManager.NetflixActivityName.GamesDetailPageActivity

  override fun finish() {
    super.finish()
    // On API 34 and above the close animation was registered in onCreate, so this call is needed
    // only on older versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      overridePendingTransition(0, R.anim.slide_down)
    }
  }

  override fun getNetflixActivityResult(): NetflixActivityResult =
    NetflixActivityResult.EndUiFlow

  override fun getUiScreen(): AppView =
    AppView.gameDetails

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      overrideActivityTransition(
        Activity.OVERRIDE_TRANSITION_OPEN,
        R.anim.slide_up,
        0
      )
      overrideActivityTransition(
        Activity.OVERRIDE_TRANSITION_CLOSE,
        0,
        R.anim.slide_down
      )
    } else {
      overridePendingTransition(R.anim.slide_up, 0)
    }
    setContentView(R.layout.game_details_page_activity)
    // Skipping this after recreation avoids stacking a second fragment over the restored one.
    if (savedInstanceState == null) {
      supportFragmentManager
        .beginTransaction()
        .replace(
          R.id.container,
          GdpFragment.newInstance(
            gameId = readGameId(intent),
            sharedMetadataUUID = readSharedMetadataUuid(intent),
            trackingInfo = readTrackingInfo(intent),
          ),
          decodeString("")
        )
        .commit()
    }
  }

  companion object {
    @JvmField
    var decodeTable: CharArray? = null

    /**
     * decodeTable is declared above these keys, so its null initializer runs first and the table
     * that decodeString builds is not overwritten afterwards.
     */
    private val gameIdExtra = decodeString("")
    private val trackingInfoExtra = decodeString("")
    private val sharedMetadataExtra = decodeString("")

    /** Decodes an encoded string literal with a lazily built XOR table. */
    @JvmStatic
    fun decodeString(s: String): String {
      var table = decodeTable
      if (table == null) {
        table = CharArray(32767)
        var value = 3
        for (index in 0 until 32767) {
          // Uses 122 where the menu popup's decoder uses 69, and each class caches its own table.
          value = (value + (value xor index) + 122) % 63
          table[index] = value.toChar()
        }
        decodeTable = table
      }
      val result = CharArray(s.length)
      val input = s.toCharArray()
      for (index in s.indices) {
        result[index] = (input[index].code xor table[index].code).toChar()
      }
      return String(result)
    }

    private fun readGameId(intent: Intent): Int {
      // A missing extra yields game id 0.
      return intent.getIntExtra(gameIdExtra, 0)
    }

    private fun readSharedMetadataUuid(intent: Intent): String? {
      return intent
        .getStringExtra(sharedMetadataExtra)
    }

    private fun readTrackingInfo(intent: Intent): GameTrackingInfo? {
      // A missing or unparsable tracking string yields null instead of failing onCreate.
      val trackingData = intent.getStringExtra(trackingInfoExtra)?.let {
        try {
          val json = GameTrackingInfo.Companion
          json.fromJsonObject(it)
        } catch (e: Exception) {
          null
        }
      }

      return trackingData
    }

    fun startGdpActivity(
      activity: NetflixActivity,
      netflixActivitySessionKey: String,
      gameId: Int,
      sharedMetadataUUID: String?,
      trackingInfo: TrackingInfo,
    ) {
      val intent =
        Intent(activity, GdpActivity::class.java).apply {
          // Adds the caller's session key to the intent through NetflixActivity's helper.
          NetflixActivity.addNetflixActivitySessionKey(
            this,
            netflixActivitySessionKey
          )
          putExtra(gameIdExtra, gameId)
          putExtra(sharedMetadataExtra, sharedMetadataUUID)
          // Tracking info travels as toString() output and is read back with fromJsonObject, so it
          // survives only if that string parses as GameTrackingInfo. Otherwise the fragment
          // receives null.
          putExtra(trackingInfoExtra, trackingInfo.toString())
        }
      activity.startActivity(intent)
    }
  }
}
