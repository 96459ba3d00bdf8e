package collections;

/**
 * Adds no members; it only links ObservableExtensions into the hierarchy (kotlin's CollectionsKt is final).
 */
public class MutableCollectionsBase {
    }
