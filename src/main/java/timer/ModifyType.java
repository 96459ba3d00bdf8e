package timer;

/**
 * Determine if we are going to create
 * new data or update existing data.
 */
public enum ModifyType {
  /**
   * Declaration order fixes ordinal(): NEW is 0, UPDATE is 1.
   */
  NEW, UPDATE;

  ModifyType() {
  }
}
