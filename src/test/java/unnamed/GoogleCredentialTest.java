/*
 * Checks credential flows through binder-style calls served by a PlayServicesHost, which records
 * each parcel it receives, in order. getCredential wraps a password-type request in a
 * CredentialOperation that runs callbacks inline, so result or error is already set when it
 * returns. The other tests turn a signed-in account into an id credential and complete a one-way
 * sign-in request through a task.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Bundle;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleCredentialTest {
    private static CredentialOperation getCredential(PlayServicesHost host) {
        Bundle data = new Bundle();
        data.putString("type", "password");
        // Runnable::run makes the operation deliver on the calling thread, so callers can read
        // result and error at once.
        CredentialOperation operation = new CredentialOperation(Runnable::run);
        new CredentialProviderPlayServicesImpl(new CredentialClient(host)).onGetCredential(new GetCredentialRequest(data, "https://goalzen.app"), operation);
        return operation;
    }

    @Test
    public void serviceReadsTheRequestAndGivesNoCredentialOnItsOwn() {
        PlayServicesHost host = new PlayServicesHost(CredentialServiceProxy.DESCRIPTOR);
        CredentialOperation operation = getCredential(host);
        // The host receives the request first and the options second.
        GetCredentialRequest request = (GetCredentialRequest) host.received.get(0);
        assertEquals("https://goalzen.app", request.origin);
        assertEquals("password", request.data.getString("type"));
        CredentialOptions options = (CredentialOptions) host.received.get(1);
        // The default options ask for all providers, with a minimum version of -1 and the option
        // turned off. With no credential on the host, the operation fails with this message and
        // leaves result null.
        assertEquals(-1, options.providerData.minVersion);
        assertTrue(options.providerData.allProviders);
        assertEquals(false, options.optionEnabled);
        assertNull(operation.result);
        assertEquals("No provider data returned.", operation.error.getMessage());
    }

    @Test
    public void givenCredentialComesBackAsSuccess() {
        PlayServicesHost host = new PlayServicesHost(CredentialServiceProxy.DESCRIPTOR);
        // Once the host has a credential to return, its type reaches the success result and no
        // error is set.
        host.credential = new CredentialData("password", new Bundle());
        CredentialOperation operation = getCredential(host);
        assertEquals("password", ((GetCredentialSuccess) operation.result).credential.type);
        assertNull(operation.error);
    }

    @Test
    public void signedInAccountBecomesIdCredential() {
        CredentialOperation operation = new CredentialOperation(Runnable::run);
        // The account's email becomes the id entry of the credential data.
        new MultiTypeDelegate(11, new GetSignInCredentialCallback(operation)).handleEvent(new GoogleSignInAccount("a@example.com"));
        assertEquals("a@example.com", ((GetCredentialSuccess) operation.result).credential.data.getString("id"));
    }

    @Test
    public void oneWaySignInRequestCompletesWithNull() {
        PlayServicesHost host = new PlayServicesHost(RemoteService.DESCRIPTOR);
        PluginHandler call = new PluginHandler(23);
        call.payload = new RequestParcel(1, new SignInAccountParcel(2, new Account("a@example.com", "com.google"), 7, new GoogleSignInAccount("a@example.com")));
        TaskSource source = new TaskSource();
        // The task succeeds with a null result. The host then reads back the session id 7 and the
        // account email from the parcel it received.
        call.accept(new RemoteClient(host), source);
        assertTrue(source.task.isSuccessful() && source.task.getResult() == null);
        RequestParcel read = (RequestParcel) host.received.get(0);
        assertEquals(7, read.request.sessionId);
        assertEquals("a@example.com", read.request.signInAccount.email);
    }
}
