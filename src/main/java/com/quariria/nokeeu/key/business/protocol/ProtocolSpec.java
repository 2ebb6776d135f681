/*
 * Runtime-visible, inherited annotation that names a protocol class, BleNoResponse by default, and
 * a list of ProtocolOption entries whose default is one option with default values. @Inherited
 * lets subclasses of an annotated class report it too.
 */
package com.quariria.nokeeu.key.business.protocol;

import com.quariria.nokeeu.key.ble.bean.BleNoResponse;
import com.quariria.nokeeu.key.ble.bean.IBaseProtocol;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtocolSpec {
    Class<? extends IBaseProtocol> protocolClass() default BleNoResponse.class;

    ProtocolOption[] protocols() default {@ProtocolOption};
}
