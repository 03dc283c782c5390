// Stand-in for androidx window's subscription: unregister passes the same consumer to the
// controller's remove method.
package unnamed;

import java.lang.reflect.Method;

public final class ListenerRegistration {
    public final Method remove;
    public final Object controller;
    public final Object consumer;

    public ListenerRegistration(Method remove, Object controller, Object consumer) {
        this.remove = remove;
        this.controller = controller;
        this.consumer = consumer;
    }

    public void unregister() throws ReflectiveOperationException {
        remove.invoke(controller, consumer);
    }
}
