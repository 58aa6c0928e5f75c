package org.norrania.remix.internal;

import java.util.function.UnaryOperator;

import org.norrania.remix.MutableBoolean;

/**
 * Internal implementation of the {@code MutableBoolean} interface.
 */
public final class MutableBooleanImpl extends WrappedBooleanImpl implements MutableBoolean
{
    MutableBooleanImpl(RecordParameter recordParameter, boolean value)
    {
        super(recordParameter, value);
    }

    @Override
    public void set(boolean value)
    {
        // The set operation runs first on the boxed value. If it throws, the old value stays;
        // otherwise its result is stored.
        UnaryOperator<Object> setOperation = getRecordParameter().getSetOperation();
        if(setOperation != null)
        {
            value = (Boolean) setOperation.apply(value);
        }
        this.value = value;
    }

    @Override
    public String toString()
    {
        return "MutableBoolean{" + value + "}";
    }
}
