// Stand-in for Play services' listener RegistrationMethods builder.
package unnamed;

public final class ConfigBuilder extends AbstractMatcher {
    public HandlerSubscriber subscriber;
    public AcceptingCallback provider;
    public ReleaseStep releaseStep;
    public FlowInterceptor[] interceptors;
    public boolean autoResolve;

    public ConfigBuilder() {
        super(0);
    }

    /**
     * Returns itself unchecked; Play services builds RegistrationMethods, requiring register,
     * unregister and holder.
     */
    public ConfigBuilder build() {
        return this;
    }

    @Override
    public boolean matches(MatchTarget target) {
        for (FlowInterceptor feature : createEntries(target)) {
            if (!target.supports(feature)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public FlowInterceptor[] createEntries(MatchTarget target) {
        return interceptors;
    }
}
