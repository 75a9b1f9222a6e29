/*
 * Sets up an MSL client for DRM license traffic and sends requests through it, reacting to the
 * retry, error and server-time fields in each response. initialize builds the client from the
 * platform context and registry agents, installs it as the Volley request agent's transport, then
 * runs fetchLicenses and turns any failure into a status via mapError or ErrorPolicies, plus a
 * logged error event. sendRequest retries the transport call up to four times, pulls an
 * entitlement out of the payload, and may schedule further sendRequest calls. It shares
 * errorRetryCount with initialize as one cap on retries. mslClient must be set by initialize
 * before any other method that uses it runs.
 */
package app.drm

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import agents.AgentBase
import agents.AgentRegistry2
import platform.activity.BaseStatus
import platform.activity.StatusConstants
import platform.activity.StatusResult
import devicestore.SessionCache
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.CleanupOperation
import com.netflix.mediaclient.util.EncodingUtils
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.mediaclient.util.MslErrorCodes
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.unity3d.player.UnityPlayerActivity
import deviceid.ConfigService
import volleyagent.MslCredentialStore
import volleyagent.VolleyRequestAgent
import drm.ErrorPolicies
import drm.StatusReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.msl.DefaultMslClient
import app.errors.ErrorBase
import app.json.JsonObject2 as MessageObject
import item.ItemState as EsnKeys
import app.net.msl.MslRequestClient as MslRequester
import retry.EsnValidator
import retry.RetryBackoff
import app.controller.GameSessionAgent
import app.controller.GameSessionPlugin
import app.offline.sync.LoggingAgent as SessionState
import deviceid.DrmProvisionAgent

class DrmLicenseAgent(context: PlatformClientContext, errorPolicies: ErrorPolicies, agents: List<String>)
  : AgentBase(context, agents), AuthService {
  @JvmField
  val agentName: String = decode(UnityPlayerActivity.adjustValue(""))
  /**
   * Counts retries across three paths: initialize's 207003 handling, and sendRequest's retry-after
   * and code 2 handling; each path stops retrying once the count passes 5.
   */
  var errorRetryCount = 0
  val statusReporter: StatusReporter = errorPolicies
  /**
   * Used only by the error code 2 path of sendRequest, which asks canRetry before taking
   * nextDelayMs.
   */
  val retryTimer = createRetryBackoff()
  /**
   * Assigned in initialize; reading it earlier throws UninitializedPropertyAccessException, so
   * fetchLicenses, hasEntry, sendRequest, rebindKey and persistState need a successful initialize
   * first.
   */
  lateinit var mslClient: DefaultMslClient
  val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Wraps safeRefresh, so running this runnable never throws out of it.
   */
  val initTask = Runnable { safeRefresh() }
  @get:JvmName("serviceAgentLazy")
  private val serviceAgent by lazy { getServiceAgent() }
  @get:JvmName("userAgentLazy")
  private val userAgent by lazy { getUserAgent() }
  @get:JvmName("sessionAgentLazy")
  private val sessionAgent by lazy { getSessionAgent() }
  @get:JvmName("netAgentLazy")
  private val netAgent by lazy { getNetAgent() }

  override fun initialize() {
    Log.debug(decode(""), decode(UnityPlayerActivity.adjustValue("")))
    // Both contexts are built before the try, so a missing MslCredentialStore (the !!) or a failed
    // cast throws out of initialize instead of becoming a status.
    val callback = ClientContext(appContext, sessionAgent as DrmProvisionAgent)
    val service = NetflixContext(appContext, userAgent, (agentManager as AgentRegistry2).getAgent(MslCredentialStore::class.java)!! as MslCredentialStore, statusReporter, (agentManager as AgentRegistry2).eventTracker)
    val status: BaseStatus = try {
      // The client is handed to the Volley agent as its transport and SessionCache.cachedValue is
      // reset to null; a throw at any of these steps lands in the catches below.
      mslClient = DefaultMslClient(callback, service)
      (service.agentProvider.agent as VolleyRequestAgent).mslTransport = mslClient
      SessionCache.cachedValue = null
      StatusConstants.OK
    } catch (e: EsnMigrationFailedNoNetworkException) {
      Log.errorFormatThrowable(decode(""), e, decode(UnityPlayerActivity.adjustValue("")))
      val failure = StatusConstants.ESN_MIGRATION_NO_NETWORK
      reportError(failure, (netAgent as GameSessionPlugin).getCurrentSessionId(), e)
      failure
    } catch (t: Throwable) {
      Log.errorFormatThrowable(decode(""), t, decode(UnityPlayerActivity.adjustValue("")))
      val failure = StatusConstants.MSL_INIT_FAILED
      reportError(failure, (netAgent as GameSessionPlugin).getCurrentSessionId(), t)
      failure
    }
    // A negative status code marks failure: the status is published and license fetching is
    // skipped, leaving mslClient unset if the constructor threw.
    if (status.statusCode.value < 0) {
      Log.debug(decode(""), decode(UnityPlayerActivity.adjustValue("")))
      setStatus(status)
      return
    }
    try {
      // Only the synchronous path of fetchLicenses (empty metadata) can throw here; the launched
      // path reports nothing back to initialize.
      fetchLicenses()
    } catch (e: MslErrorException) {
      val finalStatus: BaseStatus?
      if (MslErrorCodes.matches(e.a, 207003)) {
        Log.debug(decode(""), decode(UnityPlayerActivity.adjustValue("")))
        errorRetryCount++
        if (errorRetryCount > 5) {
          Log.error(decode(""), decode(UnityPlayerActivity.adjustValue("")) + errorRetryCount + decode(UnityPlayerActivity.adjustValue("")))
          finalStatus = StatusConstants.RETRY_LIMIT_REACHED
        } else {
          finalStatus = mapError(e)
        }
      } else {
        finalStatus = mapError(e)
      }
      // A null from mapError means the code is not one it handles; initialize then carries on to
      // the success path and ends with OK.
      if (finalStatus != null) {
        reportError(finalStatus, (netAgent as GameSessionPlugin).getCurrentSessionId(), e)
        Log.debug(decode(""), decode(UnityPlayerActivity.adjustValue("")))
        Log.debug(decode(""), decode(UnityPlayerActivity.adjustValue("")))
        setStatus(finalStatus)
        return
      }
    } catch (t: Throwable) {
      // Failures other than MslErrorException get their status from ErrorPolicies.statusFor, are
      // reported, and end initialization.
      val s = (statusReporter as ErrorPolicies).statusFor(t)
      Log.logThrowable(decode(""), decode(UnityPlayerActivity.adjustValue("")) + s.statusCode, t)
      reportError(s, (netAgent as GameSessionPlugin).getCurrentSessionId(), t)
      Log.debug(decode(""), decode(UnityPlayerActivity.adjustValue("")))
      setStatus(s)
      return
    }
    // Reached on success or after an unmapped MslErrorException.
    ErrorPolicies.shared.update(appContext)
    Log.debug(decode(""), decode(UnityPlayerActivity.adjustValue("")))
    setStatus(StatusConstants.OK)
  }

  @Throws(MslException::class)
  fun fetchLicenses() {
    // With no cached metadata the first request runs synchronously with preferMslService true, so
    // its failures and retries happen inside initialize; otherwise it runs in a launched coroutine
    // and initialize does not wait for it.
    val empty = mslClient.cacheManager.metadataByKey.isEmpty()
    val tag = UnityPlayerActivity.adjustValue("")
    if (empty) {
      Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
      this.sendRequest(null, null, true)
    } else {
      Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
      launch { sendRequest(null, null, false) }
    }
  }

  // The agents' names are hidden strings, blank in this build: the agents are found by their types.
  private fun getSessionAgent(): ConfigService = (agentManager as AgentRegistry2).getAgent(ConfigService::class.java) as ConfigService
  private fun getNetAgent(): GameSessionAgent = (agentManager as AgentRegistry2).getAgent(GameSessionAgent::class.java) as GameSessionAgent
  private fun getUserAgent(): UserAgent = (agentManager as AgentRegistry2).getAgent(UserAgent::class.java) as UserAgent
  private fun getServiceAgent(): SessionState? = (agentManager as AgentRegistry2).getAgent(SessionState::class.java) as SessionState?

  fun mapError(e: MslErrorException): StatusResult? {
    val tag = UnityPlayerActivity.adjustValue("")
    if (MslErrorCodes.matches(e.a, 207007)) {
      Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
      (statusReporter as ErrorPolicies).report(StatusCode.MSL_ERROR_207007, null)
      return StatusConstants.MSL_207007
    } else if (MslErrorCodes.matches(e.a, 204042) || MslErrorCodes.matches(e.a, 207014)) {
      Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
      (statusReporter as ErrorPolicies).report(StatusCode.MSL_ERROR_207014, e)
      return StatusConstants.MSL_207014
    } else if (MslErrorCodes.matches(e.a, 207004)) {
      Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
      (statusReporter as ErrorPolicies).report(StatusCode.MSL_ERROR_207004, e)
      return StatusConstants.MSL_207004
    }
    return null
  }

  /**
   * The cast means a Status that is not a BaseStatus throws ClassCastException; the event carries
   * the numeric code as text, the code's name and the stack trace of t.
   */
  fun reportError(status: Status, sessionId: String?, t: Throwable?) {
    val baseStatus = status as BaseStatus
    Logger.INSTANCE.logEvent(ErrorOccurred(null, ErrorType.drm, ErrorDetails(baseStatus.statusCode.value.toString(), baseStatus.statusCode.name, null, Log.stackTraceToString(t), null), sessionId))
  }

  /**
   * Sends a request with preferMslService false and logs, rather than rethrows, any failure.
   */
  fun safeRefresh() {
    try {
      this.sendRequest(null, null, false)
    } catch (e: Throwable) {
      Log.errorFormatThrowable(decode(UnityPlayerActivity.adjustValue("")), e, decode(UnityPlayerActivity.adjustValue("")))
    }
  }

  override fun getAgentName(): String = agentName

  /**
   * A null key is reported absent without touching mslClient.
   */
  fun hasEntry(mslKey: String?): Boolean {
    if (mslKey == null) return false
    return mslClient.cacheManager.findState(mslKey) != null
  }

  @Throws(MslException::class)
  fun sendRequest(licenseRequest: String?, certRequest: ByteArray?, preferMslService: Boolean): ByteArray? {
    val tag = UnityPlayerActivity.adjustValue("")
    // Both branches call buildHeaderData, passing certRequest through; the !! makes a null result
    // throw NullPointerException.
    val request  = if (certRequest != null) {
      Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
      mslClient.buildHeaderData(certRequest)!!
    } else {
      Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
      mslClient.buildHeaderData(null)!!
    }
    val requestJson = decode(UnityPlayerActivity.adjustValue("")) + licenseRequest + decode(UnityPlayerActivity.adjustValue("")) + request
    Log.debug(decode(tag), requestJson)
    val cryptoStart = SystemClock.elapsedRealtime()
    val retryFailedMessage = UnityPlayerActivity.adjustValue("")
    var response: MessageObject
    // Each request gets up to four attempts with a fresh requester
    if (StringUtils.isNullOrEmpty(licenseRequest)) {
      val client = mslClient
      var attempt = 0
      while (true) {
        if (attempt >= 4) {
          throw IllegalStateException(decode(retryFailedMessage))
        }
        // Backoff gets the attempt index 0 to 3 before each try; after the failure at attempt 3
        // the client is told the count 4 and that throwable is rethrown unchanged.
        client.backoff(attempt)
        val requester = MslRequester(client)
        try {
          response = requester.sendDefault(request, emptyList<Any>())
          break
        } catch (t: Throwable) {
          if (attempt == 3) {
            client.reportError(attempt + 1, t)
            throw t
          }
          attempt++
        }
      }
    } else {
      val client = mslClient
      var attempt = 0
      while (true) {
        if (attempt >= 4) {
          throw IllegalStateException(decode(retryFailedMessage))
        }
        client.backoff(attempt)
        val requester = MslRequester(client)
        try {
          response = requester.postToPath(licenseRequest, request, emptyList<Any>())
          break
        } catch (t: Throwable) {
          if (attempt == 3) {
            client.reportError(attempt + 1, t)
            throw t
          }
          attempt++
        }
      }
    }

    // The timer started before the retry loop, so elapsedMs includes every attempt and its
    // backoff, not just the last round trip.
    val elapsedMs = SystemClock.elapsedRealtime() - cryptoStart
    Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")) + elapsedMs + decode(UnityPlayerActivity.adjustValue("")))
    Log.verboseChunked(decode(tag), decode(UnityPlayerActivity.adjustValue("")) + response)

    var entitlement: ByteArray? = null
    val payloadKey = UnityPlayerActivity.adjustValue("")
    // A payload holding an error field yields no entitlement, only a log of its code (0 if the
    // code is not an int).
    val hasPayload = response.map.containsKey(decode(payloadKey))
    val errorKey = UnityPlayerActivity.adjustValue("")
    if (hasPayload) {
      val payload = response.getObject(decode(payloadKey))
      if (payload.map.containsKey(decode(errorKey))) {
        val code = try { payload.getInt(decode(errorKey)) } catch (e: Exception) { 0 }
        Log.errorFormat(decode(tag), decode(UnityPlayerActivity.adjustValue("")), code)
      } else {
        val payloadData  = payload.optString(decode(UnityPlayerActivity.adjustValue("")), null)
        if (payloadData  == null) {
          Log.error(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
        } else {
          Log.debugFormat(decode(tag), decode(UnityPlayerActivity.adjustValue("")), payloadData)
          // A decode failure is logged and leaves the entitlement null instead of failing the
          // request.
          entitlement = try {
            EncodingUtils.decode(payloadData)
          } catch (t: Throwable) {
            Log.errorFormatThrowable(decode(tag), t, decode(UnityPlayerActivity.adjustValue("")))
            null
          }
        }
      }
    }

    val retryAfterKey = UnityPlayerActivity.adjustValue("")
    // A retry-after object schedules another request while errorRetryCount stays at or under 5,
    // then returns at once, skipping error and server-time handling. Seconds become ms: 30 gives
    // 30000 and the launched retry waits that long; an unreadable value gives -1000, so the retry
    // launches immediately. With preferMslService the retry runs synchronously and ignores the
    // delay.
    if (response.map.containsKey(decode(retryAfterKey))) {
      errorRetryCount++
      if (errorRetryCount <= 5) {
        val retryAfter = response.getObject(decode(retryAfterKey))
        val secondsKey = decode(UnityPlayerActivity.adjustValue(""))
        val seconds = try { retryAfter.getInt(secondsKey) } catch (e: Exception) { -1 }
        val delayMs = seconds * 1000
        if (preferMslService) {
          Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
          this.sendRequest(null, null, true)
        } else {
          if (delayMs > 0) {
            Log.debugFormat(decode(tag), decode(UnityPlayerActivity.adjustValue("")), delayMs)
            launch {
              delay(delayMs.toLong())
              sendRequest(null, null, false)
            }
          } else {
            Log.info(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
            launch { sendRequest(null, null, false) }
          }
        }
        Log.info(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
        return entitlement
      }
      // Past the cap the count is logged and processing goes on to the error and server-time
      // checks.
      Log.errorFormat(decode(tag), decode(UnityPlayerActivity.adjustValue("")), 5, errorRetryCount)
    }

    // The labelled run lets handled error codes leave with return@errorHandling and go on to
    // server-time handling; anything reaching the end of the block throws a RESPONSE_ERROR
    // MslException with the error object in its message.
    run errorHandling@{
      if (response.map.containsKey(decode(errorKey))) {
        val error = response.getObject(decode(errorKey))!!
        val codeKey = UnityPlayerActivity.adjustValue("")
        if (error.map.containsKey(decode(codeKey))) {
          when (error.getInt(decode(codeKey))) {
            // Code 2 retries only under both the errorRetryCount cap and retryTimer.canRetry.
            // Without preferMslService a launched request first waits nextDelayMs; with it the
            // retry is synchronous, and only that retry's failure leads on to the throw below.
            2 -> {
              val retryReason = decode(UnityPlayerActivity.adjustValue(""))
              Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
              errorRetryCount++
              if (errorRetryCount <= 5) {
                if (this.retryTimer.canRetry()) {
                  val retryMs = retryTimer.nextDelayMs()
                  Log.errorFormat(decode(tag), decode(UnityPlayerActivity.adjustValue("")), errorRetryCount, 5, retryMs, retryReason)
                  if (!preferMslService) {
                    launch {
                      delay(retryMs)
                      sendRequest(null, null, false)
                    }
                    return@errorHandling
                  }
                  try {
                    this.sendRequest(null, null, false)
                    return@errorHandling
                  } catch (e: Throwable) {
                    Log.errorFormatThrowable(decode(tag), e, decode(UnityPlayerActivity.adjustValue("")) + errorRetryCount + decode(UnityPlayerActivity.adjustValue("")))
                  }
                } else {
                  Log.error(decode(tag), decode(UnityPlayerActivity.adjustValue("")) + errorRetryCount + decode(UnityPlayerActivity.adjustValue("")))
                }
              } else {
                Log.error(decode(tag), decode(UnityPlayerActivity.adjustValue("")) + errorRetryCount + decode(UnityPlayerActivity.adjustValue("")))
              }
            }
            // Code 7 needs a value under its key that passes EsnValidator. With preferMslService
            // that value is passed as licenseRequest, so the retry goes through postToPath and its
            // failure is only logged; without it a plain launched request is sent. A missing or
            // invalid value falls through to the throw.
            7 -> {
              Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
              val esnKey = UnityPlayerActivity.adjustValue("")
              if (error.map.containsKey(decode(esnKey))) {
                val esn = error.getString(decode(esnKey))
                if (EsnValidator.isValid(esn)) {
                  if (preferMslService) {
                    try {
                      this.sendRequest(esn, null, true)
                    } catch (e: Throwable) {
                      Log.errorFormatThrowable(decode(tag), e, decode(UnityPlayerActivity.adjustValue("")) + esn + decode(UnityPlayerActivity.adjustValue("")))
                    }
                    return@errorHandling
                  }
                  launch { sendRequest(null, null, false) }
                  return@errorHandling
                }
                Log.error(decode(tag), decode(UnityPlayerActivity.adjustValue("")) + esn + decode(UnityPlayerActivity.adjustValue("")))
              } else {
                Log.error(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
              }
            }
            // Code 13 is accepted without retry or throw.
            13 -> {
              Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
              return@errorHandling
            }
          }
        } else {
          // An error object without a code goes straight to the throw.
          Log.info(decode(tag), decode(UnityPlayerActivity.adjustValue("")))
        }

        Log.warnFormat(decode(tag), decode(UnityPlayerActivity.adjustValue("")), error)
        throw MslException(ErrorBase.RESPONSE_ERROR, String.format(decode(UnityPlayerActivity.adjustValue("")), error))
      }
    }

    val serverTimeKey = UnityPlayerActivity.adjustValue("")
    // The server value is read as seconds and half of elapsedMs is added: 1000 s with elapsedMs
    // 400 gives 1000000 + 200 = 1000200 ms. The local wall clock is read right after, and both
    // values are kept in CleanupOperation and saved to preferences.
    if (response.map.containsKey(decode(serverTimeKey))) {
      val ttl = response.getLong(decode(serverTimeKey))
      Log.debug(decode(tag), decode(UnityPlayerActivity.adjustValue("")) + ttl + decode(UnityPlayerActivity.adjustValue("")) + elapsedMs)
      val appContext = this.appContext
      CleanupOperation.serverTime = (ttl * 1000L) + (elapsedMs / 2)
      CleanupOperation.localTime = System.currentTimeMillis()
      LocalePreferences.putLong(appContext, decode(UnityPlayerActivity.adjustValue("")), CleanupOperation.serverTime)
      LocalePreferences.putLong(appContext, decode(UnityPlayerActivity.adjustValue("")), CleanupOperation.localTime)

      if (Log.enabled) {
        Log.debugFormat(decode(UnityPlayerActivity.adjustValue("")), decode(UnityPlayerActivity.adjustValue("")), CleanupOperation.localTime, CleanupOperation.serverTime)
      }
    }

    return entitlement
  }

  @Throws(MslException::class)
  fun rebindKey(newKey: String) {
    val oldKey = decode(UnityPlayerActivity.adjustValue(""))
    val store = mslClient.cacheManager
    synchronized(store) {
      if (newKey == null) {
        throw MslException(ErrorBase.NULL_IDENTITY, decode(UnityPlayerActivity.adjustValue("")))
      }
      val value = store.statesByName.remove(oldKey) as EsnKeys?
        ?: throw MslException(ErrorBase.IDENTITY_NOT_FOUND, decode(UnityPlayerActivity.adjustValue("")) + oldKey)
      store.statesByName.put(newKey, value)
      store.save()
    }
  }

  /**
   * Saves the cache while holding the mslClient monitor, a different lock from the cache manager
   * monitor that rebindKey takes.
   */
  fun persistState() {
    val client = mslClient
    synchronized(client) { client.cacheManager.save() }
  }

  companion object {
    @JvmField
    var decodeKey: CharArray? = null

    private fun createRetryBackoff(): RetryBackoff = RetryBackoff()

    @JvmStatic
    fun decode(encoded: String): String {
      var key = decodeKey
      // The XOR table is built once and shared by all calls
      if (key == null) {
        key = CharArray(Short.MAX_VALUE.toInt()).also { decodeKey = it }
        // Each entry comes from a running state seeded with 3 and taken mod 63, so every entry
        // lies in 0 to 62.
        var state = 3
        for (i in 0 until Short.MAX_VALUE) {
          state = (state + (state xor i) + 92) % 63
          key[i] = state.toChar()
        }
      }
      val table: CharArray = key
      val result = CharArray(encoded.length) { i -> (encoded[i].code xor table[i].code).toChar() }
      return String(result)
    }
  }
}
