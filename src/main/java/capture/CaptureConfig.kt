package capture

/**
 * The settings that a performance capture is made with; a capture made without them takes null.
 */
class CaptureConfig
