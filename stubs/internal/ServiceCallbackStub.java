// Stand-in for Play Core's IAssetModuleServiceCallback.Stub: one no-op method per service callback.
package internal;

import android.os.Bundle;

import java.util.List;

/**
 * Its callbacks do nothing and it uses no Binder, unlike Play Core's stub, which receives
 * callbacks over Binder.
 */
public class ServiceCallbackStub {
    public ServiceCallbackStub() {
    }

    public void onError(Bundle bundle) {
    }

    public void onGetChunkFileDescriptor(Bundle bundle, Bundle bundle2) {
    }

    public void onGetSessionStates(List<Bundle> list) {
    }

    public void onKeepAlive(Bundle bundle, Bundle bundle2) {
    }

    public void onRequestDownloadInfo(Bundle bundle, Bundle bundle2) {
    }

    public void onStartDownload(int sessionId, Bundle bundle) {
    }
}
