/*
 * Kept at runtime on fields, so reflection can read the per-version DKValue entries and an
 * optional description that is empty by default.
 */
package com.quariria.nokeeu.key.config.vehiclecommand.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在指令常量上，列出该指令在各协议版本下的取值，运行时通过反射读取
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DKValues {
    String description() default "";

    DKValue[] values();
}
