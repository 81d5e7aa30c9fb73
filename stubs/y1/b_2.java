// Stand-in for kotlinx's flow collector.
package y1;

/** 收集器 | Collector */
public interface b_2 extends coroutine.SuspendBlock {}
