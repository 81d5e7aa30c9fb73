import coroutine.*;

/** 示例 | Example: collects a scope's channel through a flow, suspending on "b" */
public class Example {
    static k1.c_2 kept;

    public static void main(String[] args) {
        i_2 scope = new i_2();
        scope.channel.add("a");
        scope.channel.add("b");
        scope.channel.add("c");
        b_2 flow = new b_2((block, k) -> new g_2(block).a(scope, (m1.b_2) k));
        y1.b_2 collector = (value, k) -> {
            System.out.println(value);
            if (!"b".equals(value)) {
                return null;
            }
            kept = k;
            return l1.a_2.COROUTINE_SUSPENDED;
        };
        k1.c_2 completion = started -> System.out.println(started);
        System.out.println(h_2.a(flow, collector, false, completion));
        kept.a(null);
    }
}
