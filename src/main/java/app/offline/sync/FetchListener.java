/*
 * Handles the outcome of the request that ResponseCallback sends for one cached item. onSuccess
 * resets the owning reporter's counter and schedules removal of the id it receives. onFailure only
 * drops the received value from pendingIds and leaves the cache entry in place, so a later scan
 * can queue it again.
 */
package app.offline.sync;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import upload.UploadResultListener;

/**
 * Receives the result of the request sent for a cached item.
 */
public class FetchListener implements UploadResultListener {

    /**
     * The owning sync manager.
     */
    final AssetSyncManager owner;


    public FetchListener(AssetSyncManager owner, String requestBody) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFailure(String responseBody) {
        if (Log.enabled) {
            String message = warnPrefix;
            message += responseBody;
            Log.error(logTag, message);
        }

        // Skip empty ids entirely
        if (StringUtils.isEmpty(responseBody)) {
            return;
        }

        this.owner.getConfig().getClass();
        Log.debug(logTag, removeMessage);
        // The cache entry is kept, so the next loadCachedItems queues the item again unless it has
        // passed the 72-hour limit by then.
        this.owner.pendingIds.remove(responseBody);
        this.owner.getConfig().getClass();
        Log.debug(logTag, cleanupMessage);
    }

    @Override
    public void onSuccess(String payload) {
        if (Log.enabled) {
            String message = successPrefix;
            message += payload;
            Log.debug(logTag, message);
        }

        PeriodicReporter wrapper = (PeriodicReporter) this.owner.ownerService;
        // ownerService must be a PeriodicReporter; its counter returns to 0 after every successful
        // send.
        wrapper.counter.set(0);

        // The payload string is used as the cache id to delete, and the removal runs on the
        // executor.
        this.owner.scheduleRemove(payload);
    }

    static String warnPrefix;
    static String removeMessage;
    static String successPrefix;
    static String logTag;
    static String cleanupMessage;

    static {
        // Assigns the log strings once, when the class loads.
        initStrings(false);
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        warnPrefix = StringDecoder.decode("");
        removeMessage = StringDecoder.decode(
            ""
        );
        successPrefix = StringDecoder.decode(
            ""
        );
        logTag = StringDecoder.decode(
            ""
        );
        cleanupMessage = StringDecoder.decode(
            ""
        );
    }
}
