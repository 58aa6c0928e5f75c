/*
 * Demonstrates the library's three uses in turn. First it remixes a Person into a new record
 * through blank suppliers, copy operations and assign checks. Then it builds a Counter whose
 * MutableInt component runs the set operation on each write and the get operation on each read.
 * Last, it binds two accessors to one BiConsumer.
 */
import java.util.List;

import org.norrania.remix.MutableInt;
import org.norrania.remix.RecordBinder;
import org.norrania.remix.RecordRemixer;

/**
 * Remixes a record, reads and writes a {@code MutableInt} component through get and set operations and binds two
 * values of a record to a {@code BiConsumer}.
 */
public class RemixExample
{
    record Person(String name, int age, List<String> tags)
    {
    }

    record Counter(MutableInt count)
    {
    }

    public static void main(String[] args)
    {
        Person ann = new Person("Ann", 20, List.of("admin"));
        RecordRemixer<Person> remixer = remix ->
        {
            remix.blank(builder -> builder.set(Person::name).to(() -> "Bob"));
            remix.copy(ops -> ops.add(Person::age, age -> age + 1));
            remix.assign(ops -> ops.check(Person::age, age -> age < 100));
        };
        // Name comes from the supplier. Age is copied as 20 + 1 = 21 and passes age < 100. Tags
        // are copied as they are. The record ann itself is not changed.
        Person bob = remixer.remix(ann);
        System.out.println(ann + " -> " + bob);

        // Get and set operations see the int inside the MutableInt.
        RecordRemixer<Counter> counting = remix ->
        {
            remix.get(ops -> ops.<Integer>add(ops.all(), count -> count * 2));
            remix.set(ops -> ops.<Integer>add(ops.all(), count -> count + 1));
        };
        Counter counter = counting.remix(new Counter(null));
        // The set operation stores 20 + 1 = 21. The printed wrapper shows that stored value, while
        // getInt applies the get operation and reads 42.
        counter.count().set(20);
        System.out.println(counter.count() + " reads " + counter.count().getInt());

        // Prints "Bob is 21". Both accessors are called on bob only when accept runs.
        RecordBinder.bind(Person::name).and(Person::age)
                .to((name, age) -> System.out.println(name + " is " + age)).accept(bob);
    }
}
