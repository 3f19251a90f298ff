// Stand-in for the Facebook Audience Network SDK (no ad service here): every load answers "no fill".
package com.facebook.ads;

public class AdError {
    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
