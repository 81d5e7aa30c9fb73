/*
 * Tests the collect, flow body and driver chain, with the test class acting as the outer
 * completion that records finished results in done. Its collect method records each value and
 * suspends on "b", keeping the continuation so a test can resume it.
 */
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
    /**
     * Set when collect or a body suspends; resuming it drives the remaining work.
     */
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

    Scope scope() {
        Scope scope = new Scope();
        scope.channel.addAll(List.of("a", "b", "c"));
        return scope;
    }

    @Test
    public void collectSuspendsAndResumes() {
        Scope scope = scope();
        BodyFlow flow =
                new BodyFlow((block, k) -> new Driver(block).drive(scope, (ContinuationImpl) k));
        // The driver suspends on "b", so collect returns the marker after seeing only a and b.
        assertSame(COROUTINE_SUSPENDED, Collect.collect(flow, this::collect, false, this));
        assertEquals(List.of("a", "b"), seen);
        kept.resumeWith(null);
        assertEquals(List.of("a", "b", "c"), seen);
        // The resumed drive hands on "c", and the flag set on the first value reaches the
        // completion as true.
        assertEquals(List.of(true), done);
    }

    @Test
    public void bodyGivesBackStartedAtOnceOrOnResume() {
        BodyFlow empty = new BodyFlow((block, k) -> null);
        assertEquals(false, Collect.collect(empty, this::collect, false, this));
        BodyFlow flow = new BodyFlow((block, k) -> {
            kept = (ContinuationImpl) k;
            return COROUTINE_SUSPENDED;
        });
        assertSame(COROUTINE_SUSPENDED, Collect.collect(flow, this::collect, false, this));
        kept.resumeWith(null);
        // The suspending body never called the block, so the resumed collection finishes with
        // false.
        assertEquals(List.of(false), done);
    }

    @Test
    public void blockUsedAfterBodyEndedThrows() {
        // The body returns at once, so the guard is released before saved is used.
        Collect.collect(new BodyFlow((block, k) -> saved = block), this::collect, false, this);
        assertThrows(IllegalStateException.class, () -> saved.resume("a", null));
    }

    @Test
    public void driverResumesItsCompletionWithTheLastValue() {
        ContinuationImpl caller = new ContinuationImpl(this) {
            // Passes the driver's final value through to this test's resumeWith.
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        assertSame(COROUTINE_SUSPENDED, new Driver(this::collect).drive(scope(), caller));
        kept.resumeWith(null);
        assertEquals(List.of("c"), done);
    }
}
