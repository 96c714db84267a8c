// Stand-in (stubs/) for the Tillusory beauty SDK manager: no beauty filter runs here; it only exists until destroyed.
package cn.tillusory.sdk;

public class TiSDKManager {
    private static TiSDKManager instance;

    private TiSDKManager() {
    }

    public static synchronized TiSDKManager getInstance() {
        if (instance == null) {
            instance = new TiSDKManager();
        }
        return instance;
    }

    public void destroy() {
        synchronized (TiSDKManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
