package unnamed;

public final class GetCredentialSuccess extends GetCredentialResult {
    public final CredentialData credential;

    public GetCredentialSuccess(CredentialData credentialData) {
        this.credential = credentialData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass().equals(GetCredentialSuccess.class)) {
            if (this == obj) {
                return true;
            }
            return ObjectUtils.areEqual(this.credential, ((GetCredentialSuccess) obj).credential);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashOf(this.credential) + (GetCredentialSuccess.class.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GetCredentialSuccess(credential=" + this.credential + ")";
    }
}
