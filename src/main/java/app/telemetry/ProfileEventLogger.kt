package app.telemetry

import autohandle.PlatformWrapper

/**
 * The profile service's event logger; its events go to the platform's sink.
 */
class ProfileEventLogger(val platform: PlatformWrapper)
