/*
 * Receives the bytes the disk cache reads for one item and turns them into a network request.
 * onChunk rewrites the JSON timestamp through parseResponse and uses the current profile when the
 * entry stored none. It then builds a request through volleyHelper with a FetchListener and
 * submits it through requestService. Empty data, or any exception along the way, schedules the
 * item for removal, so such entries are dropped rather than retried.
 */
package app.offline.sync;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import disk.cache.ByteChunkListener;

import volleyagent.VolleyRequestAgent;

/**
 * Processes cached item data read from the disk cache and sends
 * it as a network request.
 */
class ResponseCallback implements ByteChunkListener {

    /**
     * The owning sync manager.
     */
    final AssetSyncManager owner;

    /**
     * Asset identifier tied to this callback.
     */
    final String assetId;


    public ResponseCallback(AssetSyncManager owner, String assetId) {
        super();
        this.owner = owner;
        this.assetId = assetId;
    }

    @Override
    public void onChunk(String key, String profileId, byte[] data, long timestamp) {
        boolean failed = false;

        // A null or empty read counts as a failure and leads to removal below.
        if (data == null || data.length < 1) {
            Log.error(errorTag, emptyMessage);
            failed = true;
        } else {
            try {
                // Throws on bad JSON, an unsupported charset or a missing timestamp field; the
                // catch below turns each of these into a removal.
                String payload = AssetSyncManager.parseResponse(this.owner, data);
                AssetSyncManager mgr = this.owner;
                String targetId = this.assetId;

                final FetchListener fetchListener = new FetchListener(
                    mgr, payload
                );

                // owner must be an EnvelopeSender; otherwise the ClassCastException is caught and
                // the item is removed.
                EnvelopeSender fetcher = (EnvelopeSender) mgr;

                Log.debug(logTag, processingMessage);

                if (profileId == null) {
                    Log.debug(logTag, profileMessage);
                    // An entry stored without a profile is sent under whichever profile is current
                    // at send time.
                    profileId = fetcher.userAgent.getCurrentProfileGuid();
                }

                // The request is tied to the cache id held by this callback, not to the key
                // argument passed to onChunk.
                NetflixDataRequest request = fetcher.volleyHelper.createRequest(
                    fetcher.context, profileId, targetId,
                    payload, null, fetchListener
                );
                ((VolleyRequestAgent) fetcher.requestService).submitRequest(request);

                Log.debug(logTag, successMessage);
            } catch (Throwable ex) {
                failed = true;
                Log.errorFormat(errorTag, errorMessage, ex);
            }
        }
        // Removal happens here only on failure; after a successful submit, it is left to
        // FetchListener.onSuccess.
        if (failed) {
            this.owner.scheduleRemove(this.assetId);
        }
    }

    static String processingMessage;
    static String successMessage;
    static String profileMessage;
    static String errorTag;
    static String errorMessage;
    static String logTag;
    static String emptyMessage;

    static {
        // Assigns the log strings once, when the class loads.
        initStrings(false);
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        processingMessage = StringDecoder.decode("");
        successMessage = StringDecoder.decode("");
        profileMessage = StringDecoder.decode("");
        errorTag = StringDecoder.decode("");
        errorMessage = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        emptyMessage = StringDecoder.decode("");
    }
}
