/*
 * Turns one value of type T into a value of type R.
 */
package app.function;

public interface Mapper<T, R> {
    R apply(T t);
}
