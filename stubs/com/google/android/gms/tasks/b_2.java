// Stand-in for Play services' on-complete listener holder (R8 name b_2): c = lock, d = listener.
package com.google.android.gms.tasks;

public class b_2 {
    public final Object c = new Object();
    public OnCompleteListener d;
}
