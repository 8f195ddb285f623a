// Stand-in for Play Core's service connection manager: finishTask() ends the running request (no service here).
package app.oblanex.extraction;

public class ServiceConnectionManager {
    public void finishTask() {
    }
}
