package org.norrania.remix;

import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * Provides operations that can be performed on a specific record instance.
 *
 * @param <R> record type
 */
public interface RecordOperations<R extends Record>
{
    /**
     * Adds an operation that is performed on the value of a record component.
     * If you operate on a mutable type (objects such as {@code Date} or {@code List})  be aware that the original value
     * may be modified.
     *
     * @param getter getter used to retrieve the component that the result of the operation is assigned to
     * @param operation operation that is performed on the value retrieved by the given getter
     * @return self
     * @param <T> type of the value retrieved with the getter
     */
    <T> RecordOperations<R> add(LambdaSupport.WrappedFunction<R, T> getter, UnaryOperator<T> operation);

    /**
     * Requires the value retrieved by the given getter to be non-null.
     */
    <T> RecordOperations<R> notNull(LambdaSupport.WrappedFunction<R, T> getter);

    /**
     * Requires the value retrieved by the given getter to satisfy the given predicate.
     */
    <T> RecordOperations<R> check(LambdaSupport.WrappedFunction<R, T> getter, Predicate<T> predicate);

    /**
     * Returns a getter that stands for all record components.
     */
    <T> LambdaSupport.WrappedFunction<R, T> all();
}
