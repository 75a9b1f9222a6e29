package disk.cache;

/**
 * An entry of the disk cache.
 */
public interface CacheItem {
}
