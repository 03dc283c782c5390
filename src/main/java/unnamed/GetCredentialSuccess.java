/*
 * A success result that wraps one credential, with value equality based on that credential.
 */
package unnamed;

public final class GetCredentialSuccess extends GetCredentialResult {
    public final CredentialData credential;

    public GetCredentialSuccess(CredentialData credential) {
        this.credential = credential;
    }

    @Override
    public final boolean equals(Object other) {
        // An exact class match is required, so an instance of any other GetCredentialResult type
        // is never equal.
        if (other != null && other.getClass().equals(GetCredentialSuccess.class)) {
            if (this == other) {
                return true;
            }
            return ObjectUtils.areEqual(this.credential, ((GetCredentialSuccess) other).credential);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as the class hash times 31 plus the credential's hash.
        return ObjectUtils.hashOf(this.credential) + (GetCredentialSuccess.class.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GetCredentialSuccess(credential=" + this.credential + ")";
    }
}
