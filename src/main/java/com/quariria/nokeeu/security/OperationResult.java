/*
 * Returned by many SecurityEngine calls: a code, data bytes and an error message.
 */
package com.quariria.nokeeu.security;

public class OperationResult {

    public int code;

    public byte[] data;

    public String errorMessage;
}
