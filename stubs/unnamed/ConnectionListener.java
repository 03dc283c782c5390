// Stand-in for Play Billing's client state listener.
package unnamed;

/** Answers startConnection when the client's set-up has finished. */
public final class ConnectionListener {
    public final MessageReply callback;

    public ConnectionListener(BillingApiHandler handler, MessageReply callback, long handle) {
        this.callback = callback;
    }

    public void onBillingSetupFinished(BillingOutcome result) {
        // Unlike the plugin's listener, a second call replies again instead of being ignored.
        callback.reply(PigeonConverters.fromBillingResult(result));
    }
}
