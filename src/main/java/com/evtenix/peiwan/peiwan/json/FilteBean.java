/*
 * Holds four strings, all set together by the only constructor, so every instance starts with
 * values the caller supplied; the setters can change them afterwards.
 */
package com.evtenix.peiwan.peiwan.json;

/**
 * The filter chosen in the accompany filter popup.
 */
public class FilteBean {

    private String otherKey;
    private String maxPrice;
    private String minPrice;
    private String city;

    /**
     * Parameter order is max before min: new FilteBean(key, "100", "10", city) stores maxPrice
     * "100" and minPrice "10". Swapping the arguments silently swaps the bounds.
     */
    public FilteBean(String otherKey, String maxPrice, String minPrice, String city) {
        this.otherKey = otherKey;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.city = city;
    }

    public String getOtherKey() {
        return otherKey;
    }

    public void setOtherKey(String otherKey) {
        this.otherKey = otherKey;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
