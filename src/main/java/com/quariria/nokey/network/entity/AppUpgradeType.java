/*
 * Declares an int annotation kept only in source that limits values to the three upgrade constants
 * from AppVersionBeanKt, so tooling can flag any other int; nothing of it remains at run time.
 */
package com.quariria.nokey.network.entity;

import static com.quariria.nokey.network.entity.AppVersionBeanKt.AppUpgradeForce;
import static com.quariria.nokey.network.entity.AppVersionBeanKt.AppUpgradeNone;
import static com.quariria.nokey.network.entity.AppVersionBeanKt.AppUpgradeNormal;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({AppUpgradeNone, AppUpgradeNormal, AppUpgradeForce})
public @interface AppUpgradeType {}
