/*
 * Registers operations for one stage, fixed at construction, on the record parameters that a
 * getter names. Every method resolves the getter with RecordParameter.find, makes one
 * UnaryOperator per parameter found, appends it to that parameter's chain for the stage, and
 * returns this for chaining. The operations take effect only when values later pass through that
 * stage.
 */
package org.norrania.remix.internal;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import org.norrania.remix.LambdaSupport;
import org.norrania.remix.RecordOperations;

/**
 * Internal implementation of the {@code RecordOperations} interface, adding to one stage.
 */
public final class RecordOperationsImpl<R extends Record> implements RecordOperations<R>
{
    private final List<RecordParameter> parameters;
    private final int stage;

    RecordOperationsImpl(List<RecordParameter> parameters, int stage)
    {
        this.parameters = parameters;
        this.stage = stage;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RecordOperations<R> add(LambdaSupport.WrappedFunction<R, T> getter, UnaryOperator<T> operation)
    {
        return addEach(getter, parameter -> (UnaryOperator<Object>) operation);
    }

    @Override
    public <T> RecordOperations<R> notNull(LambdaSupport.WrappedFunction<R, T> getter)
    {
        // The message starts with the component name, so a null name reports "name is null".
        return addEach(getter, parameter -> value -> Objects.requireNonNull(value, parameter.name + " is null"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RecordOperations<R> check(LambdaSupport.WrappedFunction<R, T> getter, Predicate<T> predicate)
    {
        return addEach(getter, parameter -> value ->
        {
            // A passing value is returned unchanged. With age > 40, the value 41 passes, while 20
            // throws an IllegalArgumentException that names age and the value.
            if(!predicate.test((T) value))
            {
                throw new IllegalArgumentException(parameter.name + " fails its check: " + value);
            }
            return value;
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> LambdaSupport.WrappedFunction<R, T> all()
    {
        // Returns the shared sentinel that find recognises by identity and expands to every
        // component.
        return (LambdaSupport.WrappedFunction<R, T>) RecordParameter.ALL;
    }

    private RecordOperations<R> addEach(LambdaSupport.WrappedFunction<R, ?> getter,
            Function<RecordParameter, UnaryOperator<Object>> operation)
    {
        // A getter that cannot be resolved throws inside find, before any operation is added.
        for(RecordParameter parameter : RecordParameter.find(parameters, getter))
        {
            parameter.addOperation(stage, operation.apply(parameter));
        }
        return this;
    }
}
