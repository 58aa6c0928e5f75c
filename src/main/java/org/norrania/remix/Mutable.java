package org.norrania.remix;

/**
 * Represents a mutable value that wraps another value.
 *
 * @param <T> type of the wrapped value
 */
public interface Mutable<T> extends Wrapped<T>
{
    /**
     * Sets the wrapped value.
     *
     * @param value new wrapped value
     */
    void set(T value);
}
