// Stand-in for the Kotlin runtime's continuation.
package k1;

/** 续体 | Continuation */
public interface c_2 {
    /** 以结果恢复续体 | Resume with a result */
    void a(Object result);
}
