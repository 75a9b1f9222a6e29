/*
 * Keeps a disk cache under one root directory, capped at 5 MiB of tracked data. An in-memory map
 * from on-disk file name to CacheEntry, plus a running totalSize, is filled by scanDirectory and
 * kept current by put, remove and get. Non-empty keys select a subdirectory whose name getFile
 * derives from the key's bytes and which scanDirectory decodes back into the key. put evicts
 * entries in TimedEntryComparator order when the limit or free space would be exceeded. put,
 * remove and get synchronize on the instance, but scanDirectory and getFile do not.
 */
package disk.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.HexUtils;
import com.netflix.mediaclient.util.MainHandler;
import com.netflix.mediaclient.util.StorageUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public final class DiskLruCache {
    public final File directory;
    /**
     * Maps the on-disk file name to its CacheEntry. put stores under the derived file name and
     * returns it, so get and remove must be given that returned name, not the name originally
     * passed to put.
     */
    public final HashMap entries;
    static String shortReadMessage;
    static String expectedSuffix;
    static String readErrorPrefix;
    static String missingKeyMessage;
    static String mainThreadMessage;
    static String writeErrorMessage;
    /**
     * Largest payload length seen by put so far; it is only ever raised.
     */
    public int maxEntrySize;
    /**
     * Sum of the lengths of tracked entries; every decrement is guarded so it cannot go below
     * zero.
     */
    public long totalSize;
    public final int maxSize;
    static String expectedLabel;
    static String deleteFailedMessage;
    static String notDirectoryMessage;
    static String overLimitMessage;
    static String spaceCheckMessage;
    static String getHitMessage;
    static String getMessagePrefix;
    static String putMessage;
    static String keyLabel;
    static String sizeLabel;
    static String evictingMessage;
    static String trimMessage;
    static String removingMessage;
    static String lowSpaceMessage;
    static String evictedCountLabel;
    static String bytesFreedLabel;
    static String removeEntryPrefix;
    static String mkdirFailedMessage;
    static String lastModifiedLabel;
    static String missMessage;
    static String freeSpaceLabel;
    static String removeMessage;
    static String tag;
    static String dateFormat;
    static String skipMessage;
    static String directoryLabel;
    static String fileLabel;
    static String dirPrefix;
    static String keySeparator;
    static String subdirCountLabel;
    static String deleteFailedPrefix;
    static String parentLabel;

    static {
        // Assigns every log and error label before any instance exists, so all logging in the
        // methods below sees them set.
        initStrings(false);
    }

    /**
     * Constructors
     *
     * @param directory The <code>File</code> pointing to the cache's root
     *                  directory.
     */
    public DiskLruCache(File directory) {
        entries = new HashMap();
        totalSize = 0;
        this.directory = directory;
        // 5 * 1024 * 1024 = 5,242,880 bytes; it is compared against totalSize, not against actual
        // disk usage.
        this.maxSize = 5 * 1024 * 1024;
    }

    /**
     * Initializes the static strings.
     *
     * @param objects when true, the initialization runs once more beforehand
     */
    public static void initStrings(boolean objects) {
        if (objects) {
            DiskLruCache.initStrings(false);
        }

        // Each label is produced by passing a literal through UnityPlayerActivity.adjustValue and
        // then CountingInputStream.decipher.
        tag = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        dirPrefix = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        dateFormat = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        writeErrorMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        bytesFreedLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        putMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        trimMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        notDirectoryMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        removeEntryPrefix = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        shortReadMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        overLimitMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        expectedLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        spaceCheckMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        directoryLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        lowSpaceMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        fileLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        subdirCountLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        parentLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        skipMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        mainThreadMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        deleteFailedPrefix = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        getMessagePrefix = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        getHitMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        lastModifiedLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        expectedSuffix = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        keySeparator = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        removeMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        readErrorPrefix = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        missMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        sizeLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        missingKeyMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        evictedCountLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        evictingMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        freeSpaceLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        removingMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        keyLabel = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        deleteFailedMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
        mkdirFailedMessage = CountingInputStream.decipher(UnityPlayerActivity.adjustValue(""));
    }

    /**
     * Reads an exact number of bytes from an <code>InputStream</code>
     *
     * @param stream  <code>InputStream</code> to read from
     * @param count   number of bytes to read
     * @return        <code>byte[]</code> of bytes read
     *
     * @throws IOException if cannot read sufficient number of bytes
     *                     from <code>InputStream</code>
     */
    public static byte[] readFully(InputStream stream, int count)
            throws IOException {
        final byte[] buf = new byte[count];
        int pos = 0;
        // A single read may return fewer bytes than requested, so the loop keeps reading into the
        // remaining gap until the buffer is full or end of stream is reached.
        while (pos < buf.length) {
            final int n = stream.read(buf, pos, buf.length - pos);
            if (n == -1) break;
            pos += n;
        }
        // Reaching end of stream early leaves pos short of count, which is an error; a count of 0
        // skips the loop and returns an empty array.
        if (pos != buf.length) {
            throw new IOException(shortReadMessage + buf.length
                    + expectedLabel + pos + expectedSuffix);
        }
        return buf;
    }

    /**
     * Scans a directory and adds found entries to entry table
     *
     * @param directory <code>File</code> to scan
     *
     * @return          number of *files* found inside the directory and its
     *                  subdirectories
     */
    public final int scanDirectory(File directory) {

        File chunk;
        int count = 0;
        final File[] chunks = directory.listFiles();
        // listFiles returns null when the path is not a directory or cannot be listed, so such a
        // directory contributes 0 files.
        if (chunks == null) {
            return count;
        }
        for (int pos = 0; pos < chunks.length; pos++) {
            if ((chunk = chunks[pos]) == null) {
                continue;
            }
            if (!chunk.exists()) {
                continue;
            }
            if (chunk.isDirectory()) {
                // Recursion adds the files of nested directories to this directory's count and to
                // the shared entries map and totalSize.
                final int fileCount = scanDirectory(chunk);
                if (Log.enabled) {
                    Log.debug(tag, dirPrefix + chunk.getName()
                            + subdirCountLabel + fileCount + directoryLabel);
                }
                count += fileCount;
                continue;
            }
            String key = null;
            final File parent = chunk.getParentFile();
            // Only the parent's name is compared, so a nested directory that has the same name as
            // the root is also treated as key-less.
            if ((parent == null)
                    || this.directory.getName().equals(parent.getName())
                    || StringUtils.isEmpty(parent.getName())) {
                // There is no need to compute the key if the file is on the
                // root cache directory.  It will be set to null which acts
                // as a marker for key-less entries.
            } else {
                String parentName = parent.getName();
                // Reads the directory name as pairs of hex digits, one byte per pair; for example
                // "6162" gives the bytes 0x61 and 0x62, which become "ab" in the default charset.
                // An odd trailing character is dropped by the integer division.
                int len = parentName.length() / 2;
                byte[] attvalue = new byte[len];
                for (int b = 0; b < len; b++) {
                    String s = parentName.substring(b*2, (b*2) + 2);
                    attvalue[b] = Integer.valueOf(s,16).byteValue();
                }
                key = new String(attvalue);
                // Restore original key
            }

            if (Log.enabled) {
                Log.debug(tag, fileLabel + chunk.getName() + parentLabel
                        + chunk.getParent() + keyLabel + key + lastModifiedLabel
                        + new SimpleDateFormat(dateFormat).format(
                        new Date(chunk.lastModified())) + sizeLabel + chunk.length());
            }
            final CacheEntry entry = new CacheEntry(chunk, key);
            // The map is keyed by file name alone, and a later file with the same name replaces
            // the earlier map entry.
            entries.put(chunk.getName(), entry);
            // The size comes from the snapshot taken in the CacheEntry constructor.
            totalSize += entry.length;
            count++;
        }

        return count;
    }

    /**
     * Computes the filename for an entry and returns its
     * <code>File</code> identifier.
     * <p>
     * This method never actually creates the physical file, but it creates
     * the key's directory when it does not exist yet.
     *
     * @param key      key to extract directory name from; it can be null
     * @param name     entry name
     *
     * @return         <code>File</code> corresponding to this key and entry
     */
    public final File getFile(String key, String name) {
        String dir = null;
        // A null or empty key maps to the root directory; any other key is turned into a
        // subdirectory name from its default-charset bytes.
        if (!StringUtils.isEmpty(key)) {
            dir = HexUtils.toHexString(key.getBytes());
        }

        if (dir == null){
            return new File(directory, name);
        }

        File file = new File(directory, dir);
        // The subdirectory is created on demand, so callers such as remove and the eviction loop
        // can create an empty key directory just by asking for a path.
        if (!file.exists()) {
            try {
                file.mkdir();
                return new File(file, name);
            } catch(Throwable ex){
                Log.errorWithThrowable(tag, mkdirFailedMessage, ex);
                return new File(directory, name);
            }
        } else {
            // A regular file occupying the subdirectory's name makes the entry fall back to the
            // root directory, and the problem is logged.
            if(file.isDirectory()){
                return new File(file, name);
            }else{
                Log.errorFormat(tag, notDirectoryMessage, file);
                return new File(directory, name);
            }
        }
    }

    /**
     * Writes a file to disk cache.
     *
     * @param name entry name; it cannot be null
     * @param data entry data; it cannot be null
     * @param key  key to compute file name from; it can be null
     *
     * @return     name of the written entry, or <code>null</code> if writing failed
     */
    public final synchronized String put(String name, byte[] data, String key) {

        if (Log.enabled) {
            final Handler mainHandler = MainHandler.handler;
            Log.debugFormat(tag, putMessage, Thread.currentThread().getName(),
                    name, !(Looper.myLooper() == Looper.getMainLooper()));
        }

        final Handler mainHandler = MainHandler.handler;
        // Throws IllegalStateException when called on the main looper's thread, before any size
        // bookkeeping or disk access.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Writing to disk is not allowed on the main thread
            throw new IllegalStateException(mainThreadMessage);
        }

        final int size = data.length;
        if (size > maxEntrySize) {
            maxEntrySize = size;
        }
        // For example, a totalSize of 4,500,000 plus a 1,000,000-byte payload gives 5,500,000,
        // which exceeds 5,242,880, so eviction runs.
        final boolean full = ((totalSize + size) > maxSize);
        Log.debugFormat(tag, overLimitMessage, full);

        long freeSpace;
        // Check for an evict run
        boolean evict = full;
        // Under the byte limit, eviction still runs when the payload is larger than the free space
        // that StorageUtils reports for the directory.
        if (!full) {
            freeSpace = StorageUtils.getFreeSpace(directory);
            final boolean cond = size > freeSpace;
            Log.debugFormat(tag, spaceCheckMessage, totalSize, freeSpace, cond);
            if (!cond) {
                Log.debug(tag, skipMessage);
            }
            evict = cond;
        }

        if (evict) {
            Log.debug(tag, evictingMessage);
            final long beforeTotal = totalSize;
            final long startTime = SystemClock.elapsedRealtime();
            final ArrayList sorted
                    = new ArrayList(entries.values());
            // Entries are evicted in the order TimedEntryComparator gives; the sort works on a
            // copy, so removing from entries inside the loop is allowed.
            Collections.sort(sorted, new TimedEntryComparator(this));
            final Iterator i = sorted.iterator();
            int i2 = 0;
            while (i.hasNext()) {
                i2++;
                final CacheEntry evictedEntry = (CacheEntry) i.next();
                final File toDelete = getFile(evictedEntry.key, evictedEntry.name);
                // The subtraction uses the file's current length on disk, not the length recorded
                // in the entry.
                final long cachedSize = toDelete.length();
                if (toDelete.delete()) {
                    if (totalSize >= cachedSize) {
                        totalSize -= cachedSize;
                    }
                } else {
                    Log.error(tag, deleteFailedMessage + toDelete.getName());
                }
                // The entry leaves the map even when deletion fails, but totalSize is reduced only
                // for a successful delete.
                entries.remove(evictedEntry.name);
                // Stops once the new payload fits strictly below maxSize, checked after each
                // removal; if that never happens, every entry is evicted.
                if(((size + totalSize) < maxSize)){
                    break;
                }
            }
            if (Log.enabled) {
                freeSpace = StorageUtils.getFreeSpace(directory);
                Log.debug(tag, trimMessage + i2 + evictedCountLabel
                        + (SystemClock.elapsedRealtime() - startTime)
                        + bytesFreedLabel + (totalSize - beforeTotal)
                        + freeSpaceLabel + freeSpace);
            }
        }

        // Low free space is only logged here and the write still goes ahead.
        if ((freeSpace = StorageUtils.getFreeSpace(directory)) < data.length) {
            Log.warnFormat(tag, lowSpaceMessage, freeSpace, data.length);
        }

        String fileName = null;
        if(!StringUtils.isEmpty(null)){
            fileName = null;
        }else{
            // Splits the name at its midpoint and concatenates the two halves' hashCodes; for
            // example "abcd" gives "ab".hashCode() = 3105 and "cd".hashCode() = 3169, so the file
            // is named "31053169". A negative hash adds a minus sign.
            final int mid = name.length() / 2;
            fileName = String.valueOf(name.substring(0, mid).hashCode())
                    + String.valueOf(name.substring(mid).hashCode());
        }
        FileOutputStream out;
        BufferedOutputStream bout;
        final File file = getFile(key, fileName);
        try {
            // The append flag uses the same StringUtils.isEmpty(null) test as the name branch
            // above, negated.
            out = new FileOutputStream(file, !StringUtils.isEmpty(null));
            bout = new BufferedOutputStream(out);
            bout.write(data);
            bout.flush();
            bout.close();
        } catch (IOException e) {
            Log.errorFormat(tag, writeErrorMessage, e);
            // On a failed write the partial file is deleted and null is returned, leaving entries
            // and totalSize unchanged.
            if (!file.delete()) {
                Log.error(tag, deleteFailedPrefix + file.getAbsolutePath());
            }
            return null;
        }

        final CacheEntry entry = new CacheEntry(file, key);
        // Writing to an existing file name replaces its entry, so the old length is subtracted
        // before the new one is added and the file is not counted twice.
        final CacheEntry replaced = (CacheEntry) entries.put(file.getName(), entry);
        if (replaced != null && totalSize >= replaced.length) {
            totalSize -= replaced.length;
        }
        // The length is read from disk after close, so it reflects the bytes actually written.
        totalSize += entry.length;
        return entry.name;
    }

    /**
     * Removes a file from disk cache.
     *
     * @param name entry name; it cannot be null
     */
    public final synchronized void remove(String name) {

        if (Log.enabled) {
            Log.debug(tag, removeEntryPrefix + name + keySeparator + name);
        }

        // The map entry is removed before the file is deleted, so a failed delete still drops the
        // entry while totalSize keeps its length.
        final CacheItem i = (CacheItem) entries.remove(name);
        if (i != null) {
            if (Log.enabled) {
                Log.debug(tag, removingMessage + name);
            }
            final CacheEntry entry = (CacheEntry) i;
            // The entry's stored key finds the same subdirectory that put wrote to.
            final File file = getFile(entry.key, name);
            boolean deleted = file.delete();
            if (deleted) {
                if (totalSize >= entry.length) {
                    totalSize -= entry.length;
                }
            }
            if (Log.enabled) {
                Log.debugFormat(tag, removeMessage,
                        file.getName(),
                        deleted,
                        name,
                        totalSize);
            }
        } else if (Log.enabled) {
            // Removing an unknown name only logs a warning and changes nothing.
            Log.warn(tag, missingKeyMessage + name);
        }
    }

    /**
     * Looks up an entry.  If a match is found, its data is passed to the
     * listener.  Otherwise, the listener receives <code>null</code> data.
     *
     * @param catalogName   entry name; it cannot be null
     * @param chunkListener <code>ByteChunkListener</code> for asynchronous
     *                      notification
     */
    public final synchronized void get(String catalogName, ByteChunkListener chunkListener) {

        final String errorMessage = readErrorPrefix;

        final CacheItem i = (CacheItem) entries.get(catalogName);

        if (Log.enabled) {
            Log.debug(tag, getMessagePrefix + catalogName + keySeparator + catalogName);
        }

        CountingInputStream cacheStream = null;
        // A miss notifies the listener at once with a null key, null data and timestamp 0, all
        // under the instance lock.
        if (i == null) {
            Log.debug(tag, missMessage);
            chunkListener.onChunk(catalogName, null, null, 0);
            return;
        } else {
            Log.debug(tag, getHitMessage);
        }

        final CacheEntry entry = (CacheEntry) i;
        final File file = getFile(entry.key, catalogName);
        try {
            cacheStream = new CountingInputStream(
                            new FileInputStream(file), null);
            // The requested byte count is the file length minus CountingInputStream.getCount on
            // the new stream, cast to int; readFully throws if the file yields fewer bytes.
            byte[] data = readFully(cacheStream,
                                    (int) (file.length() - CountingInputStream.getCount(cacheStream)));
            // The listener receives the entry's stored key and the file's modification time; the
            // return skips the failure notification below.
            chunkListener.onChunk(catalogName, entry.key, data,
                    file.lastModified());
            return;
        } catch (IOException se) {
            Log.errorFormat(tag, errorMessage + file.getAbsolutePath(), se);
            // Calling remove while holding the lock is allowed because Java monitors are
            // reentrant; the unreadable entry is dropped before the listener hears of the failure.
            remove(catalogName);
        } finally {
            try {
                if (cacheStream != null) {
                    // Close errors are swallowed so they cannot override the outcome already
                    // reported to the listener.
                    cacheStream.close();
                }
            } catch (IOException e) {
            }
        }
        // Reached only after an IOException, and reports it the same way as a miss.
        chunkListener.onChunk(catalogName, null, null, 0);
    }
}
