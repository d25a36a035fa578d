/*
 * Splits a plain longitude and latitude grid into 2^zoom cells per axis and returns one cell's
 * edges as Bounds. main prints the example tile. Both axes use the same step of 360/2^zoom
 * degrees, so rows count north from -90.
 */
package com.quanoto.szlr.util;

public class TileBoundsCalculator {

    public static Bounds calculateTileBounds(int tileX, int tileY, int zoom) {
        // 1<<zoom is an int shift, so it stays positive only for zoom 0 to 30. At zoom 18 the step
        // is 360/262144 ≈ 0.001373 degrees.
        double tileSize=360d/(1<<zoom);
        double minLon=tileX*tileSize-180d;
        // For example, tileY 101237 at zoom 18 gives about 101237*0.001373-90 ≈ 49.03 degrees.
        double minLat=tileY*tileSize-90d;
        double maxLon=(tileX+1)*tileSize-180d;
        double maxLat=(tileY+1)*tileSize-90d;
        return new Bounds(minLon,minLat,maxLon,maxLat);
    }


    public static void main(String[] args) {
        int tileX = 213015;
        int tileY = 101237;
        int zoom = 18;

        Bounds bounds = calculateTileBounds(tileX, tileY, zoom);
        System.out.println(bounds.toString());
        System.out.println(0);
    }

    /**
     * A holder with public mutable fields and no checks that min is below max.
     */
    public static class Bounds {
        public double minLon;
        public double minLat;
        public double maxLon;
        public double maxLat;

        public Bounds(double minLon, double minLat, double maxLon, double maxLat) {
            this.minLon = minLon;
            this.minLat = minLat;
            this.maxLon = maxLon;
            this.maxLat = maxLat;
        }

        @Override
        public String toString() {
            return "Bounds{" +
                    "minLon=" + minLon +
                    ", minLat=" + minLat +
                    ", maxLon=" + maxLon +
                    ", maxLat=" + maxLat +
                    '}';
        }
    }
}
