// Stand-in for androidx.credentials' GetCredentialException.
package unnamed;

public final class CredentialRequestError extends Exception {
    public CredentialRequestError(String message) {
        super(message);
    }
}
