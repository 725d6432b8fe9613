// Stand-in for Play services Tasks (com.google.android.gms.tasks), the result type of the ML Kit stand-in.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
