/*
 * Exposes one shared MemoizedHolder, built around a new ProvidedConfig when the class initializes;
 * get returns the holder's value field.
 */
package unnamed;

public final class ProviderSingleton implements ValueSupplier {
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    public final MemoizedHolder holder;

    public ProviderSingleton() {
        this.holder = new MemoizedHolder(new ProvidedConfig());
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        return this.holder.value;
    }
}
