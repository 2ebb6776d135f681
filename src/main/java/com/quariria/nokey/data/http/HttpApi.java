/*
 * Declares an empty class with no members or behavior.
 */
package com.quariria.nokey.data.http;

public class HttpApi {
}
