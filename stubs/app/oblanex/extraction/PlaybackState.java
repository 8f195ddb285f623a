// Stand-in for Play Core's AssetPackException: a failure with the service's error code.
package app.oblanex.extraction;

public class PlaybackState extends Exception {
    public final int errorCode;

    public PlaybackState(int errorCode) {
        super("Asset Pack Download Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
