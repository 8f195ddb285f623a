// Stand-in for Google Play services' task API (com.google.android.gms.tasks), the failure of a task whose result is read.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
