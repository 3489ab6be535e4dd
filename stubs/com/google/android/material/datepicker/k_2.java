// Stands in for a Material date-picker internal whose I() the merged click listener calls.
package com.google.android.material.datepicker;

public class k_2 {
    public void I() {
    }
}
