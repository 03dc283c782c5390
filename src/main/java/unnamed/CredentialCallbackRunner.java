/*
 * Runs one completion step for a CredentialOperation, chosen by the index fixed at construction.
 * Indexes 0–6 hand the operation to a matching static method on
 * CredentialProviderPlayServicesImpl. Index 7 fails it because the selector UI could not be
 * launched, and any other index fails it because no provider data came back. Each run performs
 * exactly one of these steps and returns.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class CredentialCallbackRunner implements Runnable {
    /**
     * Any value outside 0–7, negatives included, selects the no-provider-data failure.
     */
    public final int index;
    public final CredentialOperation receiver;

    public CredentialCallbackRunner(CredentialOperation operation, int index) {
        this.index = index;
        this.receiver = operation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CredentialOperation operation = this.receiver;
        switch (index) {
            case 0:
                CredentialProviderPlayServicesImpl.completeWithCredential(operation);
                return;
            case 1:
                CredentialProviderPlayServicesImpl.completeWithResponse(operation);
                return;
            case 2:
                CredentialProviderPlayServicesImpl.completeWithSignInAccount(operation);
                return;
            case 3:
                CredentialProviderPlayServicesImpl.completeEmpty(operation);
                return;
            case 4:
                CredentialProviderPlayServicesImpl.failCanceled(operation);
                return;
            case 5:
                CredentialProviderPlayServicesImpl.failWithException(operation);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.failWithoutAnswer(operation);
                return;
            case 7:
                // The failure goes to the operation's fail method rather than being thrown; its
                // message points callers to an Activity-based context.
                operation.fail(new CredentialRequestError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            default:
                operation.fail(new CredentialRequestError("No provider data returned."));
                return;
        }
    }
}
