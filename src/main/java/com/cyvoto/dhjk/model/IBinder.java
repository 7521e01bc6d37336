/*
 * Marker interface with no methods; implementing it adds a type and no behaviour.
 */
package com.cyvoto.dhjk.model;

public interface IBinder {
}
