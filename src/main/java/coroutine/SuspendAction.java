package coroutine;

import kotlin.coroutines.Continuation;

/**
 * 挂起法 | Suspend Action
 * 定义接收挂起块与续体的挂起操作接口。
 */
public interface SuspendAction {
    /**
     * 执行挂起操作 | Execute Suspend Operation
     *
     * @param block      挂起块
     * @param completion 完成后的续体
     * @return 操作结果
     */
    Object invoke(SuspendBlock block, Continuation<Object> completion);
}
