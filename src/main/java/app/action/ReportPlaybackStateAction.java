/*
 * Action 204055 logs eventName with three string values: whether the cache manager has a current
 * key, whether that key has an Extras entry in the store, and the Clock.now() timestamp.
 */
package app.action;

import com.unity3d.player.UnityPlayerActivity;

import extras.Extras;

import java.util.HashMap;

import app.msl.MslClientBase;

import app.drm.NetflixContext;

import app.offline.BaseStore;

import item.ItemKey;

import app.request.MslErrorDetails;

import app.jallenor.Clock;

public final class ReportPlaybackStateAction extends ActionBase {
    static String activeKey;
    static String eventName;
    static String stateKey;
    static String timestampKey;

    @Override
    public final int getActionId() {
        return 204055;
    }

    static {
        initActionStrings(false);
    }

    public ReportPlaybackStateAction(MslErrorDetails error, MslClientBase client) {
        super(error, client);
    }

    public static void initActionStrings(boolean z) {
        if (z) {
            initActionStrings(false);
        }
        eventName = LogoutAction.decode(UnityPlayerActivity.adjustValue(""));
        stateKey = LogoutAction.decode(UnityPlayerActivity.adjustValue(""));
        activeKey = LogoutAction.decode(UnityPlayerActivity.adjustValue(""));
        timestampKey = LogoutAction.decode(UnityPlayerActivity.adjustValue(""));
    }

    @Override
    public final void execute() {
        // The key is read before the store lock is taken, so the entry check sees the store as it
        // stands once the lock is held.
        ItemKey key = this.session.cacheManager.getCurrentKey();
        boolean hasExtras = false;
        boolean hasKey = key != null;
        // A null key skips the lookup, so hasExtras can only be true when hasKey is.
        if (hasKey) {
            BaseStore store = this.session.cacheManager;
            synchronized (store) {
                if (((Extras) store.entries.get(key)) != null) {
                    hasExtras = true;
                }
            }
        }
        long timestamp = Clock.now();
        HashMap hashMap = new HashMap();
        // Values go out as text. For example, a key with no stored entry yields "true" under
        // stateKey and "false" under activeKey.
        hashMap.put(stateKey, String.valueOf(hasKey));
        hashMap.put(activeKey, String.valueOf(hasExtras));
        hashMap.put(timestampKey, String.valueOf(timestamp));
        ((NetflixContext) this.session.platform).logEvent(eventName, null, hashMap);
    }
}
