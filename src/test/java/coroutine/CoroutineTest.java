package coroutine;

import static l1.a_2.COROUTINE_SUSPENDED;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CoroutineTest {
    final List<Object> seen = new ArrayList<>();
    final List<Object> done = new ArrayList<>();
    m1.b_2 kept;
    SuspendBlock saved;

    Object collect(Object value, m1.b_2 k) {
        seen.add(value);
        if (!"b".equals(value)) {
            return null;
        }
        kept = k;
        return COROUTINE_SUSPENDED;
    }

    i_2 scope() {
        i_2 scope = new i_2();
        scope.channel.addAll(List.of("a", "b", "c"));
        return scope;
    }

    @Test
    public void collectSuspendsAndResumes() {
        i_2 scope = scope();
        b_2 flow = new b_2((block, k) -> new g_2(block).a(scope, (m1.b_2) k));
        assertSame(COROUTINE_SUSPENDED, h_2.a(flow, this::collect, false, done::add));
        assertEquals(List.of("a", "b"), seen);
        kept.a(null);
        assertEquals(List.of("a", "b", "c"), seen);
        assertEquals(List.of(true), done);
    }

    @Test
    public void emptyFlowGivesBackStarted() {
        b_2 empty = new b_2((block, k) -> null);
        assertEquals(false, h_2.a(empty, this::collect, false, done::add));
        assertEquals(true, h_2.a(empty, this::collect, true, done::add));
    }

    @Test
    public void bodySuspendsAndResumes() {
        b_2 flow = new b_2((block, k) -> {
            block.resume("a", (m1.b_2) k);
            block.resume("c", (m1.b_2) k);
            kept = (m1.b_2) k;
            return COROUTINE_SUSPENDED;
        });
        assertSame(COROUTINE_SUSPENDED, h_2.a(flow, this::collect, false, done::add));
        assertEquals(List.of("a", "c"), seen);
        kept.a(null);
        assertEquals(List.of(true), done);
    }

    @Test
    public void blockUsedAfterBodyEndedThrows() {
        h_2.a(new b_2((block, k) -> saved = block), this::collect, false, done::add);
        assertThrows(IllegalStateException.class, () -> saved.resume("a", null));
        assertEquals(List.of(), seen);
    }

    @Test
    public void driverResumesItsCompletionWithTheLastValue() {
        m1.b_2 completion = new m1.b_2(done::add) {
            public Object h(Object result) {
                return result;
            }
        };
        assertSame(COROUTINE_SUSPENDED, new g_2(this::collect).a(scope(), completion));
        assertEquals(List.of("a", "b"), seen);
        kept.a(null);
        assertEquals(List.of("a", "b", "c"), seen);
        assertEquals(List.of("c"), done);
    }
}
