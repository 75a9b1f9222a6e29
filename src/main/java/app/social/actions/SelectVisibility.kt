/*
 * Carries the chosen online-visibility FriendRecord as a ProfileAction.
 */
package app.social.actions

import app.model2.FriendRecord

data class SelectVisibility(
  val onlineVisibilitySetting: FriendRecord,
) : ProfileAction
