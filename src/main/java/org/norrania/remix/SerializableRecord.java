package org.norrania.remix;

import java.io.Serializable;

/**
 * Marks a record as serializable.
 */
public interface SerializableRecord extends Serializable
{
    /**
     * Returns an instance of a serialization proxy used
     * by the {@link Serializable} interface.
     *
     * @return replacement object for serialization
     * @see Serializable
     */
    Object writeReplace();
}
