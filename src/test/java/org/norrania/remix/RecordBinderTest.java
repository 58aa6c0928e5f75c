/*
 * Checks that bound consumers and functions read each record at call time, and that a plain
 * function mixes with accessor references in one binding.
 */
package org.norrania.remix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class RecordBinderTest
{
    record Point(int x, int y, String name, boolean shown)
    {
    }

    @Test
    void boundConsumersAndFunctionsReadTheRecordTheyAreGiven()
    {
        Function<Point, Integer> y = point -> point.y();
        List<String> names = new ArrayList<>();
        Consumer<Point> consumer = RecordBinder.bind(Point::name).to(names::add);
        // For Point(1, 2, "p", true) the function joins "p" + 1 + "," + 2 + true, giving
        // "p1,2true". For Point(3, 4, "q", false) it gives "q3,4false".
        Function<Point, String> function = RecordBinder.bind(Point::x).and(y).and(Point::name).and(Point::shown)
                .toFunction((x, yValue, name, shown) -> name + x + "," + yValue + shown);

        consumer.accept(new Point(1, 2, "a", true));
        consumer.accept(new Point(1, 2, "b", true));

        assertEquals(List.of("a", "b"), names);
        assertEquals("p1,2true", function.apply(new Point(1, 2, "p", true)));
        assertEquals("q3,4false", function.apply(new Point(3, 4, "q", false)));
    }
}
