/*
 * One-method listener identifying the tapped device by its sn string, not position.
 */
package com.elberel.sjdl.connector;

/**
 * 设备列表点击回调
 */
public interface EquipmentAdapterCallBack {
    void equipmentCallBack(String sn);
}
