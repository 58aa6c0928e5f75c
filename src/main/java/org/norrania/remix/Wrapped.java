package org.norrania.remix;

/**
 * Represents an object that wraps another value.
 *
 * @param <T> wrapped value's type
 */
public interface Wrapped<T>
{
    /**
     * Returns the wrapped value.
     *
     * @return wrapped value
     */
    T get();
}
