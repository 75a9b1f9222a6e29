/*
 * Keeps a per-profile achievement store in step with the user's account and network state.
 * initialize stores the UserAgent. If a profile is already logged in, it prunes entries of
 * profiles no longer on the account, then runs a sync on a background dispatcher; otherwise it
 * adds a LoginStatusListener and waits. refreshAvailability syncs the current profile, updates the
 * shared AvailabilityHolder from the repository, and calls enableSync once data exists. enableSync
 * sets syncRequested, registers the login listener and a network callback only if none is held
 * yet, then reports the current profile's stored entries.
 */
package app.achievements3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import app.achievements.db.AchievementRepository
import app.achievements.AchievementDataSource
import app.achievements.log.AchievementEventReporter
import app.achievements.sync.AchievementSync3
import app.jallenor.Clock
import app.variant.AvailabilityHolder
import app.variant.AvailabilityState
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity
import achievements.AchievementProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementSyncManager(override val context: Context,
                             override val achievementCache: AchievementEventReporter) :
    AchievementDataSource {

    /**
     * Supplies a fresh AchievementEventReporter. gateway is built from the same instance, so the
     * provider and this manager report to one reporter.
     */
    constructor(context: Context) : this(context, AchievementEventReporter())

    /**
     * Reading this before initialize (or another writer) assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var userAgent: UserAgent

    override val repository = AchievementRepository(context)

    /**
     * Set only by enableSync. refreshAvailability calls enableSync only while this is still false.
     */
    var syncRequested = false

    /**
     * Non-null once a listener has been added. initialize and enableSync both check it so this
     * manager does not add a second LoginStatusListener.
     */
    var loginListener: LoginStatusListener? = null

    var networkCallback: NetworkAvailabilityCallback? = null

    override val gateway = AchievementProviderImpl(achievementCache)

    var lastSyncTime: Long = Clock.now()

    val timeoutMillis = 20_000

    val availability = AvailabilityHolder()

    // Removes cached achievements of profiles that no longer belong to the user
    suspend fun fetchAndCacheAchievements(agent: UserAgent) {
        // Collects every profile GUID currently on the account, then gathers stored entries for
        // any other GUID in the repository; those entries are reported and deleted in one batch.
        // For example, with profiles {A, B} and stored GUIDs {A, C}, only C's entries are found,
        // reported and removed. A null allProfiles ends the method before storage is touched.
        val tag = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A340E24150B1E19")
        Log.debug(tag, UnityPlayerActivity.adjustValue("0D1C08000014172411061908170B0C020B061D361F0E032E0B01330D1302140015"))
        val profiles = agent.allProfiles ?: return
        val selectableProfiles: MutableSet<String> = mutableSetOf()

        profiles.forEach {
            selectableProfiles.add(it.profileGuid)
        }

        val allGuids = repository.getAll()
        val allEntitiesToRemove: MutableList<AchievementEntry> = mutableListOf()

        allGuids.filter { profileGuid -> !selectableProfiles.contains(profileGuid) }
            .forEach { profileGuid ->
                val found: List<AchievementEntry> = repository.findEntry(profileGuid)
                Log.debug(tag, UnityPlayerActivity.adjustValue("2A1501041A08090252") + found.size +
                    UnityPlayerActivity.adjustValue("4E0319001A41020B061C1908124E070817521E020207070D0245") +
                    profileGuid)

                achievementCache.reportDbSummary(found)

                allEntitiesToRemove.addAll(found)
            }

        // Nothing stale was found, so the method returns early and deleteEntries is not called
        // with an empty list.
        if (allEntitiesToRemove.isEmpty()) {
            Log.debug(tag, UnityPlayerActivity.adjustValue("0D1C08000014172411061908170B0C020B061D361F0E032E0B01330D13021400155D451C01040508000647111D4E14080D0B1502"))
            return
        }

        repository.deleteEntries(allEntitiesToRemove)

        Log.debug(tag, UnityPlayerActivity.adjustValue("0D1C08000014172411061908170B0C020B061D361F0E032E0B01330D13021400155D45160B1C08150B0547") +
            allEntitiesToRemove.size + UnityPlayerActivity.adjustValue("4E0319001A12"))
    }

    suspend fun refreshAvailability(agent: UserAgent) {
        val tag = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A340E24150B1E19")

        // Do a quick check to see if it is available
        val cachedResult = repository.fetchAll()

        // A true result before the sync marks the data available at once, so availability reflects
        // existing local data even if the sync is slow.
        if (cachedResult && availability.state != AvailabilityState.AVAILABLE) {
            availability.state = AvailabilityState.AVAILABLE
        }

        Log.debug(tag, UnityPlayerActivity.adjustValue("1C150B130B120F241C0A3305040D0A330A3700110F0D0B5B4711001723080F0A2411001C1A03240F2C00040E151C1F180F0A414715000116040D0B5B47")
            .plus(agent.currentProfileGuid)
            .plus(" "))

        AchievementSync3.sync(agent.currentProfileGuid, context, repository, gateway, achievementCache)

        val databaseResult = repository.fetchAll()

        // This method only ever raises the state to AVAILABLE, never back down. Cached true then
        // database false keeps AVAILABLE; cached false then database false gives NOT_AVAILABLE.
        if (availability.state != AvailabilityState.AVAILABLE) {
            availability.state = if (databaseResult) AvailabilityState.AVAILABLE else AvailabilityState.NOT_AVAILABLE
        }

        // Sync is enabled only once the repository holds data, and only on the first such pass.
        if (databaseResult && !syncRequested) {
            enableSync(agent)
        }
    }

    suspend fun initialize(userAgent: UserAgent) {
        val tag = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A340E24150B1E19")

        this.userAgent = userAgent

        gateway.graphQLRepository = userAgent.graphQLRepository

        // Both a login and a current profile are required. The work runs in a new
        // Default-dispatcher scope, so initialize returns before pruning and refresh finish, and
        // the state logged below may not yet reflect them. Pruning always completes before
        // refreshAvailability starts.
        if (userAgent.isUserLoggedIn && userAgent.currentProfileGuid != null) {
            CoroutineScope(Dispatchers.Default).launch {
                fetchAndCacheAchievements(userAgent)
                refreshAvailability(userAgent)
            }
        } else {
            // Not logged in yet, so the manager waits for a login through a LoginStatusListener,
            // added only if none is held.
            if (loginListener == null) {
                Log.debug(tag, UnityPlayerActivity.adjustValue("1C150A081D15021734010238120B133411131A152E090F0F0000014E1C02060904032C1C514A") + userAgent.isUserLoggedIn)

                val listener = LoginStatusListener(this, userAgent)

                userAgent.addListener(listener)

                loginListener = listener
            }
            else {
                Log.debug(tag, UnityPlayerActivity.adjustValue("1B0308132F06020B064E0319001A0447091B1D04080F0B1347041E1C150C051741150015070319041C040349520717030E1C0449"))
            }
        }

        Log.debug(tag, UnityPlayerActivity.adjustValue("0A1F240F071547011D001541410F13022411061908170B0C020B061D201F041D040911484E")
            .plus(availability.state == AvailabilityState.AVAILABLE))
    }

    suspend fun enableSync(userAgent: UserAgent) {
        val tag = UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A340E24150B1E19")
        syncRequested = true

        if (loginListener == null) {
            Log.debug(tag, UnityPlayerActivity.adjustValue("1C150A081D15021734010238120B133411131A152E090F0F0000014E1C02060904032C1C514A") + userAgent.isUserLoggedIn)

            val listener = LoginStatusListener(this, userAgent)

            userAgent.addListener(listener)

            loginListener = listener
        }
        else {
            Log.debug(tag, UnityPlayerActivity.adjustValue("1B0308132F06020B064E0319001A0447091B1D04080F0B1347041E1C150C051741150015070319041C040349520717030E1C0449"))
        }

        NetflixGames.getInstance(context).getAchievementApi()

        if (networkCallback == null) {
            Log.debug(tag, UnityPlayerActivity.adjustValue("1D1519141E2F0211050102062D071213001C0B024D0D0106000016271E5741")
                .plus(userAgent.isUserLoggedIn)
                .plus(UnityPlayerActivity.adjustValue("42500C130B20040D1B0B06080C0B0F1316221C151E0400155D45"))
                .plus(availability.state == AvailabilityState.AVAILABLE))

            // Records the start time as elapsed-realtime milliseconds, and only when the network
            // callback is first set up.
            lastSyncTime = SystemClock.elapsedRealtime()

            val callback = NetworkAvailabilityCallback(this, userAgent)

            networkCallback = callback

            // Asks for networks with internet capability. Several transport types in one
            // NetworkRequest match a network that has any one of them, so either Wi-Fi or cellular
            // qualifies.
            val networkRequest: NetworkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager

            // The callback stays registered and is kept in networkCallback. The null check above
            // prevents a second registration.
            connectivityManager.registerNetworkCallback(networkRequest, callback)
        }

        cacheProfileAchievements(userAgent.currentProfileGuid, repository, achievementCache)

        Log.debug(tag, UnityPlayerActivity.adjustValue("1A1F280F0F030B00520A1F030442410617172F1305080B1702081700041E311C0414001C1A4A4D")
            .plus(availability.state == AvailabilityState.AVAILABLE))
    }

    override suspend fun cacheProfileAchievements(profileGuid: String?, repository: AchievementRepository, achievementCache: AchievementEventReporter) {
        // A null GUID means there is no current profile, so nothing is looked up or reported.
        if (profileGuid == null) {
            return
        }

        val achievements = repository.findEntry(profileGuid)

        achievementCache.reportDbSummary(achievements)
    }
}
