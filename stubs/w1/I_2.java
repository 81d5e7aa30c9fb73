// Stand-in for kotlinx's channel.
package w1;

public final class I_2 extends java.util.ArrayDeque<Object> {}
