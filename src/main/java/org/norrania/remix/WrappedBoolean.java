package org.norrania.remix;

/**
 * Represents a boolean that wraps another value.
 */
public interface WrappedBoolean extends Wrapped<Boolean>
{
    /**
     * Returns the wrapped value.
     *
     * @return wrapped value
     */
    boolean getBoolean();
}
