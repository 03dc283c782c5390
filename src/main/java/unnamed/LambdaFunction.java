/*
 * Small functions chosen by kind, each working on the payload given at construction.
 */
package unnamed;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public final class LambdaFunction implements Function<Object, Object> {
    public final int kind;
    public final Object payload;

    public LambdaFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 2:
                // A key of the stored breaks to its pair (package, end of the break).
                try {
                    // A missing or non-numeric value makes getLong throw; it is rethrown unchecked
                    // so the code fits Function.
                    return new KeyValuePair(arg, ((JSONObject) payload).getLong((String) arg));
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            case 8:
                // A callback's result from the Dart side: a failure goes to its ReplyAdapter.
                if (arg instanceof Throwable) {
                    ((ReplyAdapter) payload).error((Throwable) arg);
                }
                // Successful results are ignored, and null is always returned here.
                return null;
            default:
                // Any other kind fails at once and names the kind.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
