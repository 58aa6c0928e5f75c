/*
 * Base wrapper tied to one record parameter. The value is stored raw, and get applies that
 * parameter's get operation on every read without storing the result.
 */
package org.norrania.remix.internal;

import org.norrania.remix.Wrapped;

/**
 * Internal implementation of the {@code Wrapped} interface.
 */
public class WrappedImpl<T> implements Wrapped<T>
{
    private final RecordParameter recordParameter;
    /**
     * Package-visible so MutableImpl can store into it and toString can print the raw value rather
     * than what get returns.
     */
    T value;

    WrappedImpl(RecordParameter recordParameter, T value)
    {
        this.recordParameter = recordParameter;
        this.value = value;
    }

    RecordParameter getRecordParameter()
    {
        return recordParameter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get()
    {
        return (T) RecordParameter.apply(recordParameter.getGetOperation(), value);
    }

    @Override
    public String toString()
    {
        return "Wrapped{" + value + "}";
    }
}
