// Stand-in for the AdMob SDK (no ad service here): every load answers "no fill".
package com.google.android.gms.ads;

/** An ad error with its message. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
