package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services task listener (push messaging can't be had here).
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
