package org.norrania.remix;

import org.norrania.remix.internal.RecordRemixImpl;

/**
 * A functional interface for creating records based on a previous record instance.
 *
 * @see RecordRemix
 */
@FunctionalInterface
public interface RecordRemixer<R extends Record>
{
    /**
     * Uses the provided {@code RecordRemix} instance to create a new record instance.
     *
     * @param remix provides methods to build a new record instance based on the old one
     */
    void create(RecordRemix<R> remix);

    /**
     * Creates a new record instance based on the given one, as configured by {@code create}.
     *
     * @param record the old record instance, which stays unchanged
     * @return the new record instance
     */
    default R remix(R record)
    {
        RecordRemixImpl<R> remix = new RecordRemixImpl<>(record);
        create(remix);
        return remix.build();
    }
}
