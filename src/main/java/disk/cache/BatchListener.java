/*
 * Callback interface that receives a group of cache items together as one array.
 */
package disk.cache;

public interface BatchListener {
	public void onBatch(CacheItem[] list);
}
