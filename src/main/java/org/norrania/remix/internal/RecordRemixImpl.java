/*
 * Collects a remix configuration and builds the new record from it. Each stage method runs its
 * configuration at once, storing operations on this instance's own RecordParameter list, and blank
 * hands out the one shared builder. build must therefore come after the configuration calls. The
 * order of calls across stages does not matter, but within one stage operations compose in call
 * order.
 */
package org.norrania.remix.internal;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.norrania.remix.RecordBuilder;
import org.norrania.remix.RecordOperations;
import org.norrania.remix.RecordRemix;

/**
 * Internal implementation of the {@code RecordRemix} interface.
 */
public final class RecordRemixImpl<R extends Record> implements RecordRemix<R>
{
    private final R record;
    private final List<RecordParameter> parameters;
    private final RecordBuilderImpl<R> builder;

    public RecordRemixImpl(R record)
    {
        this.record = record;
        // A fresh parameter list per instance keeps operations added here apart from every other
        // remix.
        this.parameters = RecordParameter.of(record.getClass());
        this.builder = new RecordBuilderImpl<>(record, parameters, new Supplier<?>[parameters.size()]);
    }

    @Override
    public void blank(Consumer<RecordBuilder<R>> config)
    {
        config.accept(builder);
    }

    @Override
    public void copy(Consumer<RecordOperations<R>> config)
    {
        config.accept(new RecordOperationsImpl<>(parameters, RecordParameter.COPY));
    }

    @Override
    public void get(Consumer<RecordOperations<R>> config)
    {
        config.accept(new RecordOperationsImpl<>(parameters, RecordParameter.GET));
    }

    @Override
    public void assign(Consumer<RecordOperations<R>> config)
    {
        config.accept(new RecordOperationsImpl<>(parameters, RecordParameter.ASSIGN));
    }

    @Override
    public void set(Consumer<RecordOperations<R>> config)
    {
        config.accept(new RecordOperationsImpl<>(parameters, RecordParameter.SET));
    }

    public R build()
    {
        // Snapshots the suppliers, so build reads one fixed set.
        RecordBlankImpl<R> blank = builder.blank();
        Object[] values = new Object[parameters.size()];
        for(RecordParameter parameter : parameters)
        {
            Supplier<?> supplier = blank.getValue(parameter);
            // A supplier replaces the copied value entirely, so copy operations never see a
            // supplied component. With name supplied as "Bob", the old "Ann" is never read.
            Object value = supplier != null
                    ? supplier.get()
                    : RecordParameter.apply(parameter.getCopyOperation(), parameter.read(record));
            // Assign runs on supplied and copied values alike, so its checks cover every
            // component.
            values[parameter.index] = RecordParameter.apply(parameter.getAssignOperation(), value);
        }
        return RecordParameter.newRecord(record.getClass(), parameters, values);
    }
}
