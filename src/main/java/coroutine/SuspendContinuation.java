/*
 * Continuation that, on resume, stores the resume value, flags its label and re-enters the stored
 * body with itself as the continuation, so the body gets its saved delegate, result and label back
 * through this object.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import y1.q_2;

/**
 * 挂起续体 | SuspendContinuation
 * 基于 ContinuationImpl 的续体实现，恢复时将调用转交给 {@link BodyFlow} 代码块。
 *
 * @see ContinuationImpl Kotlin 续体上下文
 * @see q_2
 */
public final class SuspendContinuation extends ContinuationImpl {
    /**
     * 代理 | Delegate
     * q_2 类型的状态字段。
     */
    public q_2 delegate;
    /**
     * 结果 | Result
     * 恢复时传入的结果。
     */
    public Object result;
    /**
     * 标签 | Label
     * Kotlin 状态机标签，标识当前执行状态。
     */
    public int label;

    /**
     * 构造函数 | Constructor
     * 创建续体并记录要回调的代码块。
     *
     * @param body     BodyFlow 代码块
     * @param complete 完成的上下文
     */
    public SuspendContinuation(BodyFlow body, ContinuationImpl complete) {
        super(complete);
        this.body = body;
    }

    /**
     * 代码块 | Body
     * 恢复时回调的 BodyFlow 代码块。
     */
    public final BodyFlow body;

    /**
     * 调用挂起 | Invoke Suspend
     * 保存结果并置位标签最高位，然后重新进入代码块。
     *
     * @param result 结果
     * @return 代码块的返回值
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits: a label of 1 becomes 0x80000001, so the state
        // number survives next to the flag.
        this.label |= Integer.MIN_VALUE;
        return this.body.run(null, this);
    }
}
