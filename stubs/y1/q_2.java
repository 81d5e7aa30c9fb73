// Stand-in for kotlinx's guarding collector.
package y1;

import coroutine.SuspendBlock;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Forwards values downstream until a() clears it; resume then throws.
 */
public final class q_2 implements b_2 {
    private SuspendBlock downstream;

    public q_2(SuspendBlock downstream) {
        this.downstream = downstream;
    }

    /** 交给下游 | Hand on downstream */
    @Override
    public Object resume(Object value, ContinuationImpl completion) {
        if (downstream == null) {
            throw new IllegalStateException("Flow has completed");
        }
        return downstream.resume(value, completion);
    }

    /** 释放下游 | Release downstream */
    public void a() {
        downstream = null;
    }
}
