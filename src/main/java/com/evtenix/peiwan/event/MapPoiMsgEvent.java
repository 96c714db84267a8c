/*
 * Event carrying one MapPoiBean through a private field with a getter and setter. The value is
 * null until it is set.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.map.MapPoiBean;

public class MapPoiMsgEvent {

    private MapPoiBean mapPoiBean ;

    public MapPoiBean getMapPoiBean() {
        return mapPoiBean;
    }

    public void setMapPoiBean(MapPoiBean mapPoiBean) {
        this.mapPoiBean = mapPoiBean;
    }
}
