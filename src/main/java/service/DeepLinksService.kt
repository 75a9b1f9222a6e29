package service

import app.logging.AccessClientBase
import com.netflix.cl.Logger

/**
 * Records the deep links that the game hands on in the client logging context.
 */
interface DeepLinksService : AccessClientBase {
    val clLogger: Logger
}
