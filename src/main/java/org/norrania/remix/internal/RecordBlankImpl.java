/*
 * Freezes a builder's suppliers as they stood when blank() was called. The array it receives is
 * already a copy, and getValue reads that snapshot by component index. builder() hands out a new
 * builder over a further copy, so later set calls on either side never change the snapshot.
 */
package org.norrania.remix.internal;

import java.util.List;
import java.util.function.Supplier;

import org.norrania.remix.RecordBlank;
import org.norrania.remix.RecordBuilder;

/**
 * Internal implementation of the {@code RecordBlank} class: the suppliers of a builder at one moment.
 */
public final class RecordBlankImpl<R extends Record> extends RecordBlank<R>
{
    private final R record;
    private final List<RecordParameter> parameters;
    private final Supplier<?>[] suppliers;

    RecordBlankImpl(R record, List<RecordParameter> parameters, Supplier<?>[] suppliers)
    {
        this.record = record;
        this.parameters = parameters;
        this.suppliers = suppliers;
    }

    @Override
    protected RecordBuilder<R> builder()
    {
        return new RecordBuilderImpl<>(record, parameters, suppliers.clone());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T> Supplier<T> getValue(RecordParameter recordParameter)
    {
        // A null entry means no supplier was set for that component.
        return (Supplier<T>) suppliers[recordParameter.index];
    }
}
