package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * 挂起块 | Suspend Block
 * 定义接收一个值与续体的挂起点接口。
 */
public interface SuspendBlock {
    /**
     * 挂起并等待完成 | Suspend and Wait Completion
     *
     * @param value      传入的值
     * @param completion 完成后的续体
     * @return 操作结果
     */
    Object resume(Object value, ContinuationImpl completion);
}
