package model;

/** How the item sheet was opened: a new pair or an edit, inside a manager or on its own. */
public enum ItemMode {
    NEW,
    /**
     * STANDALONE_NEW: a new pair not opened from inside a manager.
     */
    STANDALONE_NEW,
    UPDATE,
    STANDALONE_UPDATE
}
