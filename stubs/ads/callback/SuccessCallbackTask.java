// Stand-in for a Google Mobile Ads SDK internal type SuccessCallbackTask (ads.callback.SuccessCallbackTask); only the members the bundled library files use.
package ads.callback;

public class SuccessCallbackTask implements Runnable {
    public SuccessCallbackTask(app.fragment.FragmentStore p0) {}
    public void run() { }
}
