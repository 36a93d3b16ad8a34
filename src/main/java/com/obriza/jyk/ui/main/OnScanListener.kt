/*
 * Declares a single no-argument onScan callback that implementers receive when a scan happens.
 */
package com.obriza.jyk.ui.main

interface OnScanListener {

    fun onScan()

}
