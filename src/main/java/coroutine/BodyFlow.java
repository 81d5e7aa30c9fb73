/*
 * Runs a suspending action as a flow, handing it a guard around the collector and clearing the
 * guard once the action finishes, whether at once or on re-entry after a resume.
 */
package coroutine;

import static kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import y1.q_2;

/** 流体 | Flow whose body is a SuspendAction */
public final class BodyFlow implements y1.r_2 {
    /** 主体 | Body */
    public final SuspendAction action;

    public BodyFlow(SuspendAction action) {
        this.action = action;
    }

    /** 收集此流 | Collects this flow */
    @Override
    public Object invoke(SuspendBlock block, Continuation<Object> completion) {
        return run(block, (ContinuationImpl) completion);
    }

    /** 运行主体，结束后释放代理 | Runs the body, then releases its delegate */
    public Object run(SuspendBlock collector, ContinuationImpl completion) {
        SuspendContinuation c;
        // A set top bit marks re-entry after a resume; clearing it restores the saved step.
        if (completion instanceof SuspendContinuation k && (k.label & Integer.MIN_VALUE) != 0) {
            c = k;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SuspendContinuation(this, completion);
        }
        Object result = c.result;
        if (c.label == 0) {
            c.delegate = new q_2(collector);
            // Step 1 is set before the action runs, so re-entry skips to the release rather than
            // running the action again.
            c.label = 1;
            result = action.invoke(c.delegate, c);
            if (result == COROUTINE_SUSPENDED) {
                return result;
            }
        }
        c.delegate.a();
        return result;
    }
}
