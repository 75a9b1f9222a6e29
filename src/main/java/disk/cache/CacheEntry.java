/*
 * Records one cached file's name, modification time and length at construction, together with a
 * caller-supplied key, and renders them as a single log-style line. The static labels used by
 * toString are filled by initStrings, which the static initializer runs before any instance can be
 * built.
 */
package disk.cache;

import java.io.File;

public final class CacheEntry implements CacheItem {
    static String entryPrefix;
    static String lastModifiedLabel;
    static String suffix;
    static String lengthLabel;
    static String modifiedLabel;
    public final String name;
    public final long lastModified;
    public final long length;
    public final String key;

    static {
        initStrings(false);
    }

    /**
     * The file is read once here, so later changes on disk are not reflected; for a missing file,
     * File.lastModified and File.length both return 0.
     */
    public CacheEntry(File file, String key) {
        this.name = file.getName();
        this.lastModified = file.lastModified();
        this.length = file.length();
        this.key = key;
    }

    /**
     * Passing true runs the assignment pass twice; the second pass overwrites the first, so the
     * result is the same as passing false.
     */
    public static void initStrings(boolean objects) {
        if (objects) {
            initStrings(false);
        }

        entryPrefix = CountingInputStream.decipher("");
        lastModifiedLabel = CountingInputStream.decipher("");
        suffix = CountingInputStream.decipher("");
        lengthLabel = CountingInputStream.decipher("");
        modifiedLabel = CountingInputStream.decipher("");
    }

    @Override
    public final String toString() {
        // Alternates the static labels with the field values in a fixed order; a null key prints
        // as "null".
        return entryPrefix + name + modifiedLabel + lastModified
                + lastModifiedLabel + length + lengthLabel + key + suffix;
    }
}
