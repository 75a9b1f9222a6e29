package socialui

import app.social4.IdleState
import app.social4.SocialState

/** Open the find friends screen. */
object OpenFindFriends : SocialState(4)

/** Connectivity was retried: read the network state again. */
typealias CountableItem = IdleState
