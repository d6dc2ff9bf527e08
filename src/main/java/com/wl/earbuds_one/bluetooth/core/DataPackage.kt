/*
 * Takes a payload array as a plain constructor parameter and does not keep it as a property.
 */
package com.wl.earbuds_one.bluetooth.core

class DataPackage(payload: ByteArray) {

}
