package org.norrania.remix;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Provides functionality for configuring a blank record.
 *
 * @param <R> record type
 */
public interface RecordBuilder<R extends Record>
{
    /**
     * Builds the new record instance that the builder represents.
     *
     * @return the new record instance
     * @param <T> subtype of the record
     */
    <T extends R> T build();

    /**
     * Creates blank record from the builder.
     *
     * @return blank record
     * @param <T> subtype of the record
     */
    <T extends R> RecordBlank<T> blank();

    /**
     * Starts configuration for a record component whose value was retrieved using the passed getter.
     *
     * @param getter getter which was used to retrieve the record component's value
     * @return builder context
     * @param <T> component type
     */
    <T> ComponentContext<R, T> set(Function<R, T> getter);

    /**
     * Starts configuration for a record component whose value was retrieved using the passed getter.
     *
     * @param getter predefined getter which was defined to retrieve the record component's value
     * @return builder context
     * @param <T> component type
     */
    <T> ComponentContext<R, T> set(LambdaSupport.WrappedFunction<R, T> getter);

    /**
     * Provides contextual methods for configuring a record component.
     *
     * @param <R> record type
     * @param <T> component type
     */
    interface ComponentContext<R extends Record, T>
    {
        /**
         * Sets the value of the component that is being configured to the result of the passed supplier.
         * To configure another value, the {@code set} method has to be used again.
         *
         * @param value value supplier
         * @return initial builder to continue configuration
         */
        RecordBuilder<R> to(Supplier<T> value);
    }
}
