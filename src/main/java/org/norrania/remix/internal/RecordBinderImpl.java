/*
 * Turns one to four record getters into a Consumer or Function over the record. Each and call
 * returns a new immutable level that holds the getters so far plus the new one. to or toFunction
 * returns a lambda that calls every getter, first to last, on whatever record it is later given.
 * Nothing is read at bind time, so one bound consumer can serve any number of records. Four has no
 * and method, so four getters is the limit.
 */
package org.norrania.remix.internal;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.norrania.remix.LambdaSupport;
import org.norrania.remix.RecordBinder;

/**
 * Internal implementation of the {@code RecordBinder} interface, with the further levels as nested records.
 */
public record RecordBinderImpl<R extends Record, T1>(Function<R, T1> first) implements RecordBinder<R, T1>
{
    @Override
    public Consumer<R> to(Consumer<T1> consumer)
    {
        // The getter runs at every accept, so each record is read afresh. With Point::name and
        // names::add, two points named a and b add "a" and then "b".
        return record -> consumer.accept(first.apply(record));
    }

    @Override
    public <F> Function<R, F> toFunction(Function<T1, F> function)
    {
        return record -> function.apply(first.apply(record));
    }

    @Override
    public <T2> RecordBinderTwo<R, T1, T2> and(Function<R, T2> getter)
    {
        return new Two<>(first, getter);
    }

    @Override
    public <T2> RecordBinderTwo<R, T1, T2> and(LambdaSupport.WrappedFunction<R, T2> getter)
    {
        // This overload only casts to the Function overload. The getter is then called like any
        // function, and no component name is looked up from it.
        return and((Function<R, T2>) getter);
    }

    record Two<R extends Record, T1, T2>(Function<R, T1> first, Function<R, T2> second)
            implements RecordBinderTwo<R, T1, T2>
    {
        @Override
        public Consumer<R> to(BiConsumer<T1, T2> consumer)
        {
            // Java evaluates arguments left to right, so on each record first is called before
            // second.
            return record -> consumer.accept(first.apply(record), second.apply(record));
        }

        @Override
        public <F> Function<R, F> toFunction(BiFunction<T1, T2, F> function)
        {
            return record -> function.apply(first.apply(record), second.apply(record));
        }

        @Override
        public <T3> RecordBinderThree<R, T1, T2, T3> and(Function<R, T3> getter)
        {
            return new Three<>(first, second, getter);
        }

        @Override
        public <T3> RecordBinderThree<R, T1, T2, T3> and(LambdaSupport.WrappedFunction<R, T3> getter)
        {
            return and((Function<R, T3>) getter);
        }
    }

    record Three<R extends Record, T1, T2, T3>(Function<R, T1> first, Function<R, T2> second, Function<R, T3> third)
            implements RecordBinderThree<R, T1, T2, T3>
    {
        @Override
        public Consumer<R> to(TriConsumer<T1, T2, T3> consumer)
        {
            return record -> consumer.accept(first.apply(record), second.apply(record), third.apply(record));
        }

        @Override
        public <F> Function<R, F> toFunction(TriFunction<T1, T2, T3, F> function)
        {
            return record -> function.apply(first.apply(record), second.apply(record), third.apply(record));
        }

        @Override
        public <T4> RecordBinderFour<R, T1, T2, T3, T4> and(Function<R, T4> getter)
        {
            return new Four<>(first, second, third, getter);
        }

        @Override
        public <T4> RecordBinderFour<R, T1, T2, T3, T4> and(LambdaSupport.WrappedFunction<R, T4> getter)
        {
            return and((Function<R, T4>) getter);
        }
    }

    record Four<R extends Record, T1, T2, T3, T4>(Function<R, T1> first, Function<R, T2> second,
            Function<R, T3> third, Function<R, T4> fourth) implements RecordBinderFour<R, T1, T2, T3, T4>
    {
        @Override
        public Consumer<R> to(QuadConsumer<T1, T2, T3, T4> consumer)
        {
            return record -> consumer.accept(first.apply(record), second.apply(record), third.apply(record),
                    fourth.apply(record));
        }

        @Override
        public <F> Function<R, F> toFunction(QuadFunction<T1, T2, T3, T4, F> function)
        {
            return record -> function.apply(first.apply(record), second.apply(record), third.apply(record),
                    fourth.apply(record));
        }
    }
}
