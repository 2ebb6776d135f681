package com.quariria.nokeeu.key.components.implementation.http.request;

/**
 * Stand-in: the first commit lacks this class. RequestCenter.requestActState only takes it and
 * sends its toString(); nothing builds one, so it has no parameters of its own. The server's
 * operation code for it is not in this code base, so initOperation gives null.
 */
public class StateCheckRequest extends BaseRequest {

    @Override
    public String initOperation() {
        return null;
    }
}
