/*
 * Holds only two constants, an earth radius in metres and pi.
 */
package com.quanoto.szlr.util;

public class CoordinateConverter {

    private static final double EARTH_RADIUS = 6378137.0; // 地球半径（米）
    private static final double PI = Math.PI;
}
