// Stand-in for Play services' listener registration call.
package unnamed;

public final class SourceProvider implements AcceptingCallback {
    public final ApiScope scope;
    public final String key;
    public final HandlerSubscriber subscriber;

    public SourceProvider(int kind, ApiScope scope, String key, HandlerSubscriber subscriber) {
        this.scope = scope;
        this.key = key;
        this.subscriber = subscriber;
    }

    @Override
    public void accept(Object client, Object source) {
        scope.listeners.put(key, subscriber);
        ((TaskSource) source).setResult(new ResultType(key));
    }
}
