// Stand-in (stubs/) for the AMap search services' result codes that the POI search answers with.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** An unreadable or malformed file. */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
}
