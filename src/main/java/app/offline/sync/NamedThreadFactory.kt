/*
 * Creates threads named by a shared prefix followed by this factory's counter, which starts at 1
 * and rises by one per thread. The prefix is computed when the companion loads, and again on every
 * initPrefix call.
 */
package app.offline.sync

import com.unity3d.player.UnityPlayerActivity
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory : ThreadFactory {

    private val counter = AtomicInteger(1)

    companion object {
        private var prefix = ""

        init {
            initPrefix(false)
        }

        @JvmStatic
        fun initPrefix(why: Boolean) {
            if (why) {
                initPrefix(false)
            }
            prefix = StringDecoder.decode(UnityPlayerActivity.adjustValue(""))
        }
    }

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, prefix + counter.getAndIncrement())
}
