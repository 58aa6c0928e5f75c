package org.norrania.remix;

import java.util.function.Consumer;

/**
 * Provides functionality for transforming records. The operation is similar to a builder but has operations separated
 * into logical units.
 *
 * @param <R> record type
 */
public interface RecordRemix<R extends Record>
{
    /**
     * Configures a blank record using the given builder configuration.
     *
     * @param config builder configuration
     */
    void blank(Consumer<RecordBuilder<R>> config);

    /**
     * Each of these four stages takes its own operations configuration, so copy, get, assign and
     * set steps stay separate.
     */
    void copy(Consumer<RecordOperations<R>> config);

    void get(Consumer<RecordOperations<R>> config);

    void assign(Consumer<RecordOperations<R>> config);

    void set(Consumer<RecordOperations<R>> config);
}
