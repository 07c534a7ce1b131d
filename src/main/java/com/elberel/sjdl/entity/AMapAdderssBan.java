/*
 * Holds one address entry as public fields: a map coordinate point, several address text fields
 * and a boolean flag.
 */
package com.elberel.sjdl.entity;

import com.amap.api.services.core.LatLonPoint;

public class AMapAdderssBan {
    public LatLonPoint Longitude;
    public String adderssTitle;
    public String adderssName;
    public String provinces;
    public String specificAdderss;
    public boolean cheFlag;
}
