package org.norrania.remix;

/**
 * Represents a mutable integer that wraps another value.
 */
public interface MutableInt extends WrappedInt
{
    /**
     * Sets the wrapped value.
     *
     * @param value new wrapped value
     */
    void set(int value);
}
