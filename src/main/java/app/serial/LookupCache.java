/*
 * Holds two handler caches keyed by TypeKey: a small HashMap and an LruMap bounded by maxSize.
 */
package app.serial;

import app.serialcore.TypeKey;
import app.serialcore.ValueHandler;

import java.io.Serializable;
import java.util.HashMap;

public final class LookupCache implements Serializable
{

	protected final HashMap<TypeKey, ValueHandler<Object>> localCache;

	protected final app.serialutil.LruMap<TypeKey, ValueHandler<Object>> lruCache;


	public LookupCache()
	{
		this(2000);
	}

	public LookupCache(int maxSize)
	{
		super();
		this.localCache = new HashMap<TypeKey, ValueHandler<Object>>(8);
		// The initial size is a quarter of maxSize, capped at 64; the default 2000 gives min(64,
		// 500) = 64.
		this.lruCache = new app.serialutil.LruMap<TypeKey, ValueHandler<Object>>(Math.min(64, maxSize >> 2), maxSize);
	}

}
