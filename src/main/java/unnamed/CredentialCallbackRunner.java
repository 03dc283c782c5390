package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

/**
 * Runs one of nine fixed actions on the operation, chosen by index. Indices 0–6 delegate to
 * CredentialProviderPlayServicesImpl, and any index above 7 reports "No provider data returned."
 */
public final class CredentialCallbackRunner implements Runnable {
    public final int index;
    public final CredentialOperation receiver;

    public CredentialCallbackRunner(CredentialOperation operation, int i) {
        this.index = i;
        this.receiver = operation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        CredentialOperation operation = this.receiver;
        switch (i) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(operation);
                return;
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(operation);
                return;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(operation);
                return;
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(operation);
                return;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(operation);
                return;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(operation);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(operation);
                return;
            case 7:
                // Index 7 reports the selector launch failure, and its message tells callers to
                // pass an Activity-based context.
                operation.fail(new CredentialRequestError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            default:
                operation.fail(new CredentialRequestError("No provider data returned."));
                return;
        }
    }
}
