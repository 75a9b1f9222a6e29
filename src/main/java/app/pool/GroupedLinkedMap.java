/*
 * Maps keys to stacks of values and keeps the keys in a circular list around a sentinel head. get
 * moves a key to the front and pops its newest value, while put adds new keys at the back. As a
 * result, removeLast evicts from the key that has gone longest without a get.
 */
package app.pool;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GroupedLinkedMap<K extends Poolable,V> {
  private final Node<K,V> head = new Node<>();
  private final Map<K,Node<K,V>> keyIndex = new HashMap<>();

  /**
   * A new node links to itself, so unlinking it first is harmless and lets the same method move a
   * node that is already listed.
   */
  private void insertAtHead(Node<K,V> node) {
    unlink(node);
    node.prev = head;
    node.next = head.next;
    relink(node);
  }

  private void insertAtTail(Node<K,V> node) {
    unlink(node);
    node.prev = head.prev;
    node.next = head;
    relink(node);
  }

  private static <K,V> void unlink(Node<K,V> node) {
    node.prev.next = node.next;
    node.next.prev = node.prev;
  }

  private static <K,V> void relink(Node<K,V> node) {
    node.next.prev = node;
    node.prev.next = node;
  }

  public V get(K key) {
    Node<K,V> node = keyIndex.get(key);
    if (node == null) {
      node = new Node<>(key);
      keyIndex.put(key, node);
    } else {
      // An equal key is already indexed, so the caller's duplicate goes back to its pool.
      key.offer();
    }
    insertAtHead(node);
    return node.pop();
  }

  public void put(K key, V value) {
    Node<K,V> node = keyIndex.get(key);
    if (node == null) {
      node = new Node<>(key);
      insertAtTail(node);
      keyIndex.put(key, node);
    } else {
      key.offer();
    }
    node.add(value);
  }

  public V removeLast() {
    for (Node<K,V> node = head.prev; !node.equals(head); node = node.prev) {
      V value = node.pop();
      if (value != null) {
        return value;
      }
      // Empty nodes are dropped from both the list and the index, their keys are released, and the
      // walk continues backward.
      unlink(node);
      keyIndex.remove(node.key);
      node.key.offer();
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(UnityPlayerActivity.adjustValue(""));
    boolean first = false;
    for (Node<K,V> node = head.next; !node.equals(head); node = node.next) {
      first = true;
      sb.append('{')
        .append(node.key)
        .append(':')
        .append(node.size())
        .append(UnityPlayerActivity.adjustValue(""));
    }
    // Trims the last two characters after the final entry, only when at least one entry was
    // written.
    if (first) sb.delete(sb.length() - 2, sb.length());
    return sb.append(UnityPlayerActivity.adjustValue("")).toString();
  }


  private static class Node<K,V> {
    Node<K, V> prev = this;
    Node<K, V> next = this;
    final K key;
    private List<V> values;

    Node() {
      this(null);
    }

    Node(K key) {
      this.key = key;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }

    public V pop() {
      int size = size();
      return size > 0 ? values.remove(size - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }
  }
}
