// Stand-in for Play services' Feature.
package unnamed;

public final class FlowInterceptor {
    public final String name;

    public FlowInterceptor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
