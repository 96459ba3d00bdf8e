package collections;

/**
 * Adds no members; it only links ObservableExtensions into the CollectionsExtensions hierarchy.
 */
public class MutableCollectionsBase extends CollectionsExtensions {
    }
