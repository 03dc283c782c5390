// Stand-in for androidx.credentials.playservices.CredentialProviderPlayServicesImpl.
package androidx.credentials.playservices;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import unnamed.CreateCredentialCallback;
import unnamed.CredentialClient;
import unnamed.CredentialData;
import unnamed.CredentialOperation;
import unnamed.CredentialRequestError;
import unnamed.GetCredentialCallback;
import unnamed.GetCredentialSuccess;
import unnamed.GetSignInCredentialCallback;
import unnamed.MultiTypeDelegate;
import unnamed.PluginHandler;
import unnamed.TaskSource;

public final class CredentialProviderPlayServicesImpl {
    public final CredentialClient client;

    /**
     * Built from a CredentialClient here, while the androidx class is built from a Context.
     */
    public CredentialProviderPlayServicesImpl(CredentialClient client) {
        this.client = client;
    }

    /**
     * Takes a Play services request and an operation here; the androidx method takes its own
     * request type, a cancellation signal, an executor and a callback.
     */
    public void onGetCredential(GetCredentialRequest request, CredentialOperation operation) {
        TaskSource source = new TaskSource();
        PluginHandler call = new PluginHandler(0);
        call.payload = request;
        call.accept(client, source);
        source.task.addOnSuccessListener(new MultiTypeDelegate(10, new GetCredentialCallback(operation)));
    }

    public static void deliverCreateResponse(CreateCredentialCallback callback, Object response) {
        callback.operation.deliver(response, 1);
    }

    public static void deliverGetResponse(GetCredentialCallback callback, Object response) {
        callback.operation.deliver(response, 0);
    }

    public static void deliverSignInResponse(GetSignInCredentialCallback callback, Object response) {
        callback.operation.deliver(response, 2);
    }

    public static void completeWithCredential(CredentialOperation operation) {
        operation.complete(new GetCredentialSuccess((CredentialData) operation.response));
    }

    public static void completeWithResponse(CredentialOperation operation) {
        operation.complete(operation.response);
    }

    // A signed-in account becomes a Google ID credential.
    public static void completeWithSignInAccount(CredentialOperation operation) {
        Bundle data = new Bundle();
        data.putString("id", ((GoogleSignInAccount) operation.response).email);
        operation.complete(new GetCredentialSuccess(new CredentialData("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data)));
    }

    public static void completeEmpty(CredentialOperation operation) {
        operation.complete(null);
    }

    public static void failCanceled(CredentialOperation operation) {
        operation.fail(new CredentialRequestError("Activity is cancelled by the user."));
    }

    public static void failWithException(CredentialOperation operation) {
        operation.fail(new CredentialRequestError(((Exception) operation.response).getMessage()));
    }

    public static void failWithoutAnswer(CredentialOperation operation) {
        operation.fail(new CredentialRequestError("The selector UI closed without an answer."));
    }
}
