/*
 * Empty public class with no fields, methods or behavior.
 */
package com.quariria.nokeeu.key.placeholder;

public class Placeholder {
}
