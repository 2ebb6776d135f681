package com.quariria.nokeeu.key.components.implementation.http.request;

/**
 * Stand-in: the first commit lacks this class. RequestCenter.getVirtualCode only takes it and
 * serialises it with Gson; nothing builds one, so it has no fields.
 */
public class VirtualCodeRequest {
}
