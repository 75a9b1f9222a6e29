/*
 * Exposes a CacheConfig as a ClEventSink through handler, which compiles because CacheConfig is a
 * ClEventSink subtype.
 */
package autohandle

import app.telemetry.CacheConfig
import app.telemetry.ClEventSink

class PlatformWrapper(cacheConfig: CacheConfig) {
    val handler: ClEventSink = cacheConfig
}
