package org.norrania.remix;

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
}
