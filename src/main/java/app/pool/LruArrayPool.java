/*
 * Pools int and byte arrays for reuse within a byte budget. Arrays sit in a GroupedLinkedMap keyed
 * by length and class. A per-class sorted count of cached lengths lets getAtLeast find the
 * smallest fitting array, and currentSize tracks the bytes held. put skips arrays over half the
 * budget and then evicts the least recently requested arrays until the total fits. Every
 * overriding method is synchronized on the pool.
 */
package app.pool;

import android.util.Log;

import app.util.Preconditions;

import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class LruArrayPool implements ArrayPool {
  private int currentSize;
  private final int maxSize;
  private final GroupedLinkedMap<Key,Object> groupedMap = new GroupedLinkedMap<>();
  private final KeyPool keyPool = new KeyPool();
  /**
   * For each class, maps a cached length to how many arrays of that length are held. It must
   * mirror groupedMap, or decrementSize throws.
   */
  private final Map<Class<?>,NavigableMap<Integer,Integer>> sizes = new HashMap<>();
  private final Map<Class<?>,ArrayAdapter<?>> adapters = new HashMap<>();

  public LruArrayPool(int maxSize) {
    this.maxSize = maxSize;
  }

  /**
   * Removing the entry when its count is 1 keeps ceilingKey from returning a length that has
   * nothing cached.
   */
  private void decrementSize(int size, Class<?> arrayClass) {
    Map<Integer,Integer> sizes = getSizes(arrayClass);
    Integer current = sizes.get(size);
    if (current == null) {
      throw new NullPointerException(UnityPlayerActivity.adjustValue("")
          + size
          + UnityPlayerActivity.adjustValue("")
          + this);
    } else if (current == 1) {
      sizes.remove(size);
    } else {
      sizes.put(size, current - 1);
    }
  }

  private void evict() {
    trimToSize(maxSize);
  }

  /**
   * A target of 0 empties the pool; each eviction subtracts length × element size, for example 100
   * × 4 = 400 bytes.
   */
  private void trimToSize(int targetSize) {
    while (currentSize > targetSize) {
      Object evicted = groupedMap.removeLast();
      Preconditions.checkNotNull(evicted);
      ArrayAdapter adapter = getAdapter(evicted);
      currentSize -= (adapter.getLength(evicted) * adapter.getElementSize());
      decrementSize(adapter.getLength(evicted), evicted.getClass());
      if (Log.isLoggable(adapter.getTag(), Log.VERBOSE)) {
        Log.v(adapter.getTag(), UnityPlayerActivity.adjustValue("")
            + adapter.getLength(evicted));
      }
    }
  }

  private <T> ArrayAdapter<T> getAdapter(T array) {
    return (ArrayAdapter<T>) getAdapterFor(array.getClass());
  }

  /**
   * Only int[] and byte[] get adapters, so put and both get methods throw IllegalArgumentException
   * for any other class.
   */
  private <T> ArrayAdapter<T> getAdapterFor(Class<T> arrayClass) {
    ArrayAdapter adapter = adapters.get(arrayClass);
    if (adapter == null) {
      if (arrayClass.equals(int[].class)) {
        adapter = new IntegerArrayAdapter();
      } else if (arrayClass.equals(byte[].class)) {
        adapter = new ByteArrayAdapter();
      } else {
        throw new IllegalArgumentException(UnityPlayerActivity.adjustValue("")
            + arrayClass.getSimpleName());
      }
      adapters.put(arrayClass, adapter);
    }
    return adapter;
  }

  private <T> T pollGroup(Key key) {
    return (T) groupedMap.get(key);
  }

  private <T> T getArray(Key key, Class<T> arrayClass) {
    ArrayAdapter<T> adapter = getAdapterFor(arrayClass);
    // groupedMap.get keeps this key when the index has no equal one; otherwise it releases it to
    // the KeyPool.
    T array = (T) pollGroup(key);
    if (array != null) {
      currentSize -= adapter.getLength(array) * adapter.getElementSize();
      decrementSize(adapter.getLength(array), arrayClass);
    }
    if (array == null) {
      if (Log.isLoggable(adapter.getTag(), Log.VERBOSE)) {
        Log.v(adapter.getTag(), UnityPlayerActivity.adjustValue("")
            + key.size
            + UnityPlayerActivity.adjustValue(""));
      }
      array = adapter.newArray(key.size);
    }
    return array;
  }

  private NavigableMap<Integer, Integer> getSizes(Class<?> arrayClass) {
    NavigableMap<Integer, Integer> sizes = this.sizes.get(arrayClass);
    if (sizes == null) {
      sizes = new TreeMap<>();
      this.sizes.put(arrayClass, sizes);
    }
    return sizes;
  }

  /**
   * Integer division; with maxSize 1000, currentSize 500 gives 2 (room) but 501 gives 1 (no room).
   */
  private boolean hasSpace() {
    return currentSize == 0 || maxSize / currentSize >= 2;
  }

  /**
   * With maxSize 1000, arrays of up to 500 bytes are pooled.
   */
  private boolean isSmallEnough(int size) {
    return size <= maxSize / 2;
  }

  /**
   * A larger cached array is taken if the pool has room, or else only within eight times the
   * request; a request of 10 accepts 80 but not 81.
   */
  private boolean isAcceptableSize(int requestedSize,
      Integer actualSize) {
    return actualSize != null
        && (hasSpace() || actualSize <= requestedSize * 8);
  }

  @Override
  public synchronized void trimMemory(int level) {
    // Level 40 or above empties the pool; levels 20 to 39, or exactly 15, halve it; all other
    // levels do nothing.
    if (level >= 40) {
      clearMemory();
    } else if (level >= 20 || level == 15) {
      trimToSize(maxSize / 2);
    }
  }

  @Override
  public synchronized void clearMemory() {
    trimToSize(0);
  }

  @Override
  public synchronized <T> T getExact(int size, Class<T> arrayClass) {
    Key key = keyPool.get(size, arrayClass);
    return getArray(key, arrayClass);
  }

  @Override
  public synchronized <T> T getAtLeast(int size, Class<T> arrayClass) {
    NavigableMap<Integer, Integer> sizes = getSizes(arrayClass);
    Integer possibleSize = sizes.ceilingKey(size);
    // An exact match would itself be acceptable, so the fallback key finds nothing and getArray
    // allocates a new array of the requested size.
    return getArray(
        isAcceptableSize(size, possibleSize)
            ? keyPool.get(possibleSize, arrayClass) : keyPool.get(size, arrayClass),
        arrayClass);
  }

  @Override
  public synchronized <T> void put(T array) {
    final Class<?> arrayClass = array.getClass();
    final ArrayAdapter<Object> arrayAdapter = (ArrayAdapter<Object>) getAdapterFor(arrayClass);
    final int size = arrayAdapter.getLength(array);
    final int arrayPoolSize = size * arrayAdapter.getElementSize();
    if (!isSmallEnough(arrayPoolSize)) {
      return;
    }
    Key key = keyPool.get(size, arrayClass);
    groupedMap.put(key, array);
    NavigableMap<Integer, Integer> sizes = getSizes(arrayClass);
    Integer current = sizes.get(key.size);
    sizes.put(key.size, current == null ? 1 : current + 1);
    currentSize += arrayPoolSize;
    // The array is added before trimming, so the total may briefly exceed maxSize inside this
    // call.
    evict();
  }


  /**
   * Reuses released keys; each new Key keeps this pool so that its offer can return it here.
   */
  private static final class KeyPool extends ObjectPool<Key> {
    KeyPool() {
    }

    @Override
    protected Key create() {
      return new Key(this);
    }

    Key get(int size, Class<?> type) {
      Key result = acquire();
      result.init(size, type);
      return result;
    }
  }


  /**
   * Equality and hash use only size and class, so a key must not be reinitialized while groupedMap
   * indexes it.
   */
  private static final class Key implements Poolable {
    private final KeyPool keyPool;
    int size;
    private Class<?> type;

    Key(KeyPool keyPool) {
      this.keyPool = keyPool;
    }

    @Override
    public void offer() {
      keyPool.release(this);
    }

    void init(int size, Class<?> type) {
      this.size = size;
      this.type = type;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof Key) {
        Key other = (Key) o;
        return size == other.size && type == other.type;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = size;
      result = 31 * result + (type != null ? type.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return ""
          + size
          + ""
          + type
          + "";
    }
  }
}
