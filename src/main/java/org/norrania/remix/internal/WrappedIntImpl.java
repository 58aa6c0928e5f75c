/*
 * Wraps an int record component. getInt unboxes get(), so the value passes through the get
 * operation, while toString shows the stored number.
 */
package org.norrania.remix.internal;

import org.norrania.remix.WrappedInt;

/**
 * Internal implementation of the {@code WrappedInt} interface.
 */
public class WrappedIntImpl extends WrappedImpl<Integer> implements WrappedInt
{
    WrappedIntImpl(RecordParameter recordParameter, int value)
    {
        super(recordParameter, value);
    }

    @Override
    public int getInt()
    {
        return get();
    }

    @Override
    public String toString()
    {
        return "WrappedInt{" + value + "}";
    }
}
