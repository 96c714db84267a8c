/*
 * Place record that combines an addressName, an address text and two coordinates, plus a select
 * flag that the constructor leaves false.
 */
package com.evtenix.peiwan.json;

public class LocationInfo {

    private String addressName;
    private String address;
    /**
     * Coordinates are doubles with no range check here, so they are stored exactly as passed.
     */
    private double latitude;
    private double lonTitude;
    private boolean select;

    /**
     * Sets every field except select, which starts false. There is no no-argument constructor.
     */
    public LocationInfo(String addressName, String address, double latitude, double lonTitude) {
        this.addressName = addressName;
        this.address = address;
        this.latitude = latitude;
        this.lonTitude = lonTitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLonTitude() {
        return lonTitude;
    }

    public void setLonTitude(double lonTitude) {
        this.lonTitude = lonTitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
