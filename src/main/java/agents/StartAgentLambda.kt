/*
 * Suspend callback that starts an agent: it logs the start, records the start time, then runs
 * initialize. Any throwable from initialize is reported in several ways: a breadcrumb on the
 * agent's crash reporter, debug and error logs, and an ErrorOccurred event carrying the stack
 * trace and game-play session id. The agent is then given INIT_FAILED status.
 */
package agents

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import crashreporting.NoOpCrashReporter
import kotlinx.coroutines.CoroutineScope
import platform.activity.BaseStatus
import platform.activity.StatusConstants

internal class StartAgentLambda(private val agent: AgentBase) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val msg: String = StringBuilder(startPrefix).append(agent.agentName).toString()
    Log.debug(logTag, msg)
    // This is stored before initialize runs, so the time is set even when initialize fails.
    agent.startTimeMs = System.currentTimeMillis()
    // Catching Throwable rather than Exception means errors from initialize are also reported here
    // instead of escaping the coroutine.
    try {
      agent.initialize()
    } catch (t: Throwable) {
      val failMsg: String = StringBuilder(failurePrefix).append(agent.agentName).toString()
      (agent.logger as NoOpCrashReporter).leaveBreadcrumb(failMsg + errorPrefix + t.message)
      Log.debug(crashReporterTag, unknownErrorMessage)
      Log.errorFormatThrowable(logTag, t, failMsg)
      val status: BaseStatus = StatusConstants.INIT_FAILED
      Logger.logEvent(
        ErrorOccurred(
          null,
          ErrorType.drm,
          ErrorDetails(
            failMsg,
            status.statusCode.name,
            null,
            Log.stackTraceToString(t),
            null
          ),
          NetflixPlatformProvider.getGamePlaySessionId()
        )
      )
      agent.setStatus(status)
    }
  }

  companion object {
    private val errorPrefix: String = StatusLambda.decrypt("")
    private val unknownErrorMessage: String = StatusLambda.decrypt("")
    private val startPrefix: String = StatusLambda.decrypt("")
    private val crashReporterTag: String = StatusLambda.decrypt("")
    private val failurePrefix: String = StatusLambda.decrypt("")
    private val logTag: String = StatusLambda.decrypt("")
  }
}
