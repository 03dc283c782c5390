/*
 * Loading this component class runs Initializers.ensureInitialized during static initialization.
 */
package unnamed;

public final class NativeInitializer implements Component {
    static {
        Initializers.ensureInitialized();
    }
}
