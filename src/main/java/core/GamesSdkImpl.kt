package core

import app.navigation.NavigationLevel
import sdk.GamesSdk

/**
 * The SDK instance; its logger records the navigation levels that the SDK's screens open and close.
 */
class GamesSdkImpl : GamesSdk {
    @Volatile
    var logger: NavigationLevel? = null
}
