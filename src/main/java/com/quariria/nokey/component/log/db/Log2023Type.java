/*
 * Marker annotation with source retention, so it is kept neither in class files nor at runtime.
 */
package com.quariria.nokey.component.log.db;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Log2023Type {
}
