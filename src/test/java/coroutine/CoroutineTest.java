package coroutine;

import static kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.*;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.junit.Test;

public class CoroutineTest implements Continuation<Object> {
    final List<Object> seen = new ArrayList<>();
    final List<Object> done = new ArrayList<>();
    ContinuationImpl kept;
    SuspendBlock saved;

    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    public void resumeWith(Object result) {
        done.add(result);
    }

    Object collect(Object value, ContinuationImpl k) {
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
        b_2 flow = new b_2((block, k) -> new g_2(block).a(scope, (ContinuationImpl) k));
        assertSame(COROUTINE_SUSPENDED, h_2.a(flow, this::collect, false, this));
        assertEquals(List.of("a", "b"), seen);
        kept.resumeWith(null);
        assertEquals(List.of("a", "b", "c"), seen);
        assertEquals(List.of(true), done);
    }

    @Test
    public void bodyGivesBackStartedAtOnceOrOnResume() {
        assertEquals(false, h_2.a(new b_2((block, k) -> null), this::collect, false, this));
        b_2 flow = new b_2((block, k) -> {
            kept = (ContinuationImpl) k;
            return COROUTINE_SUSPENDED;
        });
        assertSame(COROUTINE_SUSPENDED, h_2.a(flow, this::collect, false, this));
        kept.resumeWith(null);
        assertEquals(List.of(false), done);
    }

    @Test
    public void blockUsedAfterBodyEndedThrows() {
        h_2.a(new b_2((block, k) -> saved = block), this::collect, false, this);
        assertThrows(IllegalStateException.class, () -> saved.resume("a", null));
    }

    @Test
    public void driverResumesItsCompletionWithTheLastValue() {
        ContinuationImpl caller = new ContinuationImpl(this) {
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        assertSame(COROUTINE_SUSPENDED, new g_2(this::collect).a(scope(), caller));
        kept.resumeWith(null);
        assertEquals(List.of("c"), done);
    }
}
