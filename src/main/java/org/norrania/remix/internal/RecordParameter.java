/*
 * Describes one component of a record type and carries the operations set for it in four stages:
 * copy, get, assign and set. Each stage keeps one composed UnaryOperator. Lists made by of follow
 * component declaration order, which is also the canonical constructor's order, so index ties
 * value arrays, supplier arrays and constructor arguments together. newRecord wraps wrapper-typed
 * values in fresh wrappers bound to their parameter, then calls the constructor. Reflective
 * failures are turned back into the exception the record code threw.
 */
package org.norrania.remix.internal;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.RecordComponent;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.IntStream;

import org.norrania.remix.LambdaSupport;
import org.norrania.remix.Mutable;
import org.norrania.remix.MutableBoolean;
import org.norrania.remix.MutableInt;
import org.norrania.remix.Wrapped;
import org.norrania.remix.WrappedBoolean;
import org.norrania.remix.WrappedInt;

/**
 * One component of the record being made, with the operations of its four stages.
 */
public final class RecordParameter
{
    /**
     * The stage numbers double as indexes into operations.
     */
    static final int COPY = 0;
    static final int GET = 1;
    static final int ASSIGN = 2;
    static final int SET = 3;

    /**
     * A sentinel compared by identity in find. Its body is never used to select components.
     */
    static final LambdaSupport.WrappedFunction<?, ?> ALL = record -> null;

    final int index;
    final String name;
    final Class<?> type;
    private final Method accessor;
    /**
     * One slot per stage. A null slot means no operation, which apply treats as the identity.
     */
    @SuppressWarnings("unchecked")
    private final UnaryOperator<Object>[] operations = new UnaryOperator[4];

    private RecordParameter(int index, RecordComponent component)
    {
        this.index = index;
        this.name = component.getName();
        this.type = component.getType();
        this.accessor = component.getAccessor();
        // Lets the accessor be invoked even when the record type is not public.
        accessor.setAccessible(true);
    }

    static List<RecordParameter> of(Class<?> recordType)
    {
        RecordComponent[] components = recordType.getRecordComponents();
        return IntStream.range(0, components.length).mapToObj(i -> new RecordParameter(i, components[i])).toList();
    }

    static List<RecordParameter> find(List<RecordParameter> parameters, LambdaSupport.WrappedFunction<?, ?> getter)
    {
        if(getter == ALL)
        {
            return parameters;
        }
        try
        {
            // A serializable lambda has a private writeReplace that returns a SerializedLambda.
            // For a reference like Person::name, its implementation method name is the accessor's
            // name. A lambda body such as person -> person.name() has its own implementation
            // method and matches no component.
            Method writeReplace = getter.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            String name = ((SerializedLambda) writeReplace.invoke(getter)).getImplMethodName();
            return findOne(parameters, parameter -> parameter.name.equals(name));
        }
        catch(ReflectiveOperationException e)
        {
            // A getter with no writeReplace, or one that cannot be invoked, is refused the same
            // way as one that names no component.
            return findOne(parameters, parameter -> false);
        }
    }

    static List<RecordParameter> findOne(List<RecordParameter> parameters, Predicate<RecordParameter> filter)
    {
        List<RecordParameter> found = parameters.stream().filter(filter).toList();
        // Zero matches and several matches both throw, so callers always receive a one-element
        // list.
        if(found.size() != 1)
        {
            throw new IllegalArgumentException("The getter finds " + found.size() + " record components, not one");
        }
        return found;
    }

    static Object apply(UnaryOperator<Object> operation, Object value)
    {
        return operation == null ? value : operation.apply(value);
    }

    static <R> R newRecord(Class<?> recordType, List<RecordParameter> parameters, Object[] values)
    {
        Class<?>[] types = new Class<?>[values.length];
        for(RecordParameter parameter : parameters)
        {
            types[parameter.index] = parameter.type;
            // values is rewritten in place, so the caller's array ends up holding the new
            // wrappers.
            values[parameter.index] = parameter.wrap(values[parameter.index]);
        }
        try
        {
            // The types array selects the canonical constructor, whose parameters follow component
            // order. A compact constructor, such as Positive's, still runs and may throw.
            Constructor<?> constructor = recordType.getDeclaredConstructor(types);
            constructor.setAccessible(true);
            @SuppressWarnings("unchecked")
            R record = (R) constructor.newInstance(values);
            return record;
        }
        catch(ReflectiveOperationException e)
        {
            throw unwrap(e);
        }
    }

    private static RuntimeException unwrap(ReflectiveOperationException e)
    {
        // Constructor and accessor exceptions arrive wrapped in InvocationTargetException. Errors
        // are rethrown directly, runtime exceptions come back as they are, and only checked causes
        // are wrapped in IllegalStateException. Returning the exception lets callers write throw
        // unwrap(e).
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        if(cause instanceof Error error)
        {
            throw error;
        }
        return cause instanceof RuntimeException runtime ? runtime : new IllegalStateException(cause);
    }

    Object read(Record record)
    {
        try
        {
            return accessor.invoke(record);
        }
        catch(ReflectiveOperationException e)
        {
            throw unwrap(e);
        }
    }

    void addOperation(int stage, UnaryOperator<Object> operation)
    {
        UnaryOperator<Object> before = operations[stage];
        // A later operation runs on the result of the earlier ones: add(age * 2) followed by
        // add(age + 1) turns 20 into 41.
        operations[stage] = before == null ? operation : value -> operation.apply(before.apply(value));
    }

    // A wrapper-typed component gets a new wrapper bound to this parameter, holding get() of the value.
    private Object wrap(Object value)
    {
        // held is the old wrapper's get(), so the get operation of the old record's parameter runs
        // once and its result becomes the new stored value. Types that are not wrappers fall
        // through unchanged.
        Object held = value == null || !Wrapped.class.isAssignableFrom(type) ? null : ((Wrapped<?>) value).get();
        if(type == Wrapped.class || type == Mutable.class)
        {
            return type == Wrapped.class ? new WrappedImpl<>(this, held) : new MutableImpl<>(this, held);
        }
        if(type == WrappedInt.class || type == MutableInt.class)
        {
            // A null component becomes 0 here and false below, matching the primitive defaults.
            int number = held == null ? 0 : (Integer) held;
            return type == WrappedInt.class ? new WrappedIntImpl(this, number) : new MutableIntImpl(this, number);
        }
        if(type == WrappedBoolean.class || type == MutableBoolean.class)
        {
            boolean flag = held != null && (Boolean) held;
            return type == WrappedBoolean.class ? new WrappedBooleanImpl(this, flag) : new MutableBooleanImpl(this, flag);
        }
        return value;
    }

    public UnaryOperator<Object> getCopyOperation()
    {
        return operations[COPY];
    }

    public UnaryOperator<Object> getGetOperation()
    {
        return operations[GET];
    }

    public UnaryOperator<Object> getAssignOperation()
    {
        return operations[ASSIGN];
    }

    public UnaryOperator<Object> getSetOperation()
    {
        return operations[SET];
    }
}
