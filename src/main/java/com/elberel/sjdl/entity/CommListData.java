/*
 * Holds one paged list response: a msg and integer code, a DataBean with page counters, and a list
 * of ListBean records, each one merchant row with prices, profit rates, equipment counts and agent
 * details. Personal text is kept as ciphertext in aes-prefixed fields, and AES128Tool.decryptAES
 * reads it back each time a getter runs. The getters for contactor, merchant phone, address, agent
 * name and agent phone therefore return decrypted values, not the plain fields stored beside them.
 * Only setContactor and setMerchantPhone encrypt on write. All three classes implement
 * Serializable, so serializing the outer object carries the nested beans with it.
 */
package com.elberel.sjdl.entity;

import com.elberel.sjdl.utils.AES128Tool;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope: code and msg are stored as given with no checks, and data stays null until
 * setData is called.
 */
public class CommListData implements Serializable {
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

    /**
     * The four page counters are stored independently and nothing here derives one from another.
     * For example, 45 items at pageSize 10 give totalPage 5 only if the sender set 5, so callers
     * must keep them consistent.
     */
    public static class DataBean implements Serializable {

        private int totalCount;
        private int pageSize;
        private int totalPage;
        private int currPage;
        /**
         * setList stores the caller's list reference directly, and the field is null until it
         * runs. For the whole response to serialize, that list instance must itself be
         * serializable.
         */
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One merchant row. Ciphertext lives in the aes-prefixed fields, and the decrypting
         * getters read those fields rather than the same-named plain ones.
         */
        public static class ListBean implements Serializable {

            private long id;
            private String name;
            private String logoImage;
            private String contactor;
            private String merchantPhone;
            private String businessHours;
            private String address;
            private long typeId;
            /**
             * typeIdValue is held as a plain string next to the numeric typeId, and the two are
             * set separately with nothing tying one to the other.
             */
            private String typeIdValue;
            private int withdrawalState;
            private double jgProfitRate;
            private double xcProfitRate;
            private int equipmentLineNum;
            private int equipmentNum;
            private int rentUnit;
            private double price;
            private double priceLimit;
            private double lv2Price;
            private double lv3Price;
            private double lv4Price;
            /**
             * position and createTime are plain strings, returned exactly as set with no parsing
             * or formatting.
             */
            private String position;
            private String createTime;
            private long agentId;
            private String agentName;
            private String agentPhone;

            /**
             * detailType and profitType start at 1 and the two ratios at 0. A row whose setters
             * never run reports those values, not Java's zero default.
             */
            private int detailType = 1;
            private int profitType = 1;
            private int lineRatio = 0;
            private int powerRatio = 0;
            /**
             * Stored as a long. The overloaded setPowerFreeTime(int) further down widens its
             * argument into this same field.
             */
            private long powerFreeTime;
            private long merchantId;

            public void setPowerFreeTime(long powerFreeTime) {
                this.powerFreeTime = powerFreeTime;
            }

            /**
             * Ciphertext holders read by the decrypting getters. Each stays null until its
             * setAes... setter runs or, for contactor and merchant phone, until the plain setter
             * encrypts into it.
             */
            private String aesContactor;
            private String aesMerchantPhone;
            private String aesAddress;
            private String aesAgentName;
            private String aesAgentPhone;

            /**
             * These setters store ciphertext directly. They are the only way aesAddress,
             * aesAgentName and aesAgentPhone get a value, while aesContactor and aesMerchantPhone
             * can also be filled by setContactor and setMerchantPhone.
             */
            public void setAesContactor(String aesContactor) {
                this.aesContactor = aesContactor;
            }

            public void setAesMerchantPhone(String aesMerchantPhone) {
                this.aesMerchantPhone = aesMerchantPhone;
            }

            public void setAesAddress(String aesAddress) {
                this.aesAddress = aesAddress;
            }

            public void setAesAgentName(String aesAgentName) {
                this.aesAgentName = aesAgentName;
            }

            public void setAesAgentPhone(String aesAgentPhone) {
                this.aesAgentPhone = aesAgentPhone;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogoImage() {
                return logoImage;
            }

            public void setLogoImage(String logoImage) {
                this.logoImage = logoImage;
            }

            /**
             * Decrypts on every call and caches no plaintext; setContactor keeps aesContactor in
             * step.
             */
            public String getContactor() {
                return AES128Tool.decryptAES(aesContactor);
            }

            /**
             * Writes both the plain field and its ciphertext, so a following getContactor decrypts
             * exactly what was just set. If encryption fails, aesContactor becomes null.
             */
            public void setContactor(String contactor) {
                this.contactor = contactor;
                this.aesContactor = encrypt(contactor);
            }

            /**
             * Reads aesMerchantPhone, which setMerchantPhone keeps in step.
             */
            public String getMerchantPhone() {
                return AES128Tool.decryptAES(aesMerchantPhone);
            }

            /**
             * Same pairing as setContactor: the plain value and its encryption are written
             * together. A failed encryption leaves aesMerchantPhone null.
             */
            public void setMerchantPhone(String merchantPhone) {
                this.merchantPhone = merchantPhone;
                this.aesMerchantPhone = encrypt(merchantPhone);
            }

            /**
             * Catches every exception from AES128Tool.encryptAES and returns null instead. The two
             * encrypting setters therefore never throw on a failed encryption; they store null
             * ciphertext.
             */
            private static String encrypt(String plain) {
                try {
                    return AES128Tool.encryptAES(plain);
                } catch (Exception e) {
                    return null;
                }
            }

            public String getBusinessHours() {
                return businessHours;
            }

            public void setBusinessHours(String businessHours) {
                this.businessHours = businessHours;
            }

            /**
             * Decrypts aesAddress, which only setAesAddress fills. setAddress writes the plain
             * address field, which this getter does not read.
             */
            public String getAddress() {
                return AES128Tool.decryptAES(aesAddress);
            }

            public void setAddress(String address) {
                this.address = address;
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

            public int getWithdrawalState() {
                return withdrawalState;
            }

            public void setWithdrawalState(int withdrawalState) {
                this.withdrawalState = withdrawalState;
            }

            public double getJgProfitRate() {
                return jgProfitRate;
            }

            public void setJgProfitRate(double jgProfitRate) {
                this.jgProfitRate = jgProfitRate;
            }

            public double getXcProfitRate() {
                return xcProfitRate;
            }

            public void setXcProfitRate(double xcProfitRate) {
                this.xcProfitRate = xcProfitRate;
            }

            public int getEquipmentLineNum() {
                return equipmentLineNum;
            }

            public void setEquipmentLineNum(int equipmentLineNum) {
                this.equipmentLineNum = equipmentLineNum;
            }

            public int getEquipmentNum() {
                return equipmentNum;
            }

            public void setEquipmentNum(int equipmentNum) {
                this.equipmentNum = equipmentNum;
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

            public long getPowerFreeTime() {
                return powerFreeTime;
            }

            /**
             * An int overload next to setPowerFreeTime(long), and both write the same long field.
             * For example, 30 passed as an int is read back by getPowerFreeTime as 30L.
             */
            public void setPowerFreeTime(int powerFreeTime) {
                this.powerFreeTime = powerFreeTime;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public long getAgentId() {
                return agentId;
            }

            public void setAgentId(long agentId) {
                this.agentId = agentId;
            }

            /**
             * Decrypts ciphertext set through setAesAgentName. setAgentName only stores the plain
             * agentName field, so calling it does not change this result.
             */
            public String getAgentName() {
                return AES128Tool.decryptAES(aesAgentName);
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            /**
             * Decrypts aesAgentPhone, which only setAesAgentPhone fills. setAgentPhone writes a
             * separate plain field.
             */
            public String getAgentPhone() {
                return AES128Tool.decryptAES(aesAgentPhone);
            }

            public void setAgentPhone(String agentPhone) {
                this.agentPhone = agentPhone;
            }

            /**
             * This getter and the next two return the stored ciphertext unchanged, unlike the
             * agent name and phone variants below them.
             */
            public String getAesContactor() {
                return aesContactor;
            }

            public String getAesMerchantPhone() {
                return aesMerchantPhone;
            }

            public String getAesAddress() {
                return aesAddress;
            }

            /**
             * Returns the decrypted agent name, the same value getAgentName gives, not the stored
             * ciphertext.
             */
            public String getAesAgentName() {
                return AES128Tool.decryptAES(aesAgentName);
            }

            /**
             * Like getAesAgentName, this returns the decrypted phone, identical to getAgentPhone.
             */
            public String getAesAgentPhone() {
                return AES128Tool.decryptAES(aesAgentPhone);
            }

            public int getDetailType() {
                return detailType;
            }

            public void setDetailType(int detailType) {
                this.detailType = detailType;
            }

            public int getProfitType() {
                return profitType;
            }

            public void setProfitType(int profitType) {
                this.profitType = profitType;
            }

            public int getLineRatio() {
                return lineRatio;
            }

            public void setLineRatio(int lineRatio) {
                this.lineRatio = lineRatio;
            }

            public int getPowerRatio() {
                return powerRatio;
            }

            public void setPowerRatio(int powerRatio) {
                this.powerRatio = powerRatio;
            }

            public long getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(long merchantId) {
                this.merchantId = merchantId;
            }

            /**
             * Ciphertext for an agent nickname with no plain counterpart. Its setter stores the
             * given string unchanged, and its getter decrypts on every call.
             */
            private String aesAgentNickname;

            public String getAesAgentNickname() {
                return AES128Tool.decryptAES(aesAgentNickname);
            }

            public void setAesAgentNickname(String aesAgentNickname) {
                this.aesAgentNickname = aesAgentNickname;
            }
        }
    }
}
