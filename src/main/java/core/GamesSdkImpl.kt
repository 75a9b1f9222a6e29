package core

import app.navigation.NavigationLevel
import navlevels.NavigationLevelManager
import sdk.GamesSdk

/**
 * The SDK instance; its logger records the navigation levels that the SDK's screens open and close.
 */
class GamesSdkImpl : GamesSdk {
    val logger: NavigationLevel = NavigationLevelManager()
}
