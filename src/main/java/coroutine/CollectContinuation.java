/*
 * Continuation for a collect step whose fields keep the flow, collector, started flag and block
 * across a suspension; resuming stores the result, flags the label and calls Collect.collect again.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import y1.r_2;

/**
 * 收集续体 | CollectContinuation
 * Kotlin 收集操作的续体实现，恢复时重新进入 Collect.collect。
 */
public final class CollectContinuation extends ContinuationImpl {
    /** 流 | Flow */
    public r_2 flow;
    /** 收集器 | Collector */
    public y1.b_2 collector;
    /** 已开始 | Started */
    public boolean started;
    /** 挂起块 | Suspend Block */
    public SuspendBlock block;
    /** 结果 | Result */
    public Object result;
    /** 标签 | Label */
    public int label;


    /** 保存结果并置位标签最高位，然后重新进入 Collect.collect */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only this object is passed along with null and false, so Collect.collect gets everything
        // else from these fields.
        return Collect.collect(null, null, false, this);
    }

    /** 构造函数 | Constructor 创建收集续体 */
    public CollectContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
