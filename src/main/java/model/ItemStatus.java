package model;

/** TO_BE_MODIFIED: the sheet fills its form from the pair being edited. */
public enum ItemStatus {
    TO_BE_MODIFIED,
    /**
     * Any status but TO_BE_MODIFIED leaves the form as it is.
     */
    MODIFIED
}
