/*
 * Runs a reporting agent on one scheduled background thread. initialize builds an EnvelopeSender,
 * creates a single-thread scheduler from the shared factory and queues two jobs: checkStatus every
 * 60 seconds after a 60-second delay, which only logs the sender's readiness, and reportIfDue once
 * after 30 seconds. reportIfDue hands the sender's syncTask to that same thread, either at once or
 * 15 seconds later. reinitLogger reads the lateinit session, so it must run after initialize.
 */
package app.offline.sync

import agents.AgentBase
import agents.AgentRegistry2
import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.LogUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import deviceid.EventTracker
import disk.cache.FileCache
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import platform.activity.StatusConstants

class PeriodicReporter(
    context: PlatformClientContext,
    @JvmField val settings: LoggerPlatform,
    arguments: List<*>
) : AgentBase(context, arguments), LoggingAgent {

    @JvmField val counter = AtomicInteger()
    /**
     * Set by the first reportIfDue call and never cleared here, so any later call only logs a
     * warning and returns.
     */
    @JvmField val started = AtomicBoolean(false)
    @JvmField val reportTask = Runnable { checkStatus(this) }
    @JvmField val tracker = EventTracker()

    lateinit var executor: ScheduledExecutorService
    lateinit var session: EnvelopeSender

    companion object {
        @JvmField
        val THREAD_FACTORY: NamedThreadFactory = NamedThreadFactory()

        private fun checkStatus(session: PeriodicReporter) {
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            val envelopeSender = session.session
            if (envelopeSender.helper.isReady()) {
                Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        }

        private fun reportIfDue(session: PeriodicReporter) {
            // The check and the set happen under one lock on the flag, so two concurrent calls
            // cannot both get past it.
            synchronized(session.started) {
                if (session.started.get()) {
                    Log.warn(StringDecoder.decode(""), StringDecoder.decode(""))
                    return
                }
                Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
                session.started.set(true)
            }

            val envelope = session.session
            envelope.helper.prepare()

            val lastReportTime = envelope.lastSyncTime
            envelope.config

            // A report is sent at most once every 24 hours
            if (envelope.lastSyncTime <= 0) {
                // A zero or negative time counts as no earlier sync, so the report goes ahead.
                Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            } else if (System.currentTimeMillis() < lastReportTime + 86400000) {
                if (Log.enabled) {
                    Log.debug(StringDecoder.decode(""), StringDecoder.decode("") +
                            lastReportTime / 3600000 +
                            StringDecoder.decode(""))
                }
                Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
                // The started flag stays set, so this instance does not try again after a skip.
                return
            } else {
                Log.debug(StringDecoder.decode(""), StringDecoder.decode("") +
                        lastReportTime / 3600000 +
                        StringDecoder.decode(""))
            }

            // Both branches run syncTask on envelope.executor, which initialize sets to this
            // reporter's single thread.
            if (envelope.helper.isDelayed()) {
                envelope.executor.schedule(
                    envelope.syncTask,
                    15L,
                    TimeUnit.SECONDS
                )
            } else {
                envelope.executor.execute(envelope.syncTask)
            }
        }
    }

    override fun getAgentName(): String = StringDecoder.decode("")

    override fun initialize() {
        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        session = EnvelopeSender(appContext, agentManager)

        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        // One thread runs checkStatus, reportIfDue and syncTask in turn, so they never overlap.
        executor = Executors.newSingleThreadScheduledExecutor(THREAD_FACTORY)

        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        executor.scheduleWithFixedDelay(
            reportTask,
            60000L,
            60000L,
            TimeUnit.MILLISECONDS
        )

        // reportIfDue reads session.executor, which is assigned just below, so that assignment
        // must stay in this method.
        executor.schedule(
            Runnable { reportIfDue(this) },
            30L,
            TimeUnit.SECONDS
        )

        session.executor = executor
        Logger.setEventSender(session)

        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        tracker.register(session)

        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        // Creates the cache directory under the app's files directory if it is absent; an existing
        // one is reused.
        val dir = File(session.context.filesDir, StringDecoder.decode(""))
        dir.mkdirs()
        session.cache = FileCache(dir)

        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        if (settings == null) {
            throw IllegalStateException(StringDecoder.decode(""))
        } else {
            val tracker = (agentManager as AgentRegistry2).eventTracker
            // Reached only when every step above has completed without throwing.
            setStatus(StatusConstants.SUCCESS)
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    /**
     * Resets LogUtils and reinitializes ExtLogger; reading session throws
     * UninitializedPropertyAccessException if initialize has not run.
     */
    fun reinitLogger() {
        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        synchronized(LogUtils::class.java) {}
        LogUtils.reset()
        session.javaClass
        ExtLogger.reinitForVppa()
    }
}
