package app.startup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Applies the test parameters again when a test broadcasts that it stored new ones. */
class TestParamsReceiver(private val loader: TestParamsLoader) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = loader.applyTestParams()
}
