/*
 * Combines two inputs, possibly of different types, into one result value.
 */
package app.function;

public interface BiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
