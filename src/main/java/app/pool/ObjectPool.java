/*
 * acquire reuses a released instance or creates one, and release keeps at most 20, leaving the
 * rest to garbage collection.
 */
package app.pool;

import app.util.Util;

import java.util.Queue;

abstract class ObjectPool<T extends Poolable> {
  private final Queue<T> pool = Util.createQueue(20);

  abstract T create();

  T acquire() {
    T item = (T) pool.poll();
    if (item == null) {
      item = create();
    }
    return item;
  }

  public void release(T target) {
    if (pool.size() < 20) {
      pool.offer(target);
    }
  }
}
