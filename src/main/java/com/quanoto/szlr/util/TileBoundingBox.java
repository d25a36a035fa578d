/*
 * Converts a tile x and y at a zoom level to its longitude and latitude edges with the inverse Web
 * Mercator formula and returns them in a map. main prints one example tile.
 */
package com.quanoto.szlr.util;

import java.util.HashMap;

public class TileBoundingBox {

    public static HashMap<String, Double> getTileBoundingBox(int x, int y, int zoom) {
        // n is the tile count per axis, for example 2^18 = 262144 at zoom 18.
        double n = Math.pow(2.0, zoom);
        // West edge: x 213015 at zoom 18 gives 213015*360/262144-180 ≈ 112.5316 degrees.
        double lonDeg = x * 360.0 / n - 180.0;
        // atan(sinh(pi*(1-2y/n))) maps the tile row back to the latitude of its north edge.
        double latRad = Math.atan(Math.sinh(Math.PI * (1 - 2.0 * y / n)));
        double latDeg = Math.toDegrees(latRad);

        double xMax = (x + 1) * 360.0 / n - 180.0;
        double yMax = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2.0 * (y + 1) / n))));

        // tile rows grow southwards, so row y + 1 gives the lower latitude
        HashMap<String, Double> result = new HashMap<>();
        result.put("latMin", yMax);
        result.put("lonMin", lonDeg);
        result.put("latMax", latDeg);
        result.put("lonMax", xMax);

        return result;
    }

    public static void main(String[] args) {
        int x = 213015;
        int y = 101237;
        int zoom = 18;

        HashMap<String, Double> bbox = getTileBoundingBox(x, y, zoom);
        System.out.println("Latitude Range: " + bbox.get("latMin") + " to " + bbox.get("latMax"));
        System.out.println("Longitude Range: " + bbox.get("lonMin") + " to " + bbox.get("lonMax"));
    }
}
