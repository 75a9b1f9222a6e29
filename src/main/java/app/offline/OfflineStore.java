/*
 * Rebuilds an offline download catalogue from a JSON string saved in the app's preferences, and
 * turns its Base64 payload strings, which may be gzip-compressed, into tokens. restoreState reads
 * the saved document and fills the inherited collections in a fixed order: page metadata, named
 * item states, group values, plain URL items, then item sets per entry and per group. Later
 * sections look up records made by earlier ones through findEntryById and the state scans, so that
 * order matters. Every payload string goes through parseCompressedPayload. If the main parse
 * throws, a recovery pass re-reads the same document only to rebuild the current selection.
 */
package app.offline;

import android.content.Context;

import com.netflix.android.org.json.JSONException;
import com.netflix.mediaclient.util.LocalePreferences;

import app.msl.SessionConfig;

import extras.Extras;

import item.DownloadItem;
import item.ItemKey;
import item.ItemState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import app.json.JsonArray;
import app.json.JsonObject2;
import app.json.JsonTokenReader;

import app.drm.NetflixContext;

import app.session.Session2;

import app.errors.Metadata;
import store.Selection;

import identity.Callback2;
import app.encoding.Token;

import util.Base642;
import util.HttpUtil;
import util.Logger2;

/**
 * findEntryById and readItem only see records already placed in the inherited collections, such as
 * those added by restoreState.
 */
public final class OfflineStore extends BaseStore {
    /**
     * JSON member names, log prefix, charset name, preference keys and message templates, all
     * assigned by initKeys through decrypt and shared by every instance.
     */
    static String keyName, keyValue, keyUrls, keyDetails, errorPrefix, errorLength, keyUrl, keyEntries;
    static String keyPages, keyIdAlt, keyItems, logPrefix, keyData, keyId, keyChildren, keyKind;
    static String errorNull, charsetName, settingsKey, errorFormat, keyGroups, errorSuffix, keyTables;
    static String errorByteFormat, selectedKey;
    /**
     * Key stream for decrypt, built on first use and kept for the life of the class; it has 0x7fff
     * entries, so only positions below that length have a key character.
     */
    public static char[] decodeTable;
    /**
     * Session given to every ItemKey, ItemState and DownloadItem built here; readItem relies on
     * restoreState having set it.
     */
    public Session2 source;

    static {
        initKeys(false);
    }

    public OfflineStore(Context context, NetflixContext netflixContext, Callback2 callback) {
        super(context, netflixContext, callback);
    }

    // XORs each character against a generated key stream
    public static String decrypt(String text) {
        // The modulo keeps state between 0 and 62, and state ^ i is never negative, so every key
        // character lies in 0 to 62 and only the low six bits of an input character can change.
        if (decodeTable == null) {
            decodeTable = new char[0x7fff];
            int state = 3;
            for (int i = 0; i < 0x7fff; i++) {
                state = (state ^ i) + state + 66;
                state %= 63;
                decodeTable[i] = (char) state;
            }
        }
        char[] out = new char[text.length()];
        char[] input = text.toCharArray();
        for (int i = 0; i < text.length(); i++) {
            // out starts zero-filled, so += acts as plain assignment; XOR is its own inverse, so
            // running decrypt on its own output gives back the input.
            out[i] += (char) (input[i] ^ decodeTable[i]);
        }
        return new String(out);
    }

    public static void initKeys(boolean again) {
        // With again set, the nested call assigns every field, then this call assigns them all a
        // second time; the static initializer passes false, so the fields are set once.
        if (again) {
            initKeys(false);
        }
        keyName = decrypt("");
        keyValue = decrypt("");
        keyUrls = decrypt("");
        keyDetails = decrypt("");
        errorPrefix = decrypt("");
        errorLength = decrypt("");
        keyUrl = decrypt("");
        keyEntries = decrypt("");
        keyPages = decrypt("");
        keyIdAlt = decrypt("");
        keyItems = decrypt("");
        logPrefix = decrypt("");
        keyData = decrypt("");
        keyId = decrypt("");
        keyChildren = decrypt("");
        keyKind = decrypt("");
        errorNull = decrypt("");
        charsetName = decrypt("");
        settingsKey = decrypt("");
        errorFormat = decrypt("");
        keyGroups = decrypt("");
        errorSuffix = decrypt("");
        keyTables = decrypt("");
        errorByteFormat = decrypt("");
        selectedKey = decrypt("");
    }

    /**
     * Linear search over the keys of metadataByKey; returns null when no id matches, as for the -1
     * default readItem uses. With duplicate ids, the map's iteration order picks the winner.
     */
    public final ItemKey findEntryById(long id) {
        for (ItemKey entry : ((AbstractMap<ItemKey, Metadata>) metadataByKey).keySet()) {
            if (entry != null && entry.id == id) {
                entry.toString();
                return entry;
            }
        }
        return null;
    }

    /**
     * The JSON id picks the ItemKey, entryId picks the first ItemState with that keyId, and
     * keyKind holds the payload. If an equal item is already in items, that instance is returned,
     * so a child listed under both an entry and a group becomes one shared object.
     */
    public final DownloadItem readItem(ArrayList items, long entryId, JsonObject2 json) throws IOException {
        long long1 = -1L;
        // A missing or non-numeric id leaves -1, so findEntryById returns null unless a key really
        // has id -1.
        try {
            long1 = json.getLong(keyId);
        } catch (Exception ignored) {
        }
        Token urlToken = parseCompressedPayload(json.getString(keyKind));
        Session2 session = source;
        ItemKey key = findEntryById(long1);
        ItemState state = null;
        // Stays null when no state matches, and the item is then built without a state.
        for (ItemState s : statesByName.values()) {
            if (s != null && s.keyId == entryId) {
                s.toString();
                state = s;
                break;
            }
        }
        DownloadItem item = new DownloadItem(session, urlToken, key, state, (Extras) null);
        Iterator it = items.iterator();
        while (it.hasNext()) {
            DownloadItem existing = (DownloadItem) it.next();
            if (existing.equals(item)) {
                return existing;
            }
        }
        return item;
    }

    /**
     * Synchronized, so it never runs alongside another synchronized method of the same instance. A
     * null config throws IllegalArgumentException before anything changes.
     */
    public final synchronized void restoreState(SessionConfig config) {
        Session2 config2;
        if (config == null) {
            throw new IllegalArgumentException(errorNull);
        }
        source = config;
        String prefix = logPrefix;
        // When the saved document is absent or empty, the method returns at once and the
        // collections stay as they were.
        String obj = LocalePreferences.getString(((NetflixContext) configuration).context, settingsKey, null);
        if (HttpUtil.isEmpty(obj)) {
            return;
        }
        try {
            Logger2.debug(new StringBuilder(prefix).append(obj).toString());
            StringReader reader = new StringReader(obj);
            JsonTokenReader tokenReader = new JsonTokenReader(reader);
            JsonObject2 root = new JsonObject2(tokenReader);
            // Pages must come first: each becomes an ItemKey with its Metadata in metadataByKey,
            // and every later id lookup goes through findEntryById against these keys.
            JsonArray pages = root.optArray(keyPages);
            if (pages != null) {
                pages.values.size();
                for (int i = 0; i < pages.values.size(); i++) {
                    JsonObject2 item = pages.getObject(i);
                    Token urlToken = parseCompressedPayload(item.getString(keyUrl));
                    ItemKey key = new ItemKey(source, urlToken);
                    Metadata metadata = new Metadata(configuration, source, item.getObject(keyDetails));
                    metadataByKey.put(key, metadata);
                    key.toString();
                    metadata.toString();
                }
            }
            // optString gives a null name when the member is missing; a repeated name replaces the
            // earlier state.
            JsonArray tables = root.optArray(keyTables);
            if (tables != null) {
                tables.values.size();
                for (int i = 0; i < tables.values.size(); i++) {
                    JsonObject2 entry = tables.getObject(i);
                    String name = entry.optString(keyName, null);
                    Token dataToken = parseCompressedPayload(entry.getString(keyData));
                    long entryId = entry.getLong(keyId);
                    Object companion = ItemState.Companion;
                    ItemState state = new ItemState(dataToken, findEntryById(entryId), source);
                    state.toString();
                    statesByName.put(name, state);
                }
            }
            // Both members are required; a later duplicate id overwrites the earlier value in
            // groupValues.
            JsonArray groups = root.optArray(keyGroups);
            if (groups != null) {
                groups.values.size();
                for (int i = 0; i < groups.values.size(); i++) {
                    JsonObject2 group = groups.getObject(i);
                    Long groupId = group.getLong(keyId);
                    Long groupVal = group.getLong(keyValue);
                    groupValues.put(groupId, groupVal);
                }
            }
            JsonArray urls = root.optArray(keyUrls);
            if (urls != null) {
                urls.values.size();
                for (int i = 0; i < urls.values.size(); i++) {
                    Object element = urls.get(i);
                    // A non-string element, such as a number, throws JSONException, which ends the
                    // main parse and sends control to the recovery pass.
                    if (!(element instanceof String)) {
                        throw new JSONException(new StringBuilder(errorPrefix).append(i).append(errorSuffix).toString());
                    }
                    Token urlToken2 = parseCompressedPayload((String) element);
                    DownloadItem item2 = new DownloadItem(source, urlToken2, (ItemKey) null, (ItemState) null, (Extras) null);
                    urlItems.add(item2);
                    item2.toString();
                }
            }
            JsonArray entries = root.optArray(keyEntries);
            // Holds entry children that are both active and ready, for the group section to reuse
            // through readItem.
            ArrayList readItems = new ArrayList();
            if (entries != null) {
                entries.values.size();
                for (int i = 0; i < entries.values.size(); i++) {
                    JsonObject2 entry2 = entries.getObject(i);
                    Long entryId2 = entry2.getLong(keyId);
                    JsonArray children = entry2.optArray(keyChildren);
                    // Each set is registered in itemsByEntry before it is filled, so it stays
                    // there even if a later child fails to parse.
                    HashSet itemSet = new HashSet(children.values.size());
                    itemsByEntry.put(entryId2, itemSet);
                    for (int j = 0; j < children.values.size(); j++) {
                        JsonObject2 child = children.getObject(j);
                        Token childToken = parseCompressedPayload(child.getString(keyKind));
                        // If keyIdAlt is missing or unreadable, it stays -1, and the scan then
                        // matches only a state whose keyId is -1.
                        long long1 = -1L;
                        try {
                            long1 = child.getLong(keyIdAlt);
                        } catch (Exception ignored) {
                        }
                        ItemState childState = null;
                        for (ItemState s2 : statesByName.values()) {
                            if (s2 != null && s2.keyId == long1) {
                                s2.toString();
                                childState = s2;
                                break;
                            }
                        }
                        // The key comes from the entry's id, not the child's, so all children of
                        // one entry share one ItemKey.
                        DownloadItem childItem = new DownloadItem(source, childToken, findEntryById(entryId2), childState, (Extras) null);
                        itemSet.add(childItem);
                        if (childItem.isActive() && childItem.isReady()) {
                            readItems.add(childItem);
                        }
                    }
                }
            }
            // Must follow the entries section, because readItem matches group children against
            // readItems; each set goes into itemsByGroup under the group's keyIdAlt id.
            JsonArray items2 = root.optArray(keyItems);
            if (items2 != null) {
                items2.values.size();
                for (int i = 0; i < items2.values.size(); i++) {
                    JsonObject2 topItem = items2.getObject(i);
                    Long topId = topItem.getLong(keyIdAlt);
                    JsonArray topChildren = topItem.optArray(keyChildren);
                    HashSet itemSet2 = new HashSet(topChildren.values.size());
                    itemsByGroup.put(topId, itemSet2);
                    for (int j = 0; j < topChildren.values.size(); j++) {
                        DownloadItem dl = readItem(readItems, topId, topChildren.getObject(j));
                        itemSet2.add(dl);
                        dl.toString();
                    }
                }
            }
            // Set only when a selected name was saved and both currentKey and findState return
            // non-null; otherwise the existing selection stays.
            String selectedName = LocalePreferences.getString(((NetflixContext) configuration).context, selectedKey, null);
            if (!HttpUtil.isEmpty(selectedName)) {
                ItemKey selectedEntry = currentKey();
                ItemState selectedState = findState(selectedName);
                if (selectedEntry != null && selectedState != null) {
                    selection = new Selection(selectedName, selectedEntry, selectedState);
                }
            }
        } catch (Throwable th) {
            // Handles any Throwable from the main parse; records added before the failure stay in
            // the collections. With no saved selected name, the error is simply dropped.
            String selectedKeyVal = LocalePreferences.getString(((NetflixContext) configuration).context, selectedKey, null);
            if (HttpUtil.isEmpty(selectedKeyVal)) {
                return;
            }
            // Re-parses the same document but uses only pages and tables.
            try {
                StringReader reader2 = new StringReader(obj);
                JsonTokenReader tokenReader2 = new JsonTokenReader(reader2);
                JsonObject2 root2 = new JsonObject2(tokenReader2);
                JsonArray pages2 = root2.optArray(keyPages);
                if (pages2 != null) {
                    pages2.values.size();
                    ItemKey bestKey = null;
                    for (int i = 0; i < pages2.values.size(); i++) {
                        JsonObject2 entry3 = pages2.getObject(i);
                        Token urlToken3 = parseCompressedPayload(entry3.getString(keyUrl));
                        ItemKey candidate = new ItemKey(source, urlToken3);
                        // Keeps whichever key isNewerThan ranks highest; for pages [A, B, C] where
                        // B is newer than A and C is not newer than B, B is kept.
                        if (bestKey == null || candidate.isNewerThan(bestKey)) {
                            bestKey = candidate;
                        }
                    }
                    if (bestKey == null) {
                        return;
                    }
                    JsonArray tables2 = root2.optArray(keyTables);
                    if (tables2 == null) {
                        return;
                    }
                    tables2.values.size();
                    ItemState bestState = null;
                    for (int k = 0; k < tables2.values.size(); k++) {
                        JsonObject2 entry4 = tables2.getObject(k);
                        String name2 = entry4.getString(keyName);
                        Token dataToken2 = parseCompressedPayload(entry4.getString(keyData));
                        long id2 = entry4.getLong(keyId);
                        // The first table whose id equals the chosen key's id and whose name
                        // equals the saved name wins. getString here requires the name, so a
                        // nameless table throws and ends recovery.
                        if (bestKey.id == id2 && selectedKeyVal.equals(name2)) {
                            Object companion = ItemState.Companion;
                            config2 = source;
                            bestState = new ItemState(dataToken2, bestKey, config2);
                            break;
                        }
                    }
                    // Any failure in this pass is swallowed by the empty catch below, and the
                    // selection stays unchanged.
                    if (bestState != null) {
                        selection = new Selection(selectedKeyVal, bestKey, bestState);
                    }
                }
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Encodes the text to bytes and Base64-decodes it four characters at a time. The result is
     * gunzipped if it starts with the gzip header, then passed to tokenParser. Decoding errors
     * reach the caller as IllegalArgumentException or IOException, which in restoreState start the
     * recovery pass.
     */
    public final Token parseCompressedPayload(String text) throws IOException {
        byte[] bytes;
        byte[] outBuffer;
        byte[] processed;
        try {
            // Falls back to the platform default charset when the named one is unsupported.
            bytes = text.getBytes(charsetName);
        } catch (UnsupportedEncodingException ignored) {
            bytes = text.getBytes();
        }
        int length = bytes.length;
        if (length > bytes.length) {
            throw new IllegalArgumentException(String.format(errorFormat, bytes.length, 0, length));
        }
        // An empty string gives an empty buffer, which is too short for the gzip test and goes
        // straight to the parser.
        if (length == 0) {
            outBuffer = new byte[0];
        } else {
            // One to three bytes cannot fill a four-character group and are rejected with the
            // length in the message.
            if (length < 4) {
                throw new IllegalArgumentException(new StringBuilder(errorLength).append(length).toString());
            }
            byte[] decodeTab = Base642.decodeTable;
            // Every four characters give at most three bytes, so 8 characters reserve 6; outIndex
            // tracks the true count.
            byte[] buf = new byte[((length * 3) / 4)];
            byte[] tmp = new byte[4];
            int tmpIndex = 0;
            int outIndex = 0;
            for (int i = 0; i < length; i++) {
                byte b = bytes[i];
                int val = decodeTab[b & 0xff];
                // Values below -5 raise IOException with the byte and its position; values from -5
                // to -2 are skipped without being stored.
                if (val < -5) {
                    throw new IOException(String.format(errorByteFormat, bytes[i] & 0xff, i));
                }
                // When a fourth value of -1 or above is gathered, decodeQuantum runs and outIndex
                // advances by the bytes it wrote. Decoding stops if the group's last character is
                // '=' (61). A partial final group is dropped.
                if (val >= -1) {
                    tmpIndex++;
                    tmp[tmpIndex - 1] = b;
                    if (tmpIndex > 3) {
                        outIndex += Base642.decodeQuantum(tmp, buf, outIndex, 0);
                        tmpIndex = 0;
                        if (bytes[i] == 61) {
                            break;
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            // Copies only the bytes produced, so skipped characters leave no trailing zeros.
            byte[] trimmed = new byte[outIndex];
            System.arraycopy(buf, 0, trimmed, 0, outIndex);
            outBuffer = trimmed;
        }
        // gzip magic number (0x1f 0x8b)
        if (outBuffer.length >= 4 && 35615 == (outBuffer[0] & 0xff | outBuffer[1] << 8 & 0xff00)) {
            // Reads in 2048-byte chunks until read returns a negative count at the end of the
            // stream.
            byte[] readBuf = new byte[2048];
            GZIPInputStream decompressStream = null;
            ByteArrayOutputStream outStream = null;
            ByteArrayInputStream inputStream = null;
            try {
                outStream = new ByteArrayOutputStream();
                inputStream = new ByteArrayInputStream(outBuffer);
                decompressStream = new GZIPInputStream(inputStream);
                while (true) {
                    int read = decompressStream.read(readBuf);
                    if (read < 0) {
                        break;
                    }
                    outStream.write(readBuf, 0, read);
                }
                processed = outStream.toByteArray();
                try {
                    outStream.close();
                } catch (Exception e) {
                }
                try {
                    decompressStream.close();
                } catch (Exception ignored2) {
                }
                try {
                    inputStream.close();
                } catch (Exception e3) {
                }
            } catch (Throwable th) {
                // If the GZIPInputStream constructor fails, decompressStream is still null and its
                // close throws NullPointerException, which this catch absorbs, so the first
                // failure is rethrown.
                try {
                    outStream.close();
                } catch (Exception e4) {
                }
                try {
                    decompressStream.close();
                } catch (Exception e5) {
                }
                try {
                    inputStream.close();
                } catch (Exception e6) {
                }
                throw th;
            }
            return tokenParser.parse(processed);
        }
        // Buffers without the gzip header, including those under four bytes, are parsed as
        // decoded.
        processed = outBuffer;
        return tokenParser.parse(processed);
    }
}
