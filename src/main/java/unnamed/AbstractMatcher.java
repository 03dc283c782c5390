/*
 * Declares matchers that decide whether a target matches and create the flow interceptor entries
 * for a target, passing their type to the base.
 */
package unnamed;

public abstract class AbstractMatcher extends BaseMatcher {
    public abstract boolean matches(MatchTarget target);

    public abstract FlowInterceptor[] createEntries(MatchTarget target);

    public AbstractMatcher(int type) {
        super(type);
    }
}
