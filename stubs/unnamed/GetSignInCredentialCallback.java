// Stand-in for androidx.credentials.playservices' sign-in callback.
package unnamed;

public final class GetSignInCredentialCallback {
    public final CredentialOperation operation;

    public GetSignInCredentialCallback(CredentialOperation operation) {
        this.operation = operation;
    }
}
