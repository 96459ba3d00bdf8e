/*
 * Wraps another ListUpdateCallback and coalesces runs of inserts, removes or changes into one
 * pending range, forwarding it only when an incompatible event arrives or dispatchLastEvent is
 * called. The pending event lives in four public fields shared by every handler. Moves are never
 * merged: they flush the pending event and pass straight through.
 */
package util.batch;

/**
 * A ListUpdateCallback that batches consecutive inserted/removed/changed calls.
 */
public class BatchingListUpdateCallback implements ListUpdateCallback {

  public final ListUpdateCallback callback;

  private static final int TYPE_NONE = 0;
  private static final int TYPE_ADD = 1;
  private static final int TYPE_REMOVE = 2;
  private static final int TYPE_CHANGE = 3;

  public int lastType = TYPE_NONE;
  public int lastPosition = -1;
  public int lastCount = -1;
  public Object lastPayload = null;

  /**
   * @param callback The ListUpdateCallback to wrap.
   */
  public BatchingListUpdateCallback(ListUpdateCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onInserted(int position, int count) {
    // Merges when the insert starts inside or right after the pending range: pending (5, 2) then
    // insert (7, 3) gives (5, 5), while insert (8, 1) flushes (5, 2) first.
    if (lastType == TYPE_ADD && position >= lastPosition && position <= lastPosition + lastCount) {
      lastCount += count;
      lastPosition = Math.min(position, lastPosition);
      return;
    }
    dispatchLastEvent();
    lastPosition = position;
    lastCount = count;
    lastType = TYPE_ADD;
  }

  @Override
  public void onRemoved(int position, int count) {
    // A removal whose range reaches the pending removal's start is merged into it.
    if (lastType == TYPE_REMOVE && lastPosition >= position && lastPosition <= position + count) {
      // Pending remove (5, 2) then remove (3, 2) becomes (3, 4), since the new range ends where
      // the old one starts.
      lastCount += count;
      lastPosition = position;
      return;
    }
    dispatchLastEvent();
    lastPosition = position;
    lastCount = count;
    lastType = TYPE_REMOVE;
  }

  @Override
  public void onMoved(int fromPosition, int toPosition) {
    dispatchLastEvent();
    callback.onMoved(fromPosition, toPosition);
  }

  @Override
  public void onChanged(int position, int count, Object payload) {
    // Overlapping updates are batched if they have the same payload.
    if (lastType == TYPE_CHANGE
        && !(position > lastPosition + lastCount || position + count < lastPosition)
        && lastPayload == payload) {
      // Takes the union: pending (4, 3) and change (6, 4) become (4, 6). Payloads are compared by
      // reference, so equal but distinct objects never merge.
      int previousEnd = lastPosition + lastCount;
      lastPosition = Math.min(position, lastPosition);
      lastCount = Math.max(previousEnd, position + count) - lastPosition;
      return;
    }

    dispatchLastEvent();
    lastPosition = position;
    lastCount = count;
    lastPayload = payload;
    lastType = TYPE_CHANGE;
  }

  /**
   * This must be called after all events for a batch.
   */
  public void dispatchLastEvent() {
    switch (lastType) {
      case TYPE_ADD:
        callback.onInserted(lastPosition, lastCount);
        break;
      case TYPE_REMOVE:
        callback.onRemoved(lastPosition, lastCount);
        break;
      case TYPE_CHANGE:
        callback.onChanged(lastPosition, lastCount, lastPayload);
        break;
      case TYPE_NONE:
        return;
    }
    // Resetting the type makes a repeated call do nothing; position and count stay stale but go
    // unread while the type is TYPE_NONE.
    lastPayload = null;
    lastType = TYPE_NONE;
  }
}
