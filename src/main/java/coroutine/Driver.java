/*
 * Hands each value polled from the scope's channel to a block, returning the suspended marker when
 * the block suspends and continuing with the remaining values on re-entry.
 */
package coroutine;

import static kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** 驱动器 | Driver 把作用域中待处理的值交给挂起块 */
public final class Driver {
    /** 挂起块 | Suspend Block */
    public final SuspendBlock block;

    public Driver(SuspendBlock block) {
        this.block = block;
    }

    /** 驱动通道，返回最后交出的值 | Drives the channel; returns the last value handed on */
    public Object drive(Scope scope, ContinuationImpl completion) {
        DelegateContinuation c;
        if (completion instanceof DelegateContinuation k && (k.label & Integer.MIN_VALUE) != 0) {
            c = k;
            c.label -= Integer.MIN_VALUE;
        } else {
            // Re-entry reuses the captured channel and ignores the scope argument.
            c = new DelegateContinuation(this, completion);
            c.owner = this;
            c.block = block;
            c.scope = scope;
            c.channel = scope.channel;
        }
        while (!c.channel.isEmpty()) {
            c.value = c.channel.poll();
            c.label = 1;
            if (c.block.resume(c.value, c) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED;
            }
        }
        // With a, b, c and a block that suspends on b, the first call suspends with c still
        // queued, and the resumed call returns "c".
        return c.value;
    }
}
