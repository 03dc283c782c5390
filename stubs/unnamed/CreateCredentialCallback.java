// Stand-in for androidx.credentials.playservices' create-credential callback.
package unnamed;

public final class CreateCredentialCallback {
    public final CredentialOperation operation;

    public CreateCredentialCallback(CredentialOperation operation) {
        this.operation = operation;
    }
}
