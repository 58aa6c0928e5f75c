package org.norrania.remix;

import java.util.function.Supplier;

import org.norrania.remix.internal.RecordParameter;

/**
 * Represents a blank record builder.
 *
 * @param <R> record type
 */
public abstract class RecordBlank<R extends Record>
{
    /**
     * Protected, so only subclasses and classes in this package can get the builder.
     */
    protected abstract RecordBuilder<R> builder();

    protected abstract <T> Supplier<T> getValue(RecordParameter recordParameter);
}
