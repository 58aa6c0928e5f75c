/*
 * Wraps a boolean record component. getBoolean unboxes get(), so the component's get operation
 * applies, while toString shows the stored flag.
 */
package org.norrania.remix.internal;

import org.norrania.remix.WrappedBoolean;

/**
 * Internal implementation of the {@code WrappedBoolean} interface.
 */
public class WrappedBooleanImpl extends WrappedImpl<Boolean> implements WrappedBoolean
{
    WrappedBooleanImpl(RecordParameter recordParameter, boolean value)
    {
        super(recordParameter, value);
    }

    @Override
    public boolean getBoolean()
    {
        return get();
    }

    @Override
    public String toString()
    {
        return "WrappedBoolean{" + value + "}";
    }
}
