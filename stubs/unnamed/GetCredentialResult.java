// Stand-in for androidx.credentials' GetCredentialResponse.
package unnamed;

public abstract class GetCredentialResult {
}
