/*
 * Runs a three-value channel through a flow and a collector that suspends on "b" and keeps its
 * continuation. The collect call therefore returns the suspended marker, which is printed, and
 * resuming the kept continuation carries the drive on to "c".
 */
import coroutine.*;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** 示例 | Example: collects a scope's channel through a flow, suspending on "b" */
public class Example implements Continuation<Object> {
    static Continuation<Object> kept;

    public static void main(String[] args) {
        Scope scope = new Scope();
        scope.channel.addAll(java.util.List.of("a", "b", "c"));
        BodyFlow flow =
                new BodyFlow((block, k) -> new Driver(block).drive(scope, (ContinuationImpl) k));
        y1.b_2 collector = (value, k) -> {
            System.out.println(value);
            if (!"b".equals(value)) {
                return null;
            }
            // The continuation received here is the driver's own, so resuming it continues the
            // loop over the channel.
            kept = k;
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        };
        System.out.println(Collect.collect(flow, collector, false, new Example()));
        kept.resumeWith(null);
    }

    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    public void resumeWith(Object started) {
        System.out.println(started);
    }
}
