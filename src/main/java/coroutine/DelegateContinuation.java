/*
 * Continuation that, on resume, saves the result, flags its label and hands itself to the final
 * driver, while the owner, block, scope, channel and value fields carry state across suspensions.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import w1.I_2;

/**
 * 委托续体 | DelegateContinuation
 * 恢复时将调用转交给驱动器 Driver。
 */
public final class DelegateContinuation extends ContinuationImpl {
    /**
     * 驱动器 | Driver
     * 恢复时被调用的 Driver。
     */
    public final Driver driver;
    /**
     * 所有者 | Owner
     */
    public Driver owner;
    /**
     * 挂起块 | Suspend Block
     */
    public SuspendBlock block;
    /**
     * 作用域 | Scope
     */
    public Scope scope;
    /**
     * 通道 | Channel
     */
    public I_2 channel;
    /**
     * 值 | Value
     */
    public Object value;
    /**
     * 结果 | Result
     * 恢复时传入的结果。
     */
    public Object result;
    /**
     * 标签 | Label
     * 状态机的执行标签。
     */
    public int label;

    /**
     * 构造函数 | Constructor
     *
     * @param driver 驱动器
     * @param completion 完成后的续体
     */
    public DelegateContinuation(Driver driver, ContinuationImpl completion) {
        super(completion);
        this.driver = driver;
    }

    /**
     * 调用挂起 | Invoke Suspend
     * 保存结果并置位标签最高位，然后调用驱动器。
     * @param result 执行结果
     * @return 驱动器的结果
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.driver.drive(null, this);
    }
}
