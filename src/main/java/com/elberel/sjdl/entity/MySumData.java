/*
 * Holds a statistics response for one agent. A code and msg envelope wraps a DataBean that pairs a
 * UserStatBean of consume and income totals by role with an EquipmentStatBean of counts and money
 * for power and line equipment. Every member is a plain field with a getter and setter. Nothing is
 * computed or checked, so totals are not derived from their parts. None of these classes implement
 * Serializable, unlike the other entity types here.
 */
package com.elberel.sjdl.entity;

/**
 * Numbers start at 0 and references at null until their setters run; data is null until setData is
 * called.
 */
public class MySumData {
    private int code;
    private String msg;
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
     * Either stat object is null if it was never set, so callers reading nested values must check
     * both.
     */
    public static class DataBean {

        private UserStatBean userStat;
        private EquipmentStatBean equipmentStat;

        public UserStatBean getUserStat() {
            return userStat;
        }

        public void setUserStat(UserStatBean userStat) {
            this.userStat = userStat;
        }

        public EquipmentStatBean getEquipmentStat() {
            return equipmentStat;
        }

        public void setEquipmentStat(EquipmentStatBean equipmentStat) {
            this.equipmentStat = equipmentStat;
        }

        /**
         * Power and line figures use parallel fields: a total count, bound and unbound counts, an
         * in-use count, and consume and income amounts. No sum is enforced, so powerCount need not
         * equal powerBindCount plus powerNotBindCount; values such as 10, 6 and 3 are stored
         * exactly as given.
         */
        public static class EquipmentStatBean {

            /**
             * agentId here repeats the one in UserStatBean. The two are set separately and need
             * not match.
             */
            private long agentId;
            private int powerCount;
            private int powerBindCount;
            private int powerNotBindCount;
            private int powerUseCount;
            /**
             * Money amounts are doubles, so adding them can carry binary rounding error; for
             * example, 0.1 plus 0.2 is not exactly 0.3.
             */
            private double powerConsumeMoney;
            private double powerIncomeMoney;
            private int lineCount;
            private int lineBindCount;
            private int lineNotBindCount;
            private int lineUseCount;
            private double lineConsumeMoney;
            private double lineIncomeMoney;

            public long getAgentId() {
                return agentId;
            }

            public void setAgentId(long agentId) {
                this.agentId = agentId;
            }

            public int getPowerCount() {
                return powerCount;
            }

            public void setPowerCount(int powerCount) {
                this.powerCount = powerCount;
            }

            public int getPowerBindCount() {
                return powerBindCount;
            }

            public void setPowerBindCount(int powerBindCount) {
                this.powerBindCount = powerBindCount;
            }

            public int getPowerNotBindCount() {
                return powerNotBindCount;
            }

            public void setPowerNotBindCount(int powerNotBindCount) {
                this.powerNotBindCount = powerNotBindCount;
            }

            public int getPowerUseCount() {
                return powerUseCount;
            }

            public void setPowerUseCount(int powerUseCount) {
                this.powerUseCount = powerUseCount;
            }

            public double getPowerConsumeMoney() {
                return powerConsumeMoney;
            }

            public void setPowerConsumeMoney(double powerConsumeMoney) {
                this.powerConsumeMoney = powerConsumeMoney;
            }

            public double getPowerIncomeMoney() {
                return powerIncomeMoney;
            }

            public void setPowerIncomeMoney(double powerIncomeMoney) {
                this.powerIncomeMoney = powerIncomeMoney;
            }

            public int getLineCount() {
                return lineCount;
            }

            public void setLineCount(int lineCount) {
                this.lineCount = lineCount;
            }

            public int getLineBindCount() {
                return lineBindCount;
            }

            public void setLineBindCount(int lineBindCount) {
                this.lineBindCount = lineBindCount;
            }

            public int getLineNotBindCount() {
                return lineNotBindCount;
            }

            public void setLineNotBindCount(int lineNotBindCount) {
                this.lineNotBindCount = lineNotBindCount;
            }

            public int getLineUseCount() {
                return lineUseCount;
            }

            public void setLineUseCount(int lineUseCount) {
                this.lineUseCount = lineUseCount;
            }

            public double getLineConsumeMoney() {
                return lineConsumeMoney;
            }

            public void setLineConsumeMoney(double lineConsumeMoney) {
                this.lineConsumeMoney = lineConsumeMoney;
            }

            public double getLineIncomeMoney() {
                return lineIncomeMoney;
            }

            public void setLineIncomeMoney(double lineIncomeMoney) {
                this.lineIncomeMoney = lineIncomeMoney;
            }
        }

        /**
         * Consume and income totals, overall and split by ph, agent and partner. The overall
         * totals are stored as given, not summed from the parts.
         */
        public static class UserStatBean {

            /**
             * consumeTatal and incomeTatal keep this spelling in their getter and setter names as
             * well. Renaming them changes the bean property names that those accessors expose.
             */
            private double consumeTatal;
            private double incomeTatal;
            private double phConsume;
            private double phIncome;
            private double agentConsume;
            private double agentIncome;
            private double partnerConsume;
            private double partnerIncome;

            public double getConsumeTatal() {
                return consumeTatal;
            }

            public void setConsumeTatal(double consumeTatal) {
                this.consumeTatal = consumeTatal;
            }

            public double getIncomeTatal() {
                return incomeTatal;
            }

            public void setIncomeTatal(double incomeTatal) {
                this.incomeTatal = incomeTatal;
            }

            public double getPhConsume() {
                return phConsume;
            }

            public void setPhConsume(double phConsume) {
                this.phConsume = phConsume;
            }

            public double getPhIncome() {
                return phIncome;
            }

            public void setPhIncome(double phIncome) {
                this.phIncome = phIncome;
            }

            public double getAgentConsume() {
                return agentConsume;
            }

            public void setAgentConsume(double agentConsume) {
                this.agentConsume = agentConsume;
            }

            public double getAgentIncome() {
                return agentIncome;
            }

            public void setAgentIncome(double agentIncome) {
                this.agentIncome = agentIncome;
            }

            public double getPartnerConsume() {
                return partnerConsume;
            }

            public void setPartnerConsume(double partnerConsume) {
                this.partnerConsume = partnerConsume;
            }

            public double getPartnerIncome() {
                return partnerIncome;
            }

            public void setPartnerIncome(double partnerIncome) {
                this.partnerIncome = partnerIncome;
            }

            /**
             * Declared after the methods but still an ordinary instance field. It stays 0 until
             * setAgentId is called.
             */
            private long agentId;

            public long getAgentId() {
                return agentId;
            }

            public void setAgentId(long agentId) {
                this.agentId = agentId;
            }
        }
    }
}
