/*
 * Adds writing to the wrapper of a Mutable record component. set passes the new value through the
 * component's set operation before storing it, and the inherited get applies the get operation on
 * each read.
 */
package org.norrania.remix.internal;

import org.norrania.remix.Mutable;

/**
 * Internal implementation of the {@code Mutable} interface.
 */
public final class MutableImpl<T> extends WrappedImpl<T> implements Mutable<T>
{
    MutableImpl(RecordParameter recordParameter, T value)
    {
        super(recordParameter, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void set(T value)
    {
        // Assigned only after the set operation returns, so an exception thrown there leaves the old value.
        this.value = (T) RecordParameter.apply(getRecordParameter().getSetOperation(), value);
    }

    @Override
    public String toString()
    {
        // Shows the stored value as set left it, without the get operation.
        return "Mutable{" + value + "}";
    }
}
