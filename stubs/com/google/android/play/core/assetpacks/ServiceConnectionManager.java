// Stand-in for Play Core's service connection manager: finishTask() ends the running request (no service here).
package com.google.android.play.core.assetpacks;

public class ServiceConnectionManager {
    public void finishTask() {
    }
}
