package example

import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import backend.BackendStandIn
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.unity.api.NfUnitySdk
import com.unity3d.player.UnityPlayerActivity
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Unity's part of the start under Robolectric: the game's activity, and NfUnitySdk.init from the game's
 * thread. init waits for work that it posts to the main thread, so the test thread runs the main looper
 * meanwhile, its clock kept in step with the time that passes.
 */
object UnityHost {
    /** Runs the main looper until [done] holds; false if [seconds] pass first. */
    fun drainUntil(seconds: Long = 60, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return true
    }

    /** Runs [work] on the game's thread, draining the main looper until it returns; rethrows what it throws. */
    fun onGameThread(seconds: Long = 60, work: () -> Unit) {
        val finished = CountDownLatch(1)
        var failure: Throwable? = null
        thread(name = "game") {
            try {
                work()
            } catch (t: Throwable) {
                failure = t
            } finally {
                finished.countDown()
            }
        }
        check(drainUntil(seconds) { finished.count == 0L }) { "the game's thread did not return" }
        failure?.let { throw it }
    }

    /** The next activity that the program starts, waited for up to 20 s. */
    fun nextStarted(): Intent {
        var started: Intent? = null
        check(drainUntil(20) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }) { "no activity started" }
        return started!!
    }

    /** Makes each call from the game's thread and waits for its answer: the error code of each. */
    fun <T> errorCodes(sdk: NfUnitySdk, calls: List<NfUnitySdk.(Callback<T>) -> Unit>): List<Int?> = calls.map { call ->
        val result = AtomicReference<NetflixResult<T>>()
        onGameThread { sdk.call(Callback { result.set(it) }) }
        check(drainUntil { result.get() != null }) { "no answer" }
        result.get().error?.code
    }

    /** Starts the game's activity and the SDK in it. */
    fun start(): Pair<UnityPlayerActivity, NfUnitySdk> {
        // Android's runtime always has a default handler, which the SDK's crash reporter hands on to: it logs the crash.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("crash in ${thread.name}: ${e.stackTraceToString()}") }
        }
        // Android runs the service that Room's own manifest declares for its databases' invalidation: so does the host.
        val room = Intent(RuntimeEnvironment.getApplication(), MultiInstanceInvalidationService::class.java)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            room, room.component, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(room))
        val activity = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val sdk = NfUnitySdk()
        onGameThread { sdk.init(activity) }
        return activity to sdk
    }

    /** With the backend stand-in running: starts the game and the SDK, waits for the platform to be ready and runs [test]. */
    fun withReadyPlatform(test: (UnityPlayerActivity, NfUnitySdk) -> Unit) {
        val backend = BackendStandIn.start()
        try {
            val (game, sdk) = start()
            assertTrue("platform ready", drainUntil { NetflixPlatformProvider.netflixPlatform?.isReady() == true })
            test(game, sdk)
        } finally {
            backend.stop()
        }
    }
}
