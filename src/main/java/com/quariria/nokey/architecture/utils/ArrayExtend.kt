/*
 * Small helpers for testing list membership and flattening a string array into text.
 */
package com.quariria.nokey.architecture.utils

import java.util.ArrayList

fun ArrayList<*>.hasPart(string: String): Boolean {
    // Uses equals, so only a whole element equal to string counts, not a substring.
    return this.indexOf(string) != -1
}

/**
 * String[] 清除[] ,
 */
fun Array<String>.toCleanString(): String {
    // ["a","b"] first becomes "[a, b]" and then "a b". Commas and brackets inside the elements are
    // removed too.
    return contentToString().replace(",", "")
        .replace("[", "")
        .replace("]", "")
}
