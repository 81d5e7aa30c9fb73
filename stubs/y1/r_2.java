// Stand-in for kotlinx's flow.
package y1;

public interface r_2 extends coroutine.SuspendAction {}
