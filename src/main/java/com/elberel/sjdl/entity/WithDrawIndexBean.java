/*
 * Parsed body of the withdrawal page: one DataBean with the default payout account, the wallet
 * balance, the fee settings, and the amount, count and daily limits. Values are read-only through
 * getters and stay at 0 or null when the response omits them.
 */
package com.elberel.sjdl.entity;

/**
 * Response of the withdrawal page: balance, default account and rules.
 */
public class WithDrawIndexBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * accountType 2 is Alipay, otherwise WeChat. withdrawalRate is a fraction (0.006 is 0.6%).
     */
    public static class DataBean {

        /**
         * A String here, while WithdrawAccountListBean.RecordsBean ids are long, so matching the
         * default account against that list needs a conversion such as String.valueOf.
         */
        private String accountId;
        private int accountType;
        private String name;
        private String nickName;
        private String phone;
        /**
         * Money is held as double, which cannot store most decimal fractions exactly (0.1 + 0.2
         * gives 0.30000000000000004), so round before display or comparison.
         */
        private double myWalletAmount;
        private double withdrawalRate;
        private double withdrawalFee;
        private double minWithdrawalAmount;
        private double maxWithdrawalAmount;
        private int withdrawalNumberLimit;
        private double dayMaxLimit;
        private String txTime;

        public String getAccountId() {
            return accountId;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public double getMyWalletAmount() {
            return myWalletAmount;
        }

        public double getWithdrawalRate() {
            return withdrawalRate;
        }

        public double getWithdrawalFee() {
            return withdrawalFee;
        }

        public double getMinWithdrawalAmount() {
            return minWithdrawalAmount;
        }

        public double getMaxWithdrawalAmount() {
            return maxWithdrawalAmount;
        }

        public int getWithdrawalNumberLimit() {
            return withdrawalNumberLimit;
        }

        public double getDayMaxLimit() {
            return dayMaxLimit;
        }

        public String getTxTime() {
            return txTime;
        }
    }
}
