/*
 * Exercises RecordRemixer end to end. It covers how blank suppliers, copy operations and assign
 * checks combine, how check failures and constructor exceptions reach the caller, and how getters
 * that name no single component are refused. It also covers how a builder falls back to defaults,
 * and how wrapper components run get and set operations and stay independent when remixed again.
 */
package org.norrania.remix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class RecordRemixerTest
{
    record Person(String name, int age, List<String> tags)
    {
    }

    record Positive(int value)
    {
        Positive
        {
            if(value < 0)
            {
                throw new IllegalStateException("negative");
            }
        }
    }

    record Counter(MutableInt count, MutableBoolean flag, Mutable<String> label)
    {
    }

    // Get and set operations see the wrapped value, not the wrapper that the accessor returns.
    @SuppressWarnings("unchecked")
    static <T> LambdaSupport.WrappedFunction<Counter, T> held(
            LambdaSupport.WrappedFunction<Counter, ? extends Wrapped<T>> getter)
    {
        // Only the static type changes. The same accessor reference is passed on, so find still
        // reads the component name from it.
        return (LambdaSupport.WrappedFunction<Counter, T>) getter;
    }

    @Test
    void remixBuildsNewRecordFromBlankCopyAndAssign()
    {
        Person old = new Person("Ann", 20, List.of("a"));
        RecordRemixer<Person> remixer = remix ->
        {
            remix.blank(builder -> builder.set(Person::name).to(() -> "Bob"));
            remix.copy(ops -> ops.add(Person::age, age -> age * 2).add(Person::age, age -> age + 1));
            remix.assign(ops -> ops.notNull(ops.all()).check(Person::age, age -> age > 40));
        };

        // Name is supplied as "Bob". Age is copied as 20 * 2 = 40, then 40 + 1 = 41. notNull
        // passes every component, and 41 > 40 passes the check.
        assertEquals(new Person("Bob", 41, List.of("a")), remixer.remix(old));
        assertEquals(new Person("Ann", 20, List.of("a")), old);
    }

    @Test
    void failedChecksAndConstructorErrorsReachTheCaller()
    {
        RecordRemixer<Person> notNull = remix -> remix.copy(ops -> ops.notNull(ops.all()));
        RecordRemixer<Person> check = remix -> remix.assign(ops -> ops.check(Person::age, age -> age > 40));
        RecordRemixer<Positive> negative = remix -> remix.copy(ops -> ops.add(Positive::value, value -> -value));

        // notNull at the copy stage rejects the null name with "name is null". The check turns
        // down age 20 with a message naming age. Negating 1 gives -1, and Positive's constructor
        // throws "negative", which arrives unwrapped.
        assertTrue(assertThrows(NullPointerException.class, () -> notNull.remix(new Person(null, 1, List.of())))
                .getMessage().contains("name"));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> check.remix(new Person("Ann", 20, List.of())))
                .getMessage().contains("age"));
        assertEquals("negative", assertThrows(IllegalStateException.class, () -> negative.remix(new Positive(1)))
                .getMessage());
    }

    @Test
    void gettersThatFindNoSingleComponentAreRefused()
    {
        Function<Person, Object> alwaysNull = person -> null;
        RecordRemixer<Person> lambda = remix -> remix.blank(builder -> builder.set(person -> person.name()));
        RecordRemixer<Person> byValue = remix -> remix.blank(builder -> builder.set(alwaysNull));

        // A lambda body is not an accessor reference, so find matches no component. The by-value
        // getter returns null, which on Person(null, 1, null) equals both name and tags.
        assertThrows(IllegalArgumentException.class, () -> lambda.remix(new Person("Ann", 1, null)));
        assertThrows(IllegalArgumentException.class, () -> byValue.remix(new Person(null, 1, null)));
    }

    @Test
    void builderBuildsRecordFromSuppliersAndDefaults()
    {
        Function<Person, Integer> age = Person::age;
        List<Person> built = new ArrayList<>();
        RecordRemixer<Person> remixer = remix ->
        {
            remix.copy(ops -> ops.add(Person::name, name -> "copied"));
            remix.blank(builder -> built.add(builder.set(age).to(() -> 7).build()));
        };

        // The builder builds only from suppliers and defaults, so the copy operation on name is
        // not used: the age supplier gives 7, while name and tags take the default null.
        remixer.remix(new Person("Ann", 20, List.of()));

        assertEquals(List.of(new Person(null, 7, null)), built);
    }

    @Test
    void wrapperComponentsReadAndWriteThroughGetAndSetStages()
    {
        RecordRemixer<Counter> remixer = remix ->
        {
            remix.get(ops -> ops.add(held(Counter::count), count -> count * 2));
            remix.set(ops -> ops.check(held(Counter::count), count -> count >= 0)
                    .add(held(Counter::count), count -> count + 1)
                    .add(held(Counter::flag), flag -> !flag).add(held(Counter::label), String::trim));
        };
        // Null wrapper components come back as fresh wrappers holding 0, false and null.
        Counter counter = remixer.remix(new Counter(null, null, null));

        // The set operations store 4 + 1 = 5, !false = true and "x". The call set(-1) fails the
        // check and leaves 5 in place.
        counter.count().set(4);
        counter.flag().set(false);
        counter.label().set(" x ");
        assertThrows(IllegalArgumentException.class, () -> counter.count().set(-1));

        assertEquals("MutableInt{5}", counter.count().toString());
        // The stored 5 passes through the get operation: 5 * 2 = 10.
        assertEquals(10, counter.count().getInt());
        assertTrue(counter.flag().getBoolean());
        assertEquals("x", counter.label().get());
        // An empty remix re-wraps count with the old wrapper's get(), 10, and attaches no
        // operations. Setting the old counter to 0 afterwards leaves next at 10.
        Counter next = ((RecordRemixer<Counter>) remix -> { }).remix(counter);
        counter.count().set(0);
        assertEquals(10, next.count().getInt());
    }
}
