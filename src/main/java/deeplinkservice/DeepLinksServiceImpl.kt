package deeplinkservice

import app.logging.LogSink
import com.netflix.cl.Logger
import service.DeepLinksService

/**
 * The deep links service on the SDK's client logger; its log lines carry the given tag.
 */
class DeepLinksServiceImpl(
    override val clLogger: Logger,
    override val logger: LogSink,
    override val tag: String,
) : DeepLinksService
