package util;

/**
 * A list that only grows: items fill arrays of a fixed capacity, and the extra last slot of a
 * full array links to the next one.
 */
public class AppendOnlyLinkedArrayList<T> {
    public final int capacity;
    public final Object[] head;
    public Object[] tail;
    /**
     * Next free slot in tail, from 0 to capacity.
     */
    public int offset;

    public AppendOnlyLinkedArrayList(int capacity) {
        this.capacity = capacity;
        // One slot more than capacity holds the link. For example, capacity 4 gives arrays of 5,
        // and the fifth add starts a second array.
        this.head = new Object[capacity + 1];
        this.tail = head;
    }

    public void add(T value) {
        // A full array gets a fresh one linked in its last slot.
        if (offset == capacity) {
            Object[] next = new Object[capacity + 1];
            tail[capacity] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = value;
    }
}
