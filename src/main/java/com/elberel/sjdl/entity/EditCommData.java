/*
 * Carries one merchant record for editing inside a msg and code envelope: ids, integer profit
 * rates and virtual profit values, four price levels plus base price and limit, equipment strings,
 * images, a tax field and location data. Sensitive values come in as ciphertext through the
 * setAes... setters, and for salemanPhone and configRemark through their plain setters.
 * AES128Tool.decryptAES decrypts them each time a getter runs, so no plaintext is cached. The
 * plain setters for contactor, merchant phone, address, latitude, longitude and house number store
 * into separate fields that the matching getters do not read.
 */
package com.elberel.sjdl.entity;

import com.elberel.sjdl.utils.AES128Tool;

import java.io.Serializable;

/**
 * Envelope: data remains null until setData is called, and code and msg are stored as given.
 */
public class EditCommData implements Serializable {
    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private long id;
        private long agentId;
        private long typeId;
        /**
         * These profit rates and the virtual profit values are ints here, unlike the double rates
         * in CommListData's list rows, so a fractional rate cannot be held in this type.
         */
        private int jgProfitRate;
        private int xcProfitRate;
        private int timeoutHours;
        private int orderDetailPublic;
        private int rentUnit;
        /**
         * powerFreeTime is an int here with a single int setter, whereas the list row type stores
         * it as a long.
         */
        private int powerFreeTime;
        private int xcVirtualProfitValue;
        private int jgVirtualProfitValue;
        private int virtualProfitValue;

        private String name;
        private String logoImage;
        private String contactor;
        private String merchantPhone;
        private String businessHours;
        private String address;
        private String houseNumber;
        private String typeIdValue;
        /**
         * Base price, its limit and the four level prices are independent doubles, and no ordering
         * between them is enforced here.
         */
        private double price;
        private double priceLimit;
        private double lv1Price;
        private double lv2Price;
        private double lv3Price;
        private double lv4Price;
        private String position;
        /**
         * Equipment identifiers are kept as strings and never parsed or validated in this class.
         */
        private String startEquipment;
        private String endEquipment;
        private String oneEquipment;
        private String longitude;
        private String latitude;
        private String backgroundImage;

        /**
         * Ciphertext fields. Each one stays null until its setAes... setter runs, and its getter
         * decrypts it again on every call.
         */
        private String aesContactor;
        private String aesMerchantPhone;
        private String aesLatitude;
        private String aesLongitude;
        private String aesAddress;
        private String aesHouseNumber;
        private String aesIdCard;

        //商户备注
        private String configRemark;

        /**
         * salemanPhone holds ciphertext despite having no aes prefix. setSalemanPhone stores its
         * argument as given, and getSalemanPhone decrypts it.
         */
        private String saleAgentId;
        private String salemanPhone;

        /**
         * Kept as a string and returned unchanged by getTaxBi.
         */
        private String taxBi;

        public String getSaleAgentId() {
            return saleAgentId;
        }

        public void setSaleAgentId(String saleAgentId) {
            this.saleAgentId = saleAgentId;
        }

        /**
         * Decrypts whatever setSalemanPhone stored. The setter must therefore receive ciphertext
         * for the getter to give back plaintext.
         */
        public String getSalemanPhone() {
            return AES128Tool.decryptAES(salemanPhone);
        }

        public void setSalemanPhone(String salemanPhone) {
            this.salemanPhone = salemanPhone;
        }

        /**
         * Works like salemanPhone: setConfigRemark expects ciphertext, and this getter decrypts it
         * on each call.
         */
        public String getConfigRemark() {
            return AES128Tool.decryptAES(configRemark);
        }

        public void setConfigRemark(String configRemark) {
            this.configRemark = configRemark;
        }

        public void setAesContactor(String aesContactor) {
            this.aesContactor = aesContactor;
        }

        public void setAesMerchantPhone(String aesMerchantPhone) {
            this.aesMerchantPhone = aesMerchantPhone;
        }

        public void setAesLatitude(String aesLatitude) {
            this.aesLatitude = aesLatitude;
        }

        public void setAesLongitude(String aesLongitude) {
            this.aesLongitude = aesLongitude;
        }

        public void setAesAddress(String aesAddress) {
            this.aesAddress = aesAddress;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Decrypts aesContactor. setContactor below fills only the plain contactor field, so
         * calling it does not change what this returns.
         */
        public String getContactor() {
            return AES128Tool.decryptAES(aesContactor);
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }

        /**
         * Decrypts aesMerchantPhone, which setAesMerchantPhone fills. setMerchantPhone writes only
         * the plain field.
         */
        public String getMerchantPhone() {
            return AES128Tool.decryptAES(aesMerchantPhone);
        }

        public void setMerchantPhone(String merchantPhone) {
            this.merchantPhone = merchantPhone;
        }

        public long getAgentId() {
            return agentId;
        }

        public void setAgentId(long agentId) {
            this.agentId = agentId;
        }

        public int getJgProfitRate() {
            return jgProfitRate;
        }

        public void setJgProfitRate(int jgProfitRate) {
            this.jgProfitRate = jgProfitRate;
        }

        public int getXcProfitRate() {
            return xcProfitRate;
        }

        public void setXcProfitRate(int xcProfitRate) {
            this.xcProfitRate = xcProfitRate;
        }

        public int getTimeoutHours() {
            return timeoutHours;
        }

        public void setTimeoutHours(int timeoutHours) {
            this.timeoutHours = timeoutHours;
        }

        public int getOrderDetailPublic() {
            return orderDetailPublic;
        }

        public void setOrderDetailPublic(int orderDetailPublic) {
            this.orderDetailPublic = orderDetailPublic;
        }

        public int getVirtualProfitValue() {
            return virtualProfitValue;
        }

        public void setVirtualProfitValue(int virtualProfitValue) {
            this.virtualProfitValue = virtualProfitValue;
        }

        /**
         * Latitude and longitude come back as decrypted strings from aesLatitude and aesLongitude
         * and are never converted to numbers here.
         */
        public String getLatitude() {
            return AES128Tool.decryptAES(aesLatitude);
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return AES128Tool.decryptAES(aesLongitude);
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Decrypts aesAddress as set by setAesAddress. setAddress stores a plain copy that this
         * getter does not read.
         */
        public String getAddress() {
            return AES128Tool.decryptAES(aesAddress);
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * aesHouseNumber has only a setter, setAesHouseNumber, and this getter decrypts it.
         */
        public String getHouseNumber() {
            return AES128Tool.decryptAES(aesHouseNumber);
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public long getTypeId() {
            return typeId;
        }

        public void setTypeId(long typeId) {
            this.typeId = typeId;
        }

        public String getTypeIdValue() {
            return typeIdValue;
        }

        public void setTypeIdValue(String typeIdValue) {
            this.typeIdValue = typeIdValue;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public int getRentUnit() {
            return rentUnit;
        }

        public void setRentUnit(int rentUnit) {
            this.rentUnit = rentUnit;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPriceLimit() {
            return priceLimit;
        }

        public void setPriceLimit(double priceLimit) {
            this.priceLimit = priceLimit;
        }

        public int getPowerFreeTime() {
            return powerFreeTime;
        }

        public void setPowerFreeTime(int powerFreeTime) {
            this.powerFreeTime = powerFreeTime;
        }

        public double getLv1Price() {
            return lv1Price;
        }

        public void setLv1Price(double lv1Price) {
            this.lv1Price = lv1Price;
        }

        public double getLv2Price() {
            return lv2Price;
        }

        public void setLv2Price(double lv2Price) {
            this.lv2Price = lv2Price;
        }

        public double getLv3Price() {
            return lv3Price;
        }

        public void setLv3Price(double lv3Price) {
            this.lv3Price = lv3Price;
        }

        public double getLv4Price() {
            return lv4Price;
        }

        public void setLv4Price(double lv4Price) {
            this.lv4Price = lv4Price;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getStartEquipment() {
            return startEquipment;
        }

        public void setStartEquipment(String startEquipment) {
            this.startEquipment = startEquipment;
        }

        public int getXcVirtualProfitValue() {
            return xcVirtualProfitValue;
        }

        public void setXcVirtualProfitValue(int xcVirtualProfitValue) {
            this.xcVirtualProfitValue = xcVirtualProfitValue;
        }

        public int getJgVirtualProfitValue() {
            return jgVirtualProfitValue;
        }

        public void setJgVirtualProfitValue(int jgVirtualProfitValue) {
            this.jgVirtualProfitValue = jgVirtualProfitValue;
        }

        public String getEndEquipment() {
            return endEquipment;
        }

        public void setEndEquipment(String endEquipment) {
            this.endEquipment = endEquipment;
        }

        public String getOneEquipment() {
            return oneEquipment;
        }

        public void setOneEquipment(String oneEquipment) {
            this.oneEquipment = oneEquipment;
        }

        /**
         * The only aes-prefixed getter in this class, and it returns the decrypted ID-card value
         * rather than the stored ciphertext.
         */
        public String getAesIdCard() {
            return AES128Tool.decryptAES(aesIdCard);
        }

        public void setAesIdCard(String aesIdCard) {
            this.aesIdCard = aesIdCard;
        }

        public void setAesHouseNumber(String aesHouseNumber) {
            this.aesHouseNumber = aesHouseNumber;
        }

        public String getTaxBi() {
            return taxBi;
        }

        public void setTaxBi(String taxBi) {
            this.taxBi = taxBi;
        }
    }
}
