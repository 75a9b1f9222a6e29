/*
 * Adapts UnitySdkApi calls onto the NetflixGames SDK, mostly by forwarding each call to the
 * matching sub-API and turning plain Int codes into that SDK's enums through their fromValue
 * functions. Construction posts init() to the main looper and blocks on a latch until init() has
 * applied the manifest log switch and registered the access and social event handlers. Calls that
 * need the main thread check isOnMainThread and either run inline or are posted to mainHandler, so
 * in the posted case the method returns before the work happens. Test and diagnostics helpers read
 * and write a content provider whose authority is the app's own package name plus ".provider". The
 * one plugin callback is kept in a static companion field shared by every instance.
 */
package com.netflix.unity.impl

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.games.performance.crashreporting.CrashReportingExtendedApi
import com.netflix.games.performance.telemetry.TelemetryExtendedApi
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.unity.api.NetflixPluginCallback
import com.netflix.unity.api.UnitySdkApi

import java.util.concurrent.CountDownLatch

/**
 * Implements both UnitySdkApi and SdkContext; the sdkContext property returns this instance, so
 * the event handlers built in init() are given this same object.
 */
internal class NfUnitySdkInternal(private val applicationContext: Context) : UnitySdkApi, SdkContext {
    /**
     * Obtained once from the application context; every forwarding method below goes through this
     * instance.
     */
    private val netflixGames: NetflixGames = NetflixGames.getInstance(applicationContext)
    /**
     * Default Gson configuration, handed out unchanged through getGson() to anything holding the
     * SdkContext.
     */
    private val gson: Gson = GsonBuilder().create()
    /**
     * Bound to the main looper; every posted call below, and init(), runs on the main thread
     * through it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starts at one and is counted down exactly once, at the end of init().
     */
    private var latch = CountDownLatch(1)

    init {
        // init() is posted rather than called directly, and await() then holds the constructing
        // thread until the main looper has run init() and its countDown().
        mainHandler.post { init() }
        latch.await() // Wait until init() is finished
    }

    override fun getTestParams(): String {
        try {
            Log.e(TAG, "getTestParams()")
            val uri = Uri.parse("content://" + applicationContext.packageName + ".provider/testparams")
            val cr = applicationContext.contentResolver
            // A null projection and selection ask for all columns of all rows.
            val cursor = cr.query(uri, null, null, null)
            if (cursor != null){
                if (cursor.moveToFirst()){
                    // getColumnIndex returns -1 when the column is absent, which the next check
                    // turns into the empty-string fallback.
                    val index = cursor.getColumnIndex(TEST_PARAMS_COLUMN)
                    if (index >=0) {
                        // Only the first row's test_params value is returned.
                        return cursor.getString(index)
                    }
                }
                cursor.close()
            }
        } catch (ex: Exception) {
            // Any exception from the query or the cursor is logged and swallowed, and the method
            // falls through to the empty string.
            Log.e(TAG, "getTestParams()" + " failed with exception")
            Log.e(TAG, ex.localizedMessage)
            // eat the exception
        }
        // Reached when there is no cursor, no row, no test_params column, or an exception.
        return ""
    }

    override fun registerMessagingToken(messagingToken: String) {
        // Token registration runs on the main thread, inline when already there and otherwise
        // posted.
        if (isOnMainThread)
            doRegisterNotificationToken(messagingToken)
        else mainHandler.post { doRegisterNotificationToken(messagingToken) }
    }

    override fun notifyMessagingEvent(event: Int, jsonData: String) {
        if (isOnMainThread)
            doHandleNotificationEvent(event, jsonData)
        else mainHandler.post { doHandleNotificationEvent(event, jsonData) }
    }
    /**
     * Returned verbatim; this is a plain member, not one of the UnitySdkApi overrides.
     */
    fun getNfgSdkVersion(): String = "1.4.2+55.b41ac4a4"

    /**
     * The cast assumes the crash-reporting API is a CrashReportingExtendedApi; any other type
     * makes it throw ClassCastException.
     */
    fun getNfgSymbolicationId(): String =
        (netflixGames.getCrashReportingApi() as CrashReportingExtendedApi).getSymbolicationId()

    override fun getLeaderboardInfo(
        leaderboardName: String, leaderboardOption: Int,
        callback: Callback<LeaderboardInfo>
    ) {
        // The Int option is converted by LeaderboardOption.fromValue, and the SDK delivers the
        // result later through callback.
        netflixGames.getLeaderboardsApi()
            .getLeaderboardInfo(leaderboardName, LeaderboardOption.fromValue(leaderboardOption), callback)
    }

    override fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        maxEntries: Int,
        leaderboardOption: Int,
        callback: Callback<LeaderboardPage>
    ) {
        // Requests a page centred on the current player, capped at maxEntries entries.
        netflixGames.getLeaderboardsApi().getPlayerCentricLeaderboardEntries(
            leaderboardName,
            maxEntries, LeaderboardOption.fromValue(leaderboardOption), callback
        )
    }

    override fun getCurrentPlayerEntry(
        leaderboardName: String,
        leaderboardOption: Int,
        callback: Callback<LeaderboardEntry?>
    ) {
        // The callback type allows null, covering the case of no entry for the current player.
        netflixGames.getLeaderboardsApi().getPlayerLeaderboardEntry(
            leaderboardName, LeaderboardOption
                .fromValue(leaderboardOption), callback
        )
    }

    override fun getHttpLog(): String {
        Log.d(TAG, "Pulling http logs from content provider")
        // Reads the network log series from the app's own content provider.
        val httpLog = getDataFromNetworkEvents()

        // A null from the provider read becomes the empty string, so callers never receive null.
        return httpLog ?: ""
    }

    override fun getTopEntries(
        leaderboardName: String,
        maxEntries: Int,
        leaderboardOption: Int,
        callback: Callback<LeaderboardPage>
    ) {
        netflixGames.getLeaderboardsApi().getTopLeaderboardEntries(
            leaderboardName, maxEntries,
            LeaderboardOption.fromValue(leaderboardOption), callback
        )
    }


    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: Int,
        leaderboardOption: Int,
        callback: Callback<LeaderboardPage>
    ) {
        // cursor is the page token from an earlier page, and the Int direction goes through
        // FetchDirection.fromValue.
        netflixGames.getLeaderboardsApi().getMoreLeaderboardEntries(
            leaderboardName,
            cursor,
            maxEntries, FetchDirection.fromValue(direction),
            LeaderboardOption.fromValue(leaderboardOption), callback
        )
    }

    override fun getCrashReporterConfig(): CrashReporterConfig =
        (netflixGames.getCrashReportingApi() as CrashReportingExtendedApi).getCrashReporterConfig()

    override fun sendCLEvent(clTypeName: String, eventDataJson: String) {
        Log.i(TAG, "sendCLEvent")
        // Same main-thread dispatch as the other posted calls.
        if (isOnMainThread)
            doSendCLEvent(clTypeName, eventDataJson)
        else mainHandler.post { doSendCLEvent(clTypeName, eventDataJson) }
    }

    override fun logToEventSink(name: String, data: String?) {
        val s = "logToEventSink($name, $data)"
        try {
            Log.e(TAG, s)
            // Inserts one row per call into the eventlog path of the app's own provider.
            val uri = Uri.parse("content://" + applicationContext.packageName + ".provider/eventlog")
            val cv = ContentValues()
            cv.put(EVENT_NAME_COLUMN, name)
            // data may be null; ContentValues then stores a null value for eventData.
            cv.put(EVENT_DATA_COLUMN, data)
            applicationContext.contentResolver.insert(uri, cv)
        } catch (ex: Exception) {
            // Any failure is logged and swallowed, so event logging never throws to the caller.
            Log.e(TAG, "$s failed with exception")
            Log.e(TAG, ex.localizedMessage)
            // eat the exception
        }
    }

    override fun shouldEnablePlayerAttribution(): Boolean =
        netflixGames.getTelemetryApi().shouldEnablePlayerAttribution()

    override fun doTestLogin(email: String, password: String) {
        // setPackage limits the broadcast to receivers in this app's own package; the credentials
        // travel as the "email" and "password" extras.
        val intent = Intent().apply{
            action = "com.netflixgames.HEADLESS_LOGIN"
            setPackage(applicationContext.packageName)
            putExtra("email", email)
            putExtra("password", password)
        }
        applicationContext.sendBroadcast(intent)
    }

    override fun getGson(): Gson = this.gson

    override fun resetPreferredLanguage(
        @Suppress("DEPRECATION")
        callback: Callback<String>
    ) = netflixGames.getProfilesApi().resetPreferredLanguage(callback)

    override fun setPreferredLanguage(
        preferredLanguage: String,
        @Suppress("DEPRECATION")
        callback: Callback<String>
    ) = netflixGames.getProfilesApi().setPreferredLanguage(preferredLanguage, callback)

    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        return this.netflixGames.getProfilesApi().getCurrentProfile()
    }

    override fun getProfiles(
        profileIds: Array<String>,
        callback: Callback<Map<String, ProfileResult>>
    ) {
        // The spread operator copies the array's elements into a List for the profiles API.
        this.netflixGames.getProfilesApi().getProfiles(listOf(*profileIds), callback)
    }

    override fun getFriends(callback: Callback<List<Profile>>) =
        this.netflixGames.getSocialApi().getFriends(callback)

    override fun presentSocialActionSheet(playerId: String) =
        this.netflixGames.getSocialApi().presentSocialActionSheet(playerId)

    override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        if (isOnMainThread)
            doHandleDeeplink(deepLinkUrl, processedByGame)
        else mainHandler.post { doHandleDeeplink(deepLinkUrl, processedByGame) }
    }

    override fun getPresenceInfo(
        profileIds: Array<String>,
        callback: Callback<Map<String, PresenceInfoResult>>
    ) {
        // The joined string is only used for the verbose log line.
        val profileIdsAsString = profileIds.joinToString(",")

        Log.v(TAG, "getPresenceInfo: [${profileIdsAsString}]")

        this.netflixGames.getSocialApi().getPresenceInfo(listOf(*profileIds), callback)
    }

    override fun showAchievementsPanel() =
        this.netflixGames.getAchievementApi().showAchievementsPanel()

    override fun getAchievements(callback: Callback<List<Achievement>>) =
        this.netflixGames.getAchievementApi().getAchievements(callback)

    override fun unlockAchievement(achievementName: String, callback: Callback<Achievement?>) {
        // Log is the package's own logger, which takes format arguments and can be locked.
        Log.d(TAG, "unlockAchievement(\"%s\")", achievementName)
        this.netflixGames.getAchievementApi().unlockAchievement(achievementName, callback)
    }

    override fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat?>) {
        Log.d(TAG, "getAggregatedStat(\"%s\")", statName)
        this.netflixGames.getStatsApi().getAggregatedStat(statName, callback)
    }

    override fun submitStat(statName: String, statValue: Int) {
        Log.d(TAG, "submitStat(\"%s\", %s)", statName, statValue)
        // Queues the record with no callback, while submitStatNow below passes a callback for the
        // result.
        val statRecord = StatRecord(statName, statValue)
        this.netflixGames.getStatsApi().submitStatRecord(statRecord)
    }

    override fun submitStatNow(statName: String, statValue: Int, callback: Callback<SubmitStatRecordResult?>) {
        Log.d(TAG, "submitStatNow(\"%s\", %s)", statName, statValue)
        val statRecord = StatRecord(statName, statValue)
        this.netflixGames.getStatsApi().submitStatRecordNow(statRecord, callback)
    }

    override fun getBlobs(callback: Callback<List<String>?>) {
        // The trailing lambda forwards each result unchanged to the caller's callback.
        this.netflixGames.getBlobStoreApi().getPlayerBlobs { result -> callback.onResult(result) }
    }

    override fun readBlob(name: String, callback: Callback<ReadPlayerBlobResult?>) {
        this.netflixGames.getBlobStoreApi().readPlayerBlob(name) { result -> callback.onResult(result) }
    }

    override fun writeBlob(
        name: String,
        data: String,
        callback: Callback<WritePlayerBlobResult?>
    ) {
        // data must already be Base64 text; it is stored as dataBinaryBase64 with no encoding
        // here.
        val blob = Base64BlobContainer(
            dataBinaryBase64 = data
        )

        this.netflixGames.getBlobStoreApi().writePlayerBlob(name, blob) { result -> callback.onResult(result) }
    }

    override fun deleteBlob(name: String, callback: Callback<DeletePlayerBlobResult?>) {
        this.netflixGames.getBlobStoreApi().deletePlayerBlob(name) { result -> callback.onResult(result) }
    }

    override fun resolveConflict(name: String, resolution: Int, callback: Callback<Unit?>) {
        // The Int resolution is converted by ConflictResolution.fromValue before reaching the blob
        // store.
        this.netflixGames.getBlobStoreApi()
            .resolveConflict(name, ConflictResolution.fromValue(resolution)) { result -> callback.onResult(result) }
    }
    override fun registerNetflixCallback(netflixPluginCallback: NetflixPluginCallback) {
        Log.i(TAG, "registerNetflixCallback ")
        // Overwrites the static field, so the last callback registered from any instance wins.
        gGlobalCallback = netflixPluginCallback
    }

    override fun showNetflixAccessUIIfNecessary() {
        Log.i(TAG, "showNetflixAccessUIIfNecessary")
        if (isOnMainThread)
            doShowNetflixUIIfNecessary()
        else mainHandler.post { doShowNetflixUIIfNecessary() }
    }

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo?>) {
        Log.i(TAG, "requestPlayerAccess")
        // Runs the access request on the main thread, posting it when called from another thread.
        if (isOnMainThread)
            doRequestPlayerAccess(callback)
        else mainHandler.post { doRequestPlayerAccess(callback) }
    }

    override fun showNetflixAccessButton(activity: Activity) {
        Log.i(TAG, "showNetflixAccessButton")
        // Unlike the posted calls, the button calls run on the caller's thread with the given
        // activity.
        netflixGames.getAccessApi().showNetflixAccessButton(activity)
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        Log.i(TAG, "hideNetflixAccessButton")
        netflixGames.getAccessApi().hideNetflixAccessButton(activity)
    }

    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        Log.i(TAG, "getPlayerAuthorizationCode")
        netflixGames.getAccessApi().getPlayerAuthorizationCode(callback)
    }

    override fun forceNativeSdkCrash() {
        // The same CrashReportingExtendedApi cast as elsewhere; forceCrash() then triggers a crash
        // in the native SDK.
        val extendedCrashReportingApi = netflixGames.getCrashReportingApi() as CrashReportingExtendedApi
        extendedCrashReportingApi.forceCrash()
    }

    override fun registerCrashReporterConfigChangeListener(listener: ConfigChangeListener) {
        val extendedCrashReportingApi = netflixGames.getCrashReportingApi() as CrashReportingExtendedApi
        extendedCrashReportingApi.registerConfigChangeListener(listener)
    }

    /**
     * Runs on the main thread, posted by the constructor, which stays blocked until the latch is
     * counted down at the end.
     */
    private fun init() {
        Log.i(TAG, "init")
        try {
            val metaData: BaseBundle? = applicationContext.packageManager
                .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                .metaData
            // Logs can be disabled through the application's manifest meta-data
            if (metaData?.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false) == true) {
                Log.lockLogs()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package's own info cannot be found, logs are locked as well.
            Log.lockLogs()
        }
        // Both handlers receive sdkContext, i.e. this instance, so they can use its Gson and other
        // SdkContext members.
        netflixGames.getAccessApi()
            .registerEventHandler(EventSenderImpl(sdkContext))
        netflixGames.getSocialApi()
            .registerEventHandler(SocialEventHandlerImpl(sdkContext))
        // Kept last so the constructor resumes only after both event handlers are registered.
        latch.countDown()
    }

    private fun getDataFromNetworkEvents(): String? {
        // Same authority pattern as the other provider helpers, here with the networkDataJson
        // path.
        val httpUri = "content://" + applicationContext.packageName + ".provider/" + NETWORK_DATA_TABLE
        val uri = Uri.parse(httpUri)
        val cursor = applicationContext.contentResolver.query(uri, null, null, null)
        if (cursor != null) {
            try {
                // If the cursor has no rows or lacks the dataSeries column, getString throws; the
                // catch swallows that and the method returns null.
                cursor.moveToFirst()
                return cursor.getString(cursor.getColumnIndex(NETWORK_DATA_SERIES_COLUMN))
            } catch (e: Exception) {
                // do nothing
            } finally {
                // The finally block closes the cursor on every path, including after the return
                // value has been read.
                cursor.close()
            }
        }
        return null
    }

    private fun doSendCLEvent(clTypeName: String, eventDataJson: String) {
        (netflixGames.getTelemetryApi() as TelemetryExtendedApi).sendCLEvent(clTypeName, eventDataJson)
    }

    private fun doRegisterNotificationToken(messagingPlatformToken: String) {
        netflixGames.getNotificationsApi().registerNotificationToken(messagingPlatformToken)
    }

    private fun doHandleNotificationEvent(eventIntValue: Int, jsonData: String) {
        // Maps the Int code to the enum, e.g. 3 gives DISMISSED; any value outside 0 to 5 throws
        // IllegalArgumentException before the SDK is called.
        val messagingEvent: NotificationEvent = when (eventIntValue) {
            0 -> NotificationEvent.RECEIVED
            1 -> NotificationEvent.PRESENTED
            2 -> NotificationEvent.ACKNOWLEDGED
            3 -> NotificationEvent.DISMISSED
            4 -> NotificationEvent.IGNORED
            5 -> NotificationEvent.SCHEDULED
            else -> {
                throw IllegalArgumentException("unsupported eventType=$eventIntValue")
            }
        }
        Log.d(TAG, "doHandleNotificationEvent eventType: %s, messagingEvent: %s", eventIntValue, messagingEvent)
        netflixGames.getNotificationsApi().handleNotificationEvent(messagingEvent, jsonData)
    }

    private fun doHandleDeeplink(deepLink: String, forcedHandling: Boolean) {
        // forcedHandling is the processedByGame flag passed through unchanged.
        netflixGames.getDeepLinksApi().handleDeepLink(deepLink, forcedHandling)
    }

    private fun doShowNetflixUIIfNecessary() {
        netflixGames.getAccessApi().showNetflixAccessUIIfNecessary()
    }

    private fun doRequestPlayerAccess(callback: Callback<PlayerAccessInfo?>) {
        netflixGames.getAccessApi().requestPlayerAccess(callback)
    }

    /**
     * Returns this instance viewed as an SdkContext, used when building the event handlers.
     */
    private val sdkContext: SdkContext
        get() = this

    companion object {
        private const val TAG = "nf_unitysdkInternal"
        private const val STATUS_OK = 0
        private const val NETWORK_DATA_TABLE = "networkDataJson"
        private const val NETWORK_DATA_SERIES_COLUMN = "dataSeries"

        private const val TEST_PARAMS_COLUMN = "test_params"
        private const val EVENT_NAME_COLUMN = "eventName"
        private const val EVENT_DATA_COLUMN = "eventData"

        /**
         * JvmField exposes the callback as a plain static field for Java callers, with no getter
         * or setter.
         */
        @kotlin.jvm.JvmField
        var gGlobalCallback: NetflixPluginCallback? = null

        /**
         * Compares loopers by identity; a thread with no looper gets null from myLooper() and
         * counts as off the main thread.
         */
        private val isOnMainThread: Boolean get() =  Looper.myLooper() === Looper.getMainLooper()
    }

}
