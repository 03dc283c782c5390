// Stand-in for androidx.credentials' request in flight: its executor and its answer.
package unnamed;

import java.util.concurrent.Executor;

public final class CredentialOperation {
    public final Executor executor;
    public Object response;
    public Object result;
    public CredentialRequestError error;

    public CredentialOperation(Executor executor) {
        this.executor = executor;
    }

    // No response at all goes to the runner that reports it.
    public void deliver(Object response, int index) {
        this.response = response;
        executor.execute(new CredentialCallbackRunner(this, response == null ? 8 : index));
    }

    public void complete(Object result) {
        this.result = result;
    }

    public void fail(CredentialRequestError error) {
        this.error = error;
    }
}
