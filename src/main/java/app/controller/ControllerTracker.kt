package app.controller

import android.content.Context
import android.view.InputDevice
import com.netflix.mediaclient.Log

/**
 * Looks at the game controllers connected when gameplay starts, and logs them with the session id.
 */
class ControllerTracker(context: Context, private val sessionId: () -> String?) {
    fun scanConnectedDevices() {
        val controllers = InputDevice.getDeviceIds().toList().mapNotNull { InputDevice.getDevice(it) }.filter { device ->
            device.supportsSource(InputDevice.SOURCE_GAMEPAD) || device.supportsSource(InputDevice.SOURCE_JOYSTICK)
        }
        Log.debug("nf_gameSession", "session ${sessionId()}: ${controllers.size} controllers ${controllers.map { it.name }}")
    }
}
