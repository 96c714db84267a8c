// Stand-in (stubs/) for the AMap location fix: a Location with province, city and an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_UNKNOWN = 8;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /**
     * Package-private here, while the library's AMapLocation has public setErrorCode,
     * setErrorInfo, setProvince and setCity.
     */
    void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
    }

    void setProvince(String province) {
        this.province = province;
    }

    void setCity(String city) {
        this.city = city;
    }
}
