// Stand-in for Flutter's platform views channel handler: the calls act on its controller.
package unnamed;

public class PlatformViewsChannelHandler {
    public final PlatformViewsController controller;

    public PlatformViewsChannelHandler(PlatformViewsController controller) {
        this.controller = controller;
    }

    public void disposeView(int viewId) {
        if (controller.views.get(viewId) == null) {
            throw new IllegalStateException("Trying to dispose a platform view with unknown id: " + viewId);
        }
        controller.views.remove(viewId);
    }
}
