/*
 * Throws IllegalStateException unless the current thread is named PerformanceCapture.
 */
package performance.capture

internal fun assertCaptureThread() {
    val expectedThreadName = "PerformanceCapture"
    check(expectedThreadName == Thread.currentThread().name) {
        "Current thread named ${Thread.currentThread().name}, should have been $expectedThreadName"
    }
}
