/*
 * A popup that shows the games menu button for a logged-in user, creates or reuses a GamesMenuView
 * as its content, and opens the menu settings screen when the button is tapped. show(userAgent,
 * activity, animate) stores the agent and picks the animation style before calling the inherited
 * show. updateContentView reads the stored agent, so nothing renders until a logged-in agent has
 * been set. A companion flag shared by every instance lets the welcome text animate on the first
 * rendering only, until reset() turns it back on.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Context
import android.view.View
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R

class GamesMenuPopupWindow(
  context: Context,
  val onShowPopupDialog: () -> Unit,
  val onMenuButtonClicked: () -> Unit,
) : NetflixPopupWindow(context) {

  private var userAgent: UserAgent? = null

  override fun dismiss() {
    ((contentView as? GamesMenuView))?.setOnClickListener(null)
    super.dismiss()
  }

  fun isHeaderTextShowing(): Boolean {
    // Returns false when no menu view has been created yet.
    return (contentView as? GamesMenuView)?.isHeaderTextVisible() ?: false
  }

  fun show(
    userAgent: UserAgent?,
    activity: Activity,
    animate: Boolean,
  ) {
    // When animate is false the style is set to 0 instead of the menu button animation.
    animationStyle = if (animate) R.style.MenuAccessButtonAnimation else 0
    this.userAgent = userAgent
    show(activity)
  }

  override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
    super.showAtLocation(parent, gravity, x, y)
    // The callback fires only when content exists, so a popup that never rendered its content does
    // not report being shown.
    if (contentView != null) {
      onShowPopupDialog.invoke()
    }
  }

  override fun updateContentView(context: Context) {
    // Only render the menu if the user is logged in.
    if (userAgent?.takeIf { it.isUserLoggedIn } == null) return

    // Reusing the existing content keeps a single menu view across repeated updates.
    contentView = contentView ?: GamesMenuView(context)

    val menuView = contentView as GamesMenuView
    menuView.setOnClickListener { handleMenuClick(it) }
    // The view's userAgent setter loads the avatar and the header text.
    menuView.userAgent = userAgent

    if (showWelcomeAnimation) {
      menuView.showAnimateWelcomeText()
    }
    // The flag is cleared in a posted runnable, so later windows skip the welcome animation until
    // reset() is called.
    menuView.post { disableWelcomeAnimation() }
  }

  private fun handleMenuClick(view: View) {
    // The callback runs before the settings activity starts.
    onMenuButtonClicked.invoke()
    MenuActivity.startMenuSettingsActivity(
      view.context,
      netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(decodeString(""))
    )
  }

  companion object {
    @JvmField
    var decodeTable: CharArray? = null

    private var showWelcomeAnimation = true

    private fun disableWelcomeAnimation() {
      showWelcomeAnimation = false
    }

    fun reset() {
      showWelcomeAnimation = true
    }

    /** Decodes an encoded string literal with a lazily built XOR table. */
    @JvmStatic
    fun decodeString(s: String): String {
      var table = decodeTable
      if (table == null) {
        // The 32767-entry table is built once and cached in decodeTable for later calls.
        table = CharArray(32767)
        var value = 3
        for (index in 0 until 32767) {
          value = (value + (value xor index) + 69) % 63
          table[index] = value.toChar()
        }
        decodeTable = table
      }
      val result = CharArray(s.length)
      val input = s.toCharArray()
      for (index in s.indices) {
        // Each char is XORed with the table entry at its own index, so input length is limited to
        // the table size. Applying the function twice restores the input.
        result[index] = (input[index].code xor table[index].code).toChar()
      }
      return String(result)
    }
  }
}
