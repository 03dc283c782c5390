// Stand-in for androidx.credentials.playservices' get-credential callback.
package unnamed;

public final class GetCredentialCallback {
    public final CredentialOperation operation;

    public GetCredentialCallback(CredentialOperation operation) {
        this.operation = operation;
    }
}
