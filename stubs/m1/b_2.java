// Stand-in for the Kotlin runtime's base of compiled continuations.
package m1;

/** 编译续体基类 | Base of compiled continuations */
public abstract class b_2 implements k1.c_2 {
    private final k1.c_2 completion;

    /** 构造函数 | Constructor */
    public b_2(k1.c_2 completion) {
        this.completion = completion;
    }

    /** 重新进入挂起函数 | Re-enter the suspend function */
    public abstract Object h(Object result);

    /** 恢复，完成时交给完成续体 | Resume, then hand the value on when done */
    @Override
    public void a(Object result) {
        Object value = h(result);
        if (value != l1.a_2.COROUTINE_SUSPENDED) {
            completion.a(value);
        }
    }
}
