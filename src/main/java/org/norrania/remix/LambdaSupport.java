/*
 * Declares the getter type that RecordParameter.find can take apart. Because it is Serializable, a
 * method reference of this type carries a writeReplace method, and the referenced accessor's name
 * is read from it. The private constructor keeps the class from being instantiated.
 */
package org.norrania.remix;

import java.io.Serializable;
import java.util.function.Function;

/**
 * Provides the predefined getters that name record components.
 */
public final class LambdaSupport
{
    private LambdaSupport()
    {
    }

    /**
     * Represents a getter given as a method reference to a record accessor, such as {@code Person::name}.
     * The record component is found by the accessor's name; a lambda that is not such a reference names no component.
     *
     * @param <R> record type
     * @param <T> component type
     */
    @FunctionalInterface
    public interface WrappedFunction<R, T> extends Function<R, T>, Serializable
    {
    }
}
