// Stand-in for kotlinx's flow.
package y1;

/** 流 | Flow */
public interface r_2 extends coroutine.SuspendAction {}
