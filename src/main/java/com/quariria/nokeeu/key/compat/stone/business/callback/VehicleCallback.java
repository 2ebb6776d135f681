/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.quariria.nokeeu.key.compat.stone.business.callback;

public interface VehicleCallback {
}
