/*
 * The empty @Target means it can appear only as a member value, such as inside DKValues.values.
 */
package com.quariria.nokeeu.key.config.vehiclecommand.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指令在某个协议版本下的取值（十六进制字符串），version 默认 0
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface DKValue {
    String value();

    int version() default 0;
}
