package org.norrania.remix;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.norrania.remix.internal.RecordBinderImpl;

/**
 * Allows to bind values retrieved from a record to consumers or functions.
 *
 * @param <R> type of the record instance
 * @param <T1> type of the first value
 */
public interface RecordBinder<R extends Record, T1>
{
    /**
     * Starts a binding with the first value, retrieved by the given getter.
     *
     * @param getter function that retrieves the first value from the record instance
     * @return binder for the first value
     * @param <R> type of the record instance
     * @param <T1> type of the first value
     */
    static <R extends Record, T1> RecordBinder<R, T1> bind(Function<R, T1> getter)
    {
        return new RecordBinderImpl<>(getter);
    }

    /**
     * Resolves to a consumer that consumes a {@code R} instance.
     * The first bound value will be passed as an argument.
     *
     * @param consumer consumer which in the end will receive the value
     * @return resolved consumer
     */
    Consumer<R> to(Consumer<T1> consumer);

    /**
     * Resolves to a function that accepts a {@code R} instance and returns
     * a {@code F} instance. The first bound value will be passed as an argument.
     *
     * @param function function that will receive the value
     * @return resolved function
     * @param <F> expected return type of the function
     */
    <F> Function<R, F> toFunction(Function<T1, F> function);

    /**
     * Allows to bind another value with a function that receives the original instance.
     *
     * @param getter function that retrieves the second value from the original instance
     * @return resolved binder
     * @param <T2> expected type of the retrieved value
     */
    <T2> RecordBinderTwo<R, T1, T2> and(Function<R, T2> getter);

    /**
     * Allows to bind another value with a predefined getter.
     *
     * @param getter predefined getter that retrieves the second value from the original instance
     * @return resolved binder
     * @param <T2> expected type of the retrieved value
     */
    <T2> RecordBinderTwo<R, T1, T2> and(LambdaSupport.WrappedFunction<R, T2> getter);

    /**
     * Allows to bind values to {@code BiFunction} and {@code BiConsumer}.
     *
     * @param <R> type of the record instance
     * @param <T1> type of the first value
     * @param <T2> type of the second value
     */
    interface RecordBinderTwo<R extends Record, T1, T2>
    {
        /**
         * See {@link RecordBinder#to(Consumer)}.
         */
        Consumer<R> to(BiConsumer<T1, T2> consumer);

        /**
         * See {@link RecordBinder#toFunction(Function)}.
         */
        <F> Function<R, F> toFunction(BiFunction<T1, T2, F> function);

        /**
         * See {@link RecordBinder#and(Function)}.
         */
        <T3> RecordBinderThree<R, T1, T2, T3> and(Function<R, T3> getter);

        /**
         * See {@link RecordBinder#and(LambdaSupport.WrappedFunction)}.
         */
        <T3> RecordBinderThree<R, T1, T2, T3> and(LambdaSupport.WrappedFunction<R, T3> getter);
    }

    /**
     * Allows to bind values to {@code TriFunction} and {@code TriConsumer}.
     *
     * @param <R> type of the record instance
     * @param <T1> type of the first value
     * @param <T2> type of the second value
     * @param <T3> type of the third value
     * @see RecordBinderTwo
     */
    interface RecordBinderThree<R extends Record, T1, T2, T3>
    {
        /**
         * See {@link RecordBinder#to(Consumer)}.
         */
        Consumer<R> to(TriConsumer<T1, T2, T3> consumer);

        /**
         * See {@link RecordBinder#toFunction(Function)}.
         */
        <F> Function<R, F> toFunction(TriFunction<T1, T2, T3, F> function);

        /**
         * See {@link RecordBinder#and(Function)}.
         */
        <T4> RecordBinderFour<R, T1, T2, T3, T4> and(Function<R, T4> getter);

        /**
         * See {@link RecordBinder#and(LambdaSupport.WrappedFunction)}.
         */
        <T4> RecordBinderFour<R, T1, T2, T3, T4> and(LambdaSupport.WrappedFunction<R, T4> getter);

        /**
         * Represents a {@link BiConsumer}, but for three arguments.
         *
         * @param <T1> first consumer argument
         * @param <T2> second consumer argument
         * @param <T3> third consumer argument
         */
        @FunctionalInterface
        interface TriConsumer<T1, T2, T3>
        {
            /**
             * See {@link Consumer#accept(Object)}.
             */
            void accept(T1 firstArgument, T2 secondArgument, T3 thirdArgument);
        }

        /**
         * Represents a {@link BiFunction}, but for three arguments.
         *
         * @param <T1> first function argument
         * @param <T2> second function argument
         * @param <T3> third function argument
         * @param <R> function result
         */
        @FunctionalInterface
        interface TriFunction<T1, T2, T3, R>
        {
            /**
             * See {@link Function#apply(Object)}.
             */
            R apply(T1 firstArgument, T2 secondArgument, T3 thirdArgument);
        }
    }

    /**
     * Allows to bind values to {@code QuadFunction} and {@code QuadConsumer}.
     *
     * @param <R> type of the record instance
     * @param <T1> type of the first value
     * @param <T2> type of the second value
     * @param <T3> type of the third value
     * @param <T4> type of the fourth value
     * @see RecordBinderTwo
     */
    interface RecordBinderFour<R extends Record, T1, T2, T3, T4>
    {
        /**
         * See {@link RecordBinder#to(Consumer)}.
         */
        Consumer<R> to(QuadConsumer<T1, T2, T3, T4> consumer);

        /**
         * See {@link RecordBinder#toFunction(Function)}.
         */
        <F> Function<R, F> toFunction(QuadFunction<T1, T2, T3, T4, F> function);

        /**
         * Represents a {@link BiConsumer}, but for four arguments.
         *
         * @param <T1> first consumer argument
         * @param <T2> second consumer argument
         * @param <T3> third consumer argument
         * @param <T4> fourth consumer argument
         */
        @FunctionalInterface
        interface QuadConsumer<T1, T2, T3, T4>
        {
            /**
             * See {@link Consumer#accept(Object)}.
             */
            void accept(T1 firstArgument, T2 secondArgument, T3 thirdArgument, T4 fourthArgument);
        }

        /**
         * Represents a {@link BiFunction}, but for four arguments.
         *
         * @param <T1> first function argument
         * @param <T2> second function argument
         * @param <T3> third function argument
         * @param <T4> fourth function argument
         * @param <R> function result
         */
        @FunctionalInterface
        interface QuadFunction<T1, T2, T3, T4, R>
        {
            /**
             * See {@link Function#apply(Object)}.
             */
            R apply(T1 firstArgument, T2 secondArgument, T3 thirdArgument, T4 fourthArgument);
        }
    }
}
