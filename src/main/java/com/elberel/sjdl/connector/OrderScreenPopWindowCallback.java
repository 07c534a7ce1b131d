/*
 * Passes all seven filter values as strings; implementers rely on this exact parameter order.
 */
package com.elberel.sjdl.connector;

/**
 * 订单筛选弹窗确认回调
 */
public interface OrderScreenPopWindowCallback {
    void PopWindowCallback(String searchDateType, String startTime, String endTime, String minPrice,
                           String maxPrice, String returnMerchantType, String paymentFlag);
}
