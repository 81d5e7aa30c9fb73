// Stand-in for the Kotlin runtime's coroutine suspension marker.
package l1;

/** 挂起标记 | Suspension marker */
public enum a_2 { COROUTINE_SUSPENDED }
