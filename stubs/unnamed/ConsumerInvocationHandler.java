// Stand-in for androidx window's consumer adapter: the Consumer proxy passes each value it
// accepts to the listener on the executor; equals is identity, hash and text are the listener's.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ConsumerInvocationHandler implements InvocationHandler {
    public final CallbackExecutor executor;
    public final LayoutListener listener;

    public ConsumerInvocationHandler(CallbackExecutor executor, LayoutListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                executor.execute(() -> listener.accept(args[0]));
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return listener.hashCode();
            // Any other method gets the listener's text here; androidx window throws
            // UnsupportedOperationException for an unexpected method.
            default:
                return listener.toString();
        }
    }
}
