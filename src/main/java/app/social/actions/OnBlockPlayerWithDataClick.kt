/*
 * Carries a full SocialPlayer to block rather than just an id.
 */
package app.social.actions

import app.model2.SocialPlayer

data class OnBlockPlayerWithDataClick(
  val socialPlayer: SocialPlayer,
) : PlayerAction
