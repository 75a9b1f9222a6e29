// Stand-in for the maker's secure-message library's store of tokens, kept in memory: the master tokens with their
// crypto contexts, the user id tokens by profile, the service tokens, and the identity in use; a master token is
// encoded for a request as the stand-in encoder writes it. The SDK's
// OfflineStore extends it and restores it from the app's preferences.
package app.offline;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import config.ConfigContext;
import encoding.EventSink;
import extras.Extras;
import identity.Callback2;
import item.DownloadItem;
import item.ItemKey;
import item.ItemState;
import store.Selection;

public abstract class BaseStore implements EventSink {
    public final Context context;
    public final ConfigContext configuration;
    public final Callback2 tokenParser;
    public final Map metadataByKey = new HashMap();
    /** The crypto contexts by master token, under the name that the error actions read. */
    public final Map entries = metadataByKey;
    public final Map<String, ItemState> statesByName = new HashMap<>();
    public final Map<Long, Long> groupValues = new HashMap<>();
    public final List<DownloadItem> urlItems = new ArrayList<>();
    public final Map<Long, Set<DownloadItem>> itemsByEntry = new HashMap<>();
    public final Map<Long, Set<DownloadItem>> itemsByGroup = new HashMap<>();
    public Selection selection;

    public BaseStore(Context context, ConfigContext configuration, Callback2 tokenParser) {
        this.context = context;
        this.configuration = configuration;
        this.tokenParser = tokenParser;
    }

    @Override
    public synchronized Extras getCryptoContext(ItemKey masterToken) {
        return (Extras) metadataByKey.get(masterToken);
    }

    /** The newest master token. */
    public synchronized ItemKey currentKey() {
        ItemKey newest = null;
        for (Object key : metadataByKey.keySet()) {
            ItemKey master = (ItemKey) key;
            if (newest == null || master.isNewerThan(newest)) {
                newest = master;
            }
        }
        return newest;
    }

    public ItemKey getCurrentKey() {
        return currentKey();
    }

    /** A master token as it is sent in a request: its encoding, in Base64. */
    public String encodeKey(ItemKey masterToken) throws com.netflix.msl.io.MslEncoderException {
        if (masterToken == null) {
            throw new IllegalStateException("no master token");
        }
        return java.util.Base64.getEncoder().encodeToString(tokenParser.encode(masterToken.token, app.encoding.MessageContext.JSON));
    }

    public synchronized ItemState findState(String profileId) {
        return statesByName.get(profileId);
    }

    public synchronized Selection currentSession() {
        return selection;
    }

    /** Forgets the identity in use, which a profile switch replaces. */
    public synchronized void clearPending() {
        selection = null;
    }

    public synchronized void resetMasterTokens() {
        metadataByKey.clear();
        groupValues.clear();
        itemsByEntry.clear();
        resetUserTokens();
    }

    public synchronized void resetUserTokens() {
        statesByName.clear();
        itemsByGroup.clear();
        selection = null;
    }

    /** Reads the store back; this one lives in memory only. */
    public void load() {
    }

    /** Keeps the store; this one lives in memory only. */
    public void save() {
    }
}
