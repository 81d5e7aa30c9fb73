/*
 * Collects a flow through a block that flags, in the continuation, that a value arrived, and
 * returns that flag once the flow finishes, either directly or on re-entry.
 */
package coroutine;

import static kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

import kotlin.coroutines.Continuation;
import y1.r_2;

/** 收集 | Collect */
public final class Collect {
    /** 把流收集到收集器，返回是否已开始 | Collects a flow into a collector; returns whether it started */
    public static Object collect(
            r_2 flow, y1.b_2 collector, boolean started, Continuation<Object> completion) {
        CollectContinuation c;
        if (completion instanceof CollectContinuation k && (k.label & Integer.MIN_VALUE) != 0) {
            c = k;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new CollectContinuation(completion);
        }
        if (c.label == 0) {
            c.flow = flow;
            c.collector = collector;
            c.started = started;
            CollectContinuation continuation = c;
            // The flag is set before forwarding, so it is true even when the collector then
            // suspends.
            c.block = (value, k) -> {
                continuation.started = true;
                return collector.resume(value, k);
            };
            c.label = 1;
            if (flow.invoke(c.block, c) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED;
            }
        }
        // For example, an empty body gives false, while one that hands on "a" gives true.
        return c.started;
    }
}
