// Stand-in for kotlinx's flow collector.
package y1;

public interface b_2 extends coroutine.SuspendBlock {}
