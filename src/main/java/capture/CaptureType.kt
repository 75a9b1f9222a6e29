package capture

/**
 * What a performance capture samples.
 */
enum class CaptureType {
    Battery,
    Cpu,
    Fps,
    ProcessMemory,
    SystemMemory,
}
