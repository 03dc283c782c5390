// Stand-in for the in-app purchase plugin's billing client factory.
package unnamed;

/** BillingCallDispatcher's connect call builds the client itself; the factory only has to be given. */
public final class BillingClientFactory {
}
