// Stand-in for Flutter's navigation channel default handler: every call succeeds with null.
package unnamed;

public final class DefaultCallHandler implements MethodCallHandler {
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        result.success(null);
    }
}
