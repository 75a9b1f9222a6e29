/*
 * Base class that scans a disk cache of stored JSON payloads and sends each one that is still
 * fresh as a network request. syncTask runs loadCachedItems, which scans the cache directory under
 * the cache's lock and hands every entry to processItems. processItems records each new, unexpired
 * id in pendingIds and runs fetchItem on the executor, and sends expired ids to scheduleRemove.
 * fetchItem reads the bytes into a ResponseCallback. That callback, or the FetchListener it
 * creates, later calls scheduleRemove, which removes the id from pendingIds and the cache off the
 * main thread. cache and executor are not set in this class and must be assigned before any of
 * these methods run.
 */
package app.offline.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.client.volley.LoggingRequestFactory;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.AcceptInvitationSuccessAdapter;
import com.netflix.mediaclient.util.LocalePreferences;
import com.netflix.mediaclient.util.MainHandler;
import com.netflix.mediaclient.util.StringUtils;

import agents.AgentHolder;
import agents.AgentRegistry2;

import app.drm.AuthService;

import deviceid.EventTracker;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import platform.activity.ActivityTracker;
import platform.activity.ForegroundListenerAdapter;

import disk.cache.BatchListener;
import disk.cache.ByteChunkListener;
import disk.cache.CacheEntry;
import disk.cache.CacheItem;
import disk.cache.DiskLruCache;

/**
 * Base class for asset synchronization managers.
 * Handles the retrieval and verification of cached
 * items before they are uploaded to the network.
 */
public abstract class AssetSyncManager extends ForegroundListenerAdapter {
    /**
     * Application context for storage access.
     */
    public final Context context;

    /**
     * Disk cache holding pending asset data.
     */
    public DiskLruCache cache;

    /**
     * Executor for parallel item processing.
     */
    public ScheduledExecutorService executor;

    /**
     * The owning periodic reporter.
     */
    public final LoggingAgent ownerService;

    /**
     * The account/profile manager.
     */
    public final UserAgent userAgent;

    /**
     * Timestamp of the most recent sync run.
     */
    public long lastSyncTime;

    /**
     * Factory for the network requests that send cached items.
     */
    public final LoggingRequestFactory volleyHelper;
    /**
     * Primary tracker obtained from the agent registry when the object is constructed.
     */
    public final ActivityTracker storage;

    /**
     * IDs of items currently being processed.
     */
    public final List pendingIds = Collections.synchronizedList(
        new ArrayList()
    );

    /**
     * Runnable that scans the disk cache.
     */
    public final Runnable syncTask = this::loadCachedItems;

    /**
     * agents must be an AgentRegistry2 holding LoggingAgent, UserAgent and AuthService entries, or
     * the casts below throw ClassCastException.
     */
    public AssetSyncManager(Context context, AgentHolder agents) {
        super();

        AgentRegistry2 registry = (AgentRegistry2) agents;
        this.ownerService = (LoggingAgent) registry.getAgent(LoggingAgent.class);
        this.userAgent = (UserAgent) registry.getAgent(UserAgent.class);
        this.context = context;

        final AuthService authService = (AuthService) registry.getAgent(AuthService.class);
        this.volleyHelper = new LoggingRequestFactory(authService, userAgent);

        long defVal = 0L;
        // The static initializer has already set syncTimeKey when this runs; 0 is used when no
        // sync time was stored.
        lastSyncTime = LocalePreferences.getLong(context, syncTimeKey, defVal);
        this.storage = registry.getPrimaryTracker();
    }

    /**
     * The static strings below are log text and keys, all assigned by initStrings from the static
     * initializer.
     */
    static String encryptFailedMessage;
    static String syncTimeKey;
    static String batchSizePrefix;
    static String logTag;
    static String batchSizeSuffix;
    static String ageMessagePrefix;
    static String ageMessageSeparator;
    static String noItemsMessage;
    static String emptyBatchMessage;
    static String removeFailedMessage;
    static String processItemMessage;
    static String missingFieldMessage;
    static String expiredMessage;
    static String charsetName;
    static String startMessage;
    static String dirLogTag;
    static String scanCompleteMessage;
    static String alreadyQueuedMessage;
    static String ageMessageSuffix;
    static String ageLogTag;
    static String mainThreadMessage;
    static String dirMissingMessage;
    static String downloadMessagePrefix;
    static String timestampKey;

    static {
        // Runs once when the class loads, so every instance sees the strings already set.
        initStrings(false);
    }

    public static void initStrings(boolean reinit)
    {
        // With reinit true, the nested call assigns every field and the statements below assign
        // them again; with false they are assigned once.
        if(reinit)
        {
            initStrings(false);
        }

        encryptFailedMessage = StringDecoder.decode("");
        syncTimeKey = StringDecoder.decode("");
        batchSizePrefix = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        batchSizeSuffix = StringDecoder.decode("");
        ageMessagePrefix = StringDecoder.decode("");
        ageMessageSeparator = StringDecoder.decode("");
        noItemsMessage = StringDecoder.decode("");
        emptyBatchMessage = StringDecoder.decode("");
        removeFailedMessage = StringDecoder.decode("");
        processItemMessage = StringDecoder.decode("");
        missingFieldMessage = StringDecoder.decode("");
        expiredMessage = StringDecoder.decode("");
        charsetName = StringDecoder.decode("");
        startMessage = StringDecoder.decode("");
        dirLogTag = StringDecoder.decode("");
        scanCompleteMessage = StringDecoder.decode("");
        alreadyQueuedMessage = StringDecoder.decode("");
        ageMessageSuffix = StringDecoder.decode("");
        ageLogTag = StringDecoder.decode("");
        mainThreadMessage = StringDecoder.decode("");
        dirMissingMessage = StringDecoder.decode("");
        downloadMessagePrefix = StringDecoder.decode("");
        timestampKey = StringDecoder.decode("");
    }

    /**
     * Queues each cached item for sending, unless it is already queued
     * or older than 72 hours, in which case it is removed from the cache.
     */
    public final void processItems(CacheItem[] allItems)
    {
        // A null or empty batch returns here without updating lastSyncTime.
        if(allItems == null || allItems.length < 1)
        {
            Log.debug(
                logTag, emptyBatchMessage
            );
            return;
        }

        if(Log.enabled) Log.debug(logTag, new StringBuilder().append(batchSizePrefix).append(allItems.length).append(batchSizeSuffix).toString());
        // The getConfig calls here fail with ClassCastException if ownerService is not a
        // PeriodicReporter, or with NullPointerException if its tracker is null, before any item
        // is touched.
        getConfig().getClass();
        // 72 hours in milliseconds: 72 × 3,600,000 = 259,200,000.
        final long maxAgeMillis = 72 * 3600000L;
        getConfig().getClass();
        for(CacheItem cur : allItems) {
            // Every item must be a CacheEntry, and its name serves as the item id throughout the
            // sync.
            final CacheEntry entry = (CacheEntry) cur;
            final String itemId = entry.name;

            Log.debug(logTag, processItemMessage);
            // An id already queued is neither fetched again nor removed in this run.
            if(pendingIds.contains(itemId))
            {
                Log.warnFormat(logTag, alreadyQueuedMessage, itemId);
                continue;
            }

            int unusedValue = AcceptInvitationSuccessAdapter.value;
            final long itemMilli = entry.lastModified;

            // Example: an item modified exactly 72 hours ago gives now == itemMilli + maxAgeMillis
            // and counts as expired; one modified 71 hours ago is queued.
            final boolean expired = System.currentTimeMillis() >= itemMilli + maxAgeMillis;

            if(!expired)
            {
                // The id is recorded before the task is scheduled, so a scan that starts before
                // fetchItem runs sees it as queued.
                pendingIds.add(itemId);
                executor.execute(() -> fetchItem(itemId));

                continue;
            }

            if (Log.enabled) {
                // Ages are whole hours, truncated: an item 73.9 hours old logs as 73 against a
                // limit of 72.
                final String ageMessage = new StringBuilder().append(ageMessagePrefix)
                    .append((System.currentTimeMillis() - entry.lastModified) / 3600000L).append(ageMessageSeparator)
                    .append(maxAgeMillis / 3600000L).append(ageMessageSuffix).toString();
                Log.debug(ageLogTag, ageMessage);
            }
            Log.warnFormat(logTag, expiredMessage, itemId);
            scheduleRemove(itemId);
        }

        // The lock keeps the field and the stored preference in step, and the stored value lets
        // the constructor restore it after a restart.
        synchronized (this) {
            final long temp = System.currentTimeMillis();
            lastSyncTime = temp;
            LocalePreferences.putLong(context, syncTimeKey, temp);
        }
    }

    public final EventTracker getConfig()
    {
        // Throws ClassCastException when ownerService is not a PeriodicReporter.
        PeriodicReporter wrapper = (PeriodicReporter) this.ownerService;
        final EventTracker config = wrapper.tracker;
        return config;
    }

    /**
     * Scans the disk cache and hands the stored items to processItems.
     */
    public final void loadCachedItems() {
        // The listener is called synchronously below, so processItems runs while the cache lock is
        // still held.
        BatchListener batchListener = batches -> {
            if (batches == null || batches.length <= 0) {
                Log.debug(logTag, noItemsMessage);
            } else {
                processItems(batches);
            }
        };

        Log.debug(logTag, startMessage);
        DiskLruCache diskCache = cache;

        // encryptPayload takes the same lock, so a scan and a store never interleave.
        synchronized (diskCache) {
            // A missing directory is created for later stores, but the run reports no items and
            // processItems is not called, so lastSyncTime stays the same.
            if (!diskCache.directory.exists()) {
                if (!diskCache.directory.mkdirs()) {
                    Log.error(dirLogTag, dirMissingMessage + diskCache.directory.getAbsolutePath());
                }
                batchListener.onBatch(null);
            } else {
                // totalSize is zeroed before scanDirectory runs, so the total logged below starts
                // from zero for this scan.
                diskCache.totalSize = 0L;
                diskCache.scanDirectory(diskCache.directory);
                if (Log.enabled) {
                    int itemCount = diskCache.entries.size();
                    long totalSize = diskCache.totalSize;
                    Log.debugFormat(dirLogTag, scanCompleteMessage, itemCount, totalSize);
                }

                Collection itemCollection = diskCache.entries.values();
                int itemCount = itemCollection.size();

                CacheItem[] itemArray = new CacheItem[itemCount];
                // toArray fills the presized array; every value in entries must be a CacheItem for
                // the cast to hold.
                itemArray = (CacheItem[])itemCollection.toArray(itemArray);

                batchListener.onBatch(itemArray);
            }
        }
    }

    /**
     * Removes a stored entry from the disk cache.
     * Must not run on the main thread.
     */
    public final void removeItem(String contentId) {
        Handler mainHandler = MainHandler.handler;
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        // A call on the main looper thread throws before pendingIds or the cache is touched;
        // scheduleRemove avoids this by running the removal on the executor.
        if (myLooper == mainLooper) {
            IllegalStateException ex = new IllegalStateException(mainThreadMessage);
            throw ex;
        }

        try {
            // The id leaves pendingIds first, so a later scan can queue it again even if the cache
            // removal fails; failures are logged, not thrown.
            pendingIds.remove(contentId);
            cache.remove(contentId);
        } catch (Throwable e) {
            Log.errorFormat(logTag, removeFailedMessage, e);
        }
    }

    /**
     * Retrieves the byte payload for a single entry.
     */
    public final void fetchItem(String itemId) {
        if (Log.enabled) {
            String builder = new StringBuilder(
                downloadMessagePrefix
            ).append(itemId).toString();
            Log.debug(logTag, builder);
        }

        // The callback keeps the id, so it can send or remove this item when the cache delivers
        // the bytes.
        ByteChunkListener chunkListener = new ResponseCallback(this, itemId);
        DiskLruCache localCache = this.cache;

        localCache.get(itemId, chunkListener);
    }

    /**
     * Removes an asset entry from the disk cache.
     *
     * @param assetId the asset identifier to remove
     */
    public final void scheduleRemove(String assetId) {
        // Ids for which StringUtils.isEmpty is true are ignored, and nothing is scheduled.
        if (StringUtils.isEmpty(assetId)) {
            return;
        }

        executor.execute(() -> removeItem(assetId));
    }

    /**
     * Stores the payload in the disk cache for the current profile.
     * Returns the cache's result, or null on failure.
     */
    public final String encryptPayload(String jsonContent) {
        try {
            String value = userAgent.getCurrentProfileGuid();
            DiskLruCache diskCache = cache;
            // The key is the current time in milliseconds, so two payloads stored in the same
            // millisecond get the same key.
            String key = String.valueOf(System.currentTimeMillis());
            // An unsupported charsetName throws here; the catch below logs it and returns null.
            byte[] newdata = jsonContent.getBytes(charsetName);

            String stored;
            // Stores under the cache lock that loadCachedItems also takes, so a scan never sees a
            // half-written entry.
            synchronized (diskCache) {
                stored = diskCache.put(key, newdata, value);
            }
            return stored;
        }
        catch (Throwable t) {
            // Every failure, including one from getCurrentProfileGuid or the cache, is logged and
            // turned into a null result.
            Object[] args = {t};
            Log.errorFormat(logTag, encryptFailedMessage, args);
            return null;
        }
    }

    /**
     * Parses the cached bytes as JSON, requires the timestamp field
     * and replaces its value with the current time.
     */
    public static String parseResponse(AssetSyncManager mgr, byte[] bytes)
        throws UnsupportedEncodingException, JSONException {
        byte[] payload = bytes;
        // Decodes with the same charsetName used by encryptPayload, so the text read back matches
        // what was stored.
        String jsonText = new String(payload, charsetName);

        EventTracker config = mgr.getConfig();
        config.getClass();

        JSONObject root = new JSONObject(jsonText);

        int resp = 0;

        String key = timestampKey;
        boolean hasMissing = root.has(key);
        // resp becomes 1 only when the root object has the timestampKey field.
        if (hasMissing) {
            resp = 1;
        }

        // A missing field logs and throws IllegalStateException; ResponseCallback catches it and
        // schedules the item for removal.
        if (resp != 1) {
            Log.error(logTag, missingFieldMessage);
            throw new IllegalStateException(missingFieldMessage);
        }

        // Only the timestamp value is replaced, with the send time; every other field stays as
        // stored.
        root.put(timestampKey, System.currentTimeMillis());

        return root.toString();
    }
}
