package org.norrania.remix.internal;

import java.lang.reflect.Method;
import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * One component of the record being made, with the operations of its four stages.
 */
public final class RecordParameter
{
    static final int COPY = 0;
    static final int GET = 1;
    static final int ASSIGN = 2;
    static final int SET = 3;

    final int index;
    final String name;
    final Class<?> type;
    private final Method accessor;
    @SuppressWarnings("unchecked")
    private final UnaryOperator<Object>[] operations = new UnaryOperator[4];

    private RecordParameter(int index, RecordComponent component)
    {
        this.index = index;
        this.name = component.getName();
        this.type = component.getType();
        this.accessor = component.getAccessor();
        accessor.setAccessible(true);
    }

    static List<RecordParameter> of(Class<?> recordType)
    {
        RecordComponent[] components = recordType.getRecordComponents();
        List<RecordParameter> parameters = new ArrayList<>();
        for(int i = 0; i < components.length; i++)
        {
            parameters.add(new RecordParameter(i, components[i]));
        }
        return parameters;
    }

    static Object apply(UnaryOperator<Object> operation, Object value)
    {
        return operation == null ? value : operation.apply(value);
    }

    void addOperation(int stage, UnaryOperator<Object> operation)
    {
        UnaryOperator<Object> before = operations[stage];
        operations[stage] = before == null ? operation : value -> operation.apply(before.apply(value));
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
