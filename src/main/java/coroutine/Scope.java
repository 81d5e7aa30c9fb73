package coroutine;

/** 作用域 | Scope 驱动器运行的作用域 */
public final class Scope {
    /** 通道 | Channel 待处理的值 */
    public final w1.I_2 channel = new w1.I_2();
}
