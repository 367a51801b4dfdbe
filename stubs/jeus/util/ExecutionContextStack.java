/*
 * Stand-in for the JEUS host (not served by any registry): written from the calls of the
 * generated classes, enough to run the beans outside JEUS.
 */
package jeus.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/** A per-thread stack of the environment contexts of the beans being called. */
public final class ExecutionContextStack {
    private static final ThreadLocal<Deque<Map<String, Object>>> STACK =
            ThreadLocal.withInitial(ArrayDeque::new);

    private ExecutionContextStack() {
    }

    public static void push(Map<String, Object> contextMap) {
        STACK.get().push(contextMap);
    }

    public static Map<String, Object> pop() {
        return STACK.get().pop();
    }
}
