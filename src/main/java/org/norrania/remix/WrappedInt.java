package org.norrania.remix;

/**
 * Represents an integer that wraps another value.
 */
public interface WrappedInt extends Wrapped<Integer>
{
    /**
     * Returns the wrapped value.
     *
     * @return wrapped value
     */
    int getInt();
}
