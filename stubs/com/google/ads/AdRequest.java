// Stand-in for the legacy AdMob mediation API type AdRequest (com.google.ads.AdRequest); only the members the bundled library files use.
package com.google.ads;

public class AdRequest {

    public enum ErrorCode {
        INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR;
    }
}
