/*
 * Holds a place's map snapshot path, coordinates, region name, address and a map flag, all as
 * strings, with plain accessors and a toString that lists every field.
 */
package com.evtenix.peiwan.map;

/**
 * A place sent as a location chat message (as JSON): its map snapshot, coordinates and names.
 */
public class MapPoiBean {

    private String path;
    /**
     * Coordinates are kept as text, so callers parse them before doing any maths.
     */
    private String latitude;
    private String longitude;
    private String regionname;
    private String address;
    private String isMap;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsMap() {
        return isMap;
    }

    public void setIsMap(String isMap) {
        this.isMap = isMap;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside the quotes, e.g. path='null', so the log cannot tell
        // a missing value from the text "null".
        return "MapPoiBean{path='" + path + "', latitude='" + latitude + "', longitude='" + longitude
                + "', regionname='" + regionname + "', address='" + address + "', isMap='" + isMap + "'}";
    }
}
