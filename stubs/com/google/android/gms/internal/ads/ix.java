// Stands in for a Mobile Ads internal error result (message and code).
package com.google.android.gms.internal.ads;

public final class ix {

    public final String message;
    public final int code;

    public ix(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
