/*
 * Receives list changes as position and count, moves as two positions.
 */
package util.batch;

public interface ListUpdateCallback {

  void onRemoved(int position, int count);

  void onInserted(int position, int count);

  void onMoved(int fromPosition, int toPosition);

  void onChanged(int position, int count, Object payload);
}
