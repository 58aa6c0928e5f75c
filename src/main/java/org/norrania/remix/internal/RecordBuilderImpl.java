/*
 * Collects one supplier per record component, indexed like the component list, and builds a record
 * from those suppliers alone. Components without a supplier get their type's default, and copy and
 * assign operations are not applied here. set finds the component either by accessor name or by
 * comparing values read from the template record.
 */
package org.norrania.remix.internal;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

import org.norrania.remix.LambdaSupport;
import org.norrania.remix.RecordBuilder;

/**
 * Internal implementation of the {@code RecordBuilder} interface.
 */
public final class RecordBuilderImpl<R extends Record> implements RecordBuilder<R>
{
    private final R record;
    private final List<RecordParameter> parameters;
    private final Supplier<?>[] suppliers;

    RecordBuilderImpl(R record, List<RecordParameter> parameters, Supplier<?>[] suppliers)
    {
        this.record = record;
        this.parameters = parameters;
        this.suppliers = suppliers;
    }

    @Override
    public <T extends R> T build()
    {
        Object[] values = new Object[parameters.size()];
        for(RecordParameter parameter : parameters)
        {
            Supplier<?> supplier = suppliers[parameter.index];
            // A one-element array holds the type's default: null, 0 or false.
            values[parameter.index] = supplier != null
                    ? supplier.get()
                    : Array.get(Array.newInstance(parameter.type, 1), 0);
        }
        return RecordParameter.newRecord(record.getClass(), parameters, values);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends R> RecordBlankImpl<T> blank()
    {
        // Clones the suppliers so the blank keeps the entries of this moment even if set is called
        // again later.
        return new RecordBlankImpl<>((T) record, parameters, suppliers.clone());
    }

    @Override
    public <T> ComponentContext<R, T> set(Function<R, T> getter)
    {
        T value = getter.apply(record);
        // Matches by value: the getter's result is compared with every component of the template,
        // and exactly one must be equal. On Person("Ann", 20, []) a getter giving 20 finds age. On
        // Person(null, 1, null) a getter giving null matches both name and tags, so it is refused.
        return to(RecordParameter.findOne(parameters, parameter -> Objects.equals(parameter.read(record), value)));
    }

    @Override
    public <T> ComponentContext<R, T> set(LambdaSupport.WrappedFunction<R, T> getter)
    {
        return to(RecordParameter.find(parameters, getter));
    }

    private <T> ComponentContext<R, T> to(List<RecordParameter> found)
    {
        return value ->
        {
            // Writes into this builder's own array, which RecordRemixImpl snapshots through
            // blank(). Returning this lets a chain end in build().
            found.forEach(parameter -> suppliers[parameter.index] = value);
            return this;
        };
    }
}
