/*
 * Sorts cache items by ascending lastModified time, so older entries come first.
 */
package disk.cache;

import java.util.Comparator;

class TimedEntryComparator implements Comparator {
	final DiskLruCache owner;

	public TimedEntryComparator(DiskLruCache owner) {
		this.owner = owner;
	}

	/**
	 * Both arguments must be CacheEntry instances. Stamps 5 and 9 give -1, and equal stamps give
	 * 0.
	 */
	public int compareTimes(CacheItem entryA, CacheItem entryB)
	{
		long timeStampA = ((CacheEntry) entryA).lastModified;
		long timeStampB = ((CacheEntry) entryB).lastModified;

		if (timeStampA == timeStampB) {
			return 0;
		} else if (timeStampA < timeStampB) {
			return -1;
		} else {
			return 1;
		}
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return(compareTimes((CacheItem)o1, (CacheItem)o2));
	}
}
