/*
 * Tests one value and returns true when it matches the condition.
 */
package app.function;

public interface Predicate<T> {
    boolean test(T t);
}
