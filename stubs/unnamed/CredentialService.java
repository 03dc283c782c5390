// Stand-in for Play services' IIdentityCredentialService.
package unnamed;

import android.os.IInterface;

public interface CredentialService extends IInterface {
}
