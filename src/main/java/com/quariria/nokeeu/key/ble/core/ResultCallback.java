package com.quariria.nokeeu.key.ble.core;

import com.quariria.nokeeu.key.exception.QuaririaException;

/**
 * Gets the typed result on success, or an QuaririaException.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);
    void onError(QuaririaException e);
}
