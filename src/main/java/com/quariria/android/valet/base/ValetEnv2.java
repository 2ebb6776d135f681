package com.quariria.android.valet.base;

/**
 * Lists four environment values, with ordinals running from 0 for Dev to 3 for Pro.
 */
public enum ValetEnv2 {
  Dev,
  Uat,
  Pre,
  Pro
}
