package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the merchant ranking.
 */
public class MerchantRankData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One ranked merchant. Sorting follows the static filter set by RankTableAdapter.setFilter,
         * with the values of the ranking screen: 1 turnover high to low, 2 turnover low to high, 3
         * order volume high to low, 4 order volume low to high.
         */
        public static class ListBean implements Comparable<ListBean> {

            public static int filter = 1;
            private String name;
            private String type_name;
            private String total_turnover;
            private String use_time;

            public String getName() {
                return name;
            }

            public String getType_name() {
                return type_name;
            }

            public String getTotal_turnover() {
                return total_turnover;
            }

            public String getUse_time() {
                return use_time;
            }

            @Override
            public int compareTo(ListBean o) {
                switch (filter) {
                    case 2:
                        return Double.compare(Double.parseDouble(total_turnover),
                                Double.parseDouble(o.total_turnover));
                    case 3:
                        return Double.compare(Double.parseDouble(o.use_time),
                                Double.parseDouble(use_time));
                    case 4:
                        return Double.compare(Double.parseDouble(use_time),
                                Double.parseDouble(o.use_time));
                    default:
                        return Double.compare(Double.parseDouble(o.total_turnover),
                                Double.parseDouble(total_turnover));
                }
            }
        }
    }
}
