/*
 * Parsed body of the withdrawal account list: data wraps the records, one RecordsBean per saved
 * payout account, with its type, holder name, account, nickname and default flag. Values are
 * read-only through getters.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the withdrawal account list.
 */
public class WithdrawAccountListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if the response omits records; nothing here guarantees that exactly one record has
         * isDefault set to 1.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One account. type 2 is Alipay (shows account), otherwise WeChat (shows nickname).
         * isDefault 1 marks the default.
         */
        public static class RecordsBean {

            /**
             * A long, while WithDrawIndexBean gives its accountId as a String, so comparing the
             * two needs a conversion.
             */
            private long id;
            private int type;
            private String name;
            private String account;
            private String nickname;
            private int isDefault;

            public long getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getAccount() {
                return account;
            }

            public String getNickname() {
                return nickname;
            }

            public int getIsDefault() {
                return isDefault;
            }
        }
    }
}
