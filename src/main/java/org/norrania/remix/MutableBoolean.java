package org.norrania.remix;

/**
 * Represents a mutable boolean that wraps another value.
 */
public interface MutableBoolean extends WrappedBoolean
{
    /**
     * Sets the wrapped value.
     *
     * @param value new wrapped value
     */
    void set(boolean value);
}
