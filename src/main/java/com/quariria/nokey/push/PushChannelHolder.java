/*
 * A final class with no members, so it carries no state or behavior.
 */
package com.quariria.nokey.push;

public final class PushChannelHolder {}
