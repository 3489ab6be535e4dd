// Stands in for a merged Play services class whose static d(error) wraps a failure as a result value.
package com.google.android.gms.internal.measurement;

public final class e2_2 {

    public static Object d(Throwable error) {
        return error;
    }
}
