/*
 * Holds a mutable int tied to a record parameter; set passes each new value through that
 * parameter's set operation, when one exists, and stores the result.
 */
package org.norrania.remix.internal;

import java.util.function.UnaryOperator;

import org.norrania.remix.MutableInt;

/**
 * Internal implementation of the {@code MutableInt} interface.
 */
public final class MutableIntImpl extends WrappedIntImpl implements MutableInt
{
    MutableIntImpl(RecordParameter recordParameter, int value)
    {
        super(recordParameter, value);
    }

    @Override
    public void set(int value)
    {
        UnaryOperator<Object> setOperation = getRecordParameter().getSetOperation();
        if(setOperation != null)
        {
            // A null or non-Integer result throws here, so the old value stays.
            value = (Integer) setOperation.apply(value);
        }
        this.value = value;
    }

    @Override
    public String toString()
    {
        return "MutableInt{" + value + "}";
    }
}
