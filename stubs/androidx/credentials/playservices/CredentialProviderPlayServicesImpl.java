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

    public CredentialProviderPlayServicesImpl(CredentialClient client) {
        this.client = client;
    }

    public void onGetCredential(GetCredentialRequest request, CredentialOperation operation) {
        TaskSource source = new TaskSource();
        PluginHandler call = new PluginHandler(0);
        call.payload = request;
        call.accept(client, source);
        source.task.addOnSuccessListener(new MultiTypeDelegate(10, new GetCredentialCallback(operation)));
    }

    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(CreateCredentialCallback callback, Object response) {
        callback.operation.deliver(response, 1);
    }

    public static void $r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(GetCredentialCallback callback, Object response) {
        callback.operation.deliver(response, 0);
    }

    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(GetSignInCredentialCallback callback, Object response) {
        callback.operation.deliver(response, 2);
    }

    public static void $r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(CredentialOperation operation) {
        operation.complete(new GetCredentialSuccess((CredentialData) operation.response));
    }

    public static void $r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(CredentialOperation operation) {
        operation.complete(operation.response);
    }

    // A signed-in account becomes a Google ID credential.
    public static void $r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(CredentialOperation operation) {
        Bundle data = new Bundle();
        data.putString("id", ((GoogleSignInAccount) operation.response).email);
        operation.complete(new GetCredentialSuccess(new CredentialData("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data)));
    }

    public static void $r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(CredentialOperation operation) {
        operation.complete(null);
    }

    public static void $r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(CredentialOperation operation) {
        operation.fail(new CredentialRequestError("Activity is cancelled by the user."));
    }

    public static void $r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(CredentialOperation operation) {
        operation.fail(new CredentialRequestError(((Exception) operation.response).getMessage()));
    }

    public static void $r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(CredentialOperation operation) {
        operation.fail(new CredentialRequestError("The selector UI closed without an answer."));
    }
}
