/*
 * Stand-in for AMap search (com.amap.api.services.geocoder.GeocodeResult): the result type of
 * forward geocoding, which the app never asks for.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
