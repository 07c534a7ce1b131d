/*
 * Groups the fields of one record as public strings that callers write directly, with no
 * accessors. Numbers, prices, coordinates and rates are all kept as text, and nothing here parses
 * or checks them. The class implements Serializable, so a whole instance can be serialized with
 * its fields.
 */
package com.elberel.sjdl.entity;

import java.io.Serializable;

public class CommHttpPutData implements Serializable {

    public String address = "";
    /**
     * The two id fields default to "0", while every other field defaults to an empty string.
     */
    public String agentId = "0";
    public String backgroundImage = "";
    public String businessHours = "";
    public String contactor = "";
    public String houseNumber = "";
    public String id = "0";
    public String jgProfitRate = "";
    /**
     * Coordinates are strings, so callers convert them to and from numbers themselves.
     */
    public String latitude = "";
    public String longitude = "";
    public String logoImage = "";
    public String lv1Price = "";
    public String lv2Price = "";
    public String lv3Price = "";
    public String lv4Price = "";
    public String merchantPhone = "";
    public String name = "";
    public String orderDetailPublic = "";
    public String powerFreeTime = "";
    public String price = "";
    public String priceLimit = "";
    public String rentUnit = "";
    public String timeoutHours = "";
    public String typeId = "";
    public String virtualProfitValue = "";
    public String xcVirtualProfitValue = "";
    public String jgVirtualProfitValue = "";
    public String xcProfitRate = "";
    public String startEquipment = "";
    public String endEquipment = "";
    public String oneEquipment = "";
    public String position = "";
    public String idCard = "";
    public String saleAgentId = "";
    public String serviceRate = "";
}
