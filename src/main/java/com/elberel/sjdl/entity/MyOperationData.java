/*
 * Holds the parsed form of a JSON reply made of a status message, a numeric code and a data block,
 * with Gson filling the fields by name. The data block pairs two charts of per-day consume and
 * income figures, each keyed by a fixed set of date strings through @SerializedName, with a paged
 * list of order records and two pairs of overall totals. Every method is a plain getter or setter,
 * so nothing here computes or checks a value. A caller reads a figure by walking MyOperationData,
 * then DataBean, then a chart or page bean, then a per-day or record bean. Keys absent from the
 * JSON leave object fields null and number fields at zero, so any step of that walk can yield
 * null.
 */
package com.elberel.sjdl.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyOperationData {
    /**
     * Free-form status text from the reply; null when the key is missing.
     */
    private String msg;
    /**
     * A primitive int, so a missing key and a sent 0 both read back as 0, and callers cannot tell
     * them apart from this field alone.
     */
    private int code;
    /**
     * The payload; stays null when the reply has no data key or sends it as JSON null, which is
     * the first null check a reader of any chart or page value needs.
     */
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

    /**
     * Returns the object Gson built, or one set later through setData; no copy is made, so changes
     * to the returned bean are seen by every holder of this root.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload at once; the nested beans of the old value are not merged into
     * the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the five sections of the payload. Each field is filled independently, so a reply may
     * carry, for example, the page list with both charts null.
     */
    public static class DataBean {
        /**
         * First chart, whose keys are date strings rather than a list, so its days are reached by
         * fixed getters and not by iteration.
         */
        private ChartDataOneBean chartDataOne;
        /**
         * Second chart, same date keys and same per-day shape as the first, but built from its own
         * set of bean classes.
         */
        private ChartDataTwoBean chartDataTwo;
        /**
         * One page of order records plus the counters that describe the paging.
         */
        private PagesBean pages;
        /**
         * First overall pair of consume and income figures, held as doubles, unlike most per-day
         * figures.
         */
        private TotalOneBean totalOne;
        /**
         * Second overall pair, shaped like the first but typed separately.
         */
        private TotalTwoBean totalTwo;

        /**
         * Returns null when the reply held no first-chart object.
         */
        public ChartDataOneBean getChartDataOne() {
            return chartDataOne;
        }

        public void setChartDataOne(ChartDataOneBean chartDataOne) {
            this.chartDataOne = chartDataOne;
        }

        /**
         * Returns null when the reply held no second-chart object.
         */
        public ChartDataTwoBean getChartDataTwo() {
            return chartDataTwo;
        }

        public void setChartDataTwo(ChartDataTwoBean chartDataTwo) {
            this.chartDataTwo = chartDataTwo;
        }

        /**
         * Returns null when the reply held no pages object; the list inside may also be null on
         * its own.
         */
        public PagesBean getPages() {
            return pages;
        }

        public void setPages(PagesBean pages) {
            this.pages = pages;
        }

        /**
         * Returns null when the first totals object is missing, in which case no 0.0 default is
         * available either.
         */
        public TotalOneBean getTotalOne() {
            return totalOne;
        }

        public void setTotalOne(TotalOneBean totalOne) {
            this.totalOne = totalOne;
        }

        /**
         * Returns null when the second totals object is missing.
         */
        public TotalTwoBean getTotalTwo() {
            return totalTwo;
        }

        public void setTotalTwo(TotalTwoBean totalTwo) {
            this.totalTwo = totalTwo;
        }

        // Daily statistics, one JSON key per date
        public static class ChartDataOneBean {
            /**
             * The JSON key here is a date string, which cannot be a Java identifier, so the
             * annotation ties that key to the underscore-prefixed field; Gson skips any date key
             * that no annotation names, so days outside this fixed set are dropped without error.
             */
            @SerializedName("2021-03-01")
            private _$20210301Bean _$20210301;
            @SerializedName("2021-03-02")
            private _$20210302Bean _$20210302;
            /**
             * This key is the only one in the chart whose bean holds double totals, so a
             * fractional figure on this day parses, while the same figure on another day's int
             * field makes Gson throw.
             */
            @SerializedName("2021-03-03")
            private _$20210303Bean _$20210303;
            @SerializedName("2021-03-04")
            private _$20210304Bean _$20210304;
            @SerializedName("2021-03-05")
            private _$20210305Bean _$20210305;
            @SerializedName("2021-03-06")
            private _$20210306Bean _$20210306;
            @SerializedName("2021-03-07")
            private _$20210307Bean _$20210307;
            @SerializedName("2021-03-08")
            private _$20210308Bean _$20210308;
            @SerializedName("2021-03-09")
            private _$20210309Bean _$20210309;
            @SerializedName("2021-03-10")
            private _$20210310Bean _$20210310;
            @SerializedName("2021-03-11")
            private _$20210311Bean _$20210311;
            @SerializedName("2021-03-12")
            private _$20210312Bean _$20210312;
            @SerializedName("2021-03-13")
            private _$20210313Bean _$20210313;
            @SerializedName("2021-03-14")
            private _$20210314Bean _$20210314;
            @SerializedName("2021-03-15")
            private _$20210315Bean _$20210315;
            /**
             * Last date key mapped; a reply covering more days than these sixteen loses the extra
             * days on parsing.
             */
            @SerializedName("2021-03-16")
            private _$20210316Bean _$20210316;

            /**
             * Returns null when the first date key was absent, so a loop over the getters must
             * check each day separately.
             */
            public _$20210301Bean get_$20210301() {
                return _$20210301;
            }

            public void set_$20210301(_$20210301Bean _$20210301) {
                this._$20210301 = _$20210301;
            }

            public _$20210302Bean get_$20210302() {
                return _$20210302;
            }

            public void set_$20210302(_$20210302Bean _$20210302) {
                this._$20210302 = _$20210302;
            }

            public _$20210303Bean get_$20210303() {
                return _$20210303;
            }

            public void set_$20210303(_$20210303Bean _$20210303) {
                this._$20210303 = _$20210303;
            }

            public _$20210304Bean get_$20210304() {
                return _$20210304;
            }

            public void set_$20210304(_$20210304Bean _$20210304) {
                this._$20210304 = _$20210304;
            }

            public _$20210305Bean get_$20210305() {
                return _$20210305;
            }

            public void set_$20210305(_$20210305Bean _$20210305) {
                this._$20210305 = _$20210305;
            }

            public _$20210306Bean get_$20210306() {
                return _$20210306;
            }

            public void set_$20210306(_$20210306Bean _$20210306) {
                this._$20210306 = _$20210306;
            }

            public _$20210307Bean get_$20210307() {
                return _$20210307;
            }

            public void set_$20210307(_$20210307Bean _$20210307) {
                this._$20210307 = _$20210307;
            }

            public _$20210308Bean get_$20210308() {
                return _$20210308;
            }

            public void set_$20210308(_$20210308Bean _$20210308) {
                this._$20210308 = _$20210308;
            }

            public _$20210309Bean get_$20210309() {
                return _$20210309;
            }

            public void set_$20210309(_$20210309Bean _$20210309) {
                this._$20210309 = _$20210309;
            }

            public _$20210310Bean get_$20210310() {
                return _$20210310;
            }

            public void set_$20210310(_$20210310Bean _$20210310) {
                this._$20210310 = _$20210310;
            }

            public _$20210311Bean get_$20210311() {
                return _$20210311;
            }

            public void set_$20210311(_$20210311Bean _$20210311) {
                this._$20210311 = _$20210311;
            }

            public _$20210312Bean get_$20210312() {
                return _$20210312;
            }

            public void set_$20210312(_$20210312Bean _$20210312) {
                this._$20210312 = _$20210312;
            }

            public _$20210313Bean get_$20210313() {
                return _$20210313;
            }

            public void set_$20210313(_$20210313Bean _$20210313) {
                this._$20210313 = _$20210313;
            }

            public _$20210314Bean get_$20210314() {
                return _$20210314;
            }

            public void set_$20210314(_$20210314Bean _$20210314) {
                this._$20210314 = _$20210314;
            }

            public _$20210315Bean get_$20210315() {
                return _$20210315;
            }

            public void set_$20210315(_$20210315Bean _$20210315) {
                this._$20210315 = _$20210315;
            }

            /**
             * Last day's getter in this chart; like the others it hands back the bean without
             * copying it.
             */
            public _$20210316Bean get_$20210316() {
                return _$20210316;
            }

            public void set_$20210316(_$20210316Bean _$20210316) {
                this._$20210316 = _$20210316;
            }

            /**
             * Per-day record for the first key. statDate is whatever text the server sent and is
             * not checked against the map key. The totals are int, so a JSON value of 12 reads as
             * 12, but 12.5 makes Gson throw, failing the parse of the whole reply.
             */
            public static class _$20210301Bean {
                /**
                 * Date text echoed inside the record; nothing here ties it to the key it was filed
                 * under.
                 */
                private String statDate;
                /**
                 * Whole-number consume figure; 0 when absent.
                 */
                private int totalConsume;
                /**
                 * Whole-number income figure; 0 when absent.
                 */
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Same shape and int rules as the first day's record, but a distinct class, so an
             * instance of one day's bean cannot be passed to another day's setter.
             */
            public static class _$20210302Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Record for the third key, the one day whose totals are double: JSON 12 reads as 12.0
             * and 12.5 stays 12.5, so code reading this day must use double getters while its
             * neighbours return int.
             */
            public static class _$20210303Bean {
                private String statDate;
                /**
                 * Double consume figure; 0.0 when absent.
                 */
                private double totalConsume;
                /**
                 * Double income figure; 0.0 when absent.
                 */
                private double totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                /**
                 * Returns a double where the other days' getters return int, so a shared helper
                 * over all days has to widen the int values.
                 */
                public double getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(double totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public double getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(double totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record like the first; the same whole-number rule applies.
             */
            public static class _$20210304Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record; a missing figure reads as 0 rather than null.
             */
            public static class _$20210305Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record; its class is distinct from the other days' despite the identical
             * fields.
             */
            public static class _$20210306Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record; summing several days' ints can overflow int for very large
             * figures, so a total built from them is safer in long or double.
             */
            public static class _$20210307Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210308Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record; statDate may be null when the server omits it even though the
             * day's key exists.
             */
            public static class _$20210309Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same whole-number rule.
             */
            public static class _$20210310Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210311Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210312Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210313Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210314Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210315Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Record for the last mapped key; int-typed like every other day except the third.
             */
            public static class _$20210316Bean {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }
        }

        // Daily statistics, one JSON key per date
        public static class ChartDataTwoBean {
            /**
             * Second chart maps the same date keys as the first, but into classes ending in X, so
             * a day bean from one chart cannot be handed to the other chart's setter without
             * copying its three fields.
             */
            @SerializedName("2021-03-01")
            private _$20210301BeanX _$20210301;
            @SerializedName("2021-03-02")
            private _$20210302BeanX _$20210302;
            /**
             * As in the first chart, this key is the one day whose record holds double totals.
             */
            @SerializedName("2021-03-03")
            private _$20210303BeanX _$20210303;
            @SerializedName("2021-03-04")
            private _$20210304BeanX _$20210304;
            @SerializedName("2021-03-05")
            private _$20210305BeanX _$20210305;
            @SerializedName("2021-03-06")
            private _$20210306BeanX _$20210306;
            @SerializedName("2021-03-07")
            private _$20210307BeanX _$20210307;
            @SerializedName("2021-03-08")
            private _$20210308BeanX _$20210308;
            @SerializedName("2021-03-09")
            private _$20210309BeanX _$20210309;
            @SerializedName("2021-03-10")
            private _$20210310BeanX _$20210310;
            @SerializedName("2021-03-11")
            private _$20210311BeanX _$20210311;
            @SerializedName("2021-03-12")
            private _$20210312BeanX _$20210312;
            @SerializedName("2021-03-13")
            private _$20210313BeanX _$20210313;
            @SerializedName("2021-03-14")
            private _$20210314BeanX _$20210314;
            @SerializedName("2021-03-15")
            private _$20210315BeanX _$20210315;
            /**
             * Last mapped key of the second chart; later days in the reply are skipped by Gson.
             */
            @SerializedName("2021-03-16")
            private _$20210316BeanX _$20210316;

            /**
             * Returns null when the first date key was absent from this chart.
             */
            public _$20210301BeanX get_$20210301() {
                return _$20210301;
            }

            public void set_$20210301(_$20210301BeanX _$20210301) {
                this._$20210301 = _$20210301;
            }

            public _$20210302BeanX get_$20210302() {
                return _$20210302;
            }

            public void set_$20210302(_$20210302BeanX _$20210302) {
                this._$20210302 = _$20210302;
            }

            public _$20210303BeanX get_$20210303() {
                return _$20210303;
            }

            public void set_$20210303(_$20210303BeanX _$20210303) {
                this._$20210303 = _$20210303;
            }

            public _$20210304BeanX get_$20210304() {
                return _$20210304;
            }

            public void set_$20210304(_$20210304BeanX _$20210304) {
                this._$20210304 = _$20210304;
            }

            public _$20210305BeanX get_$20210305() {
                return _$20210305;
            }

            public void set_$20210305(_$20210305BeanX _$20210305) {
                this._$20210305 = _$20210305;
            }

            public _$20210306BeanX get_$20210306() {
                return _$20210306;
            }

            public void set_$20210306(_$20210306BeanX _$20210306) {
                this._$20210306 = _$20210306;
            }

            public _$20210307BeanX get_$20210307() {
                return _$20210307;
            }

            public void set_$20210307(_$20210307BeanX _$20210307) {
                this._$20210307 = _$20210307;
            }

            public _$20210308BeanX get_$20210308() {
                return _$20210308;
            }

            public void set_$20210308(_$20210308BeanX _$20210308) {
                this._$20210308 = _$20210308;
            }

            public _$20210309BeanX get_$20210309() {
                return _$20210309;
            }

            public void set_$20210309(_$20210309BeanX _$20210309) {
                this._$20210309 = _$20210309;
            }

            public _$20210310BeanX get_$20210310() {
                return _$20210310;
            }

            public void set_$20210310(_$20210310BeanX _$20210310) {
                this._$20210310 = _$20210310;
            }

            public _$20210311BeanX get_$20210311() {
                return _$20210311;
            }

            public void set_$20210311(_$20210311BeanX _$20210311) {
                this._$20210311 = _$20210311;
            }

            public _$20210312BeanX get_$20210312() {
                return _$20210312;
            }

            public void set_$20210312(_$20210312BeanX _$20210312) {
                this._$20210312 = _$20210312;
            }

            public _$20210313BeanX get_$20210313() {
                return _$20210313;
            }

            public void set_$20210313(_$20210313BeanX _$20210313) {
                this._$20210313 = _$20210313;
            }

            public _$20210314BeanX get_$20210314() {
                return _$20210314;
            }

            public void set_$20210314(_$20210314BeanX _$20210314) {
                this._$20210314 = _$20210314;
            }

            public _$20210315BeanX get_$20210315() {
                return _$20210315;
            }

            public void set_$20210315(_$20210315BeanX _$20210315) {
                this._$20210315 = _$20210315;
            }

            /**
             * Last day's getter of the second chart.
             */
            public _$20210316BeanX get_$20210316() {
                return _$20210316;
            }

            public void set_$20210316(_$20210316BeanX _$20210316) {
                this._$20210316 = _$20210316;
            }

            /**
             * Per-day record in the second chart; int totals, so only whole numbers parse.
             */
            public static class _$20210301BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record, distinct class from the same day's bean in the first chart.
             */
            public static class _$20210302BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Second chart's record for the third key, again with double totals: JSON 7 becomes
             * 7.0 here, while the same value in an int-typed day stays 7.
             */
            public static class _$20210303BeanX {
                private String statDate;
                private double totalConsume;
                private double totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                /**
                 * Returns a double, matching the first chart's third day rather than its
                 * neighbours.
                 */
                public double getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(double totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public double getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(double totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same whole-number rule.
             */
            public static class _$20210304BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record; a missing figure reads as 0.
             */
            public static class _$20210305BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210306BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210307BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210308BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210309BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210310BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210311BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210312BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210313BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210314BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Int-typed record with the same three fields.
             */
            public static class _$20210315BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }

            /**
             * Last day's record in the second chart; int-typed.
             */
            public static class _$20210316BeanX {
                private String statDate;
                private int totalConsume;
                private int totalIncome;

                public String getStatDate() {
                    return statDate;
                }

                public void setStatDate(String statDate) {
                    this.statDate = statDate;
                }

                public int getTotalConsume() {
                    return totalConsume;
                }

                public void setTotalConsume(int totalConsume) {
                    this.totalConsume = totalConsume;
                }

                public int getTotalIncome() {
                    return totalIncome;
                }

                public void setTotalIncome(int totalIncome) {
                    this.totalIncome = totalIncome;
                }
            }
        }

        /**
         * One page of order records with its paging counters. All four counters are taken as sent;
         * nothing here checks that totalPage agrees with totalCount and pageSize, or that currPage
         * lies within 1 to totalPage.
         */
        public static class PagesBean {
            /**
             * Count of records across all pages, not the size of list; 0 when absent.
             */
            private int totalCount;
            /**
             * Records per page as reported by the server; list may hold fewer, for example on the
             * last page.
             */
            private int pageSize;
            /**
             * Number of pages as reported; 0 when absent, which a pager loop bounded by it would
             * treat as no pages.
             */
            private int totalPage;
            /**
             * Index of this page as reported; whether it starts at 0 or 1 is not fixed by this
             * class.
             */
            private int currPage;
            /**
             * Records on this page, in the order the JSON array gave them; null when the key is
             * missing, empty when the array is empty.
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

            /**
             * Returns the list Gson built, not a copy, so editing it changes what every holder of
             * this bean sees; check for null before iterating.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One order row. All four fields are String, so Gson stores a JSON number sent for
             * them as its text, and amounts keep their exact written form until a caller parses
             * them.
             */
            public static class ListBean {
                /**
                 * Order identifier kept as text, so leading zeros or long values survive
                 * unchanged.
                 */
                private String orderNo;
                /**
                 * Creation time as sent; no date parsing happens here.
                 */
                private String createTime;
                /**
                 * Order amount as text; arithmetic needs parsing first, for example into
                 * BigDecimal to avoid binary rounding.
                 */
                private String orderMoney;
                /**
                 * Bonus amount as text, with the same parsing need as orderMoney.
                 */
                private String bonusMoney;

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getOrderMoney() {
                    return orderMoney;
                }

                public void setOrderMoney(String orderMoney) {
                    this.orderMoney = orderMoney;
                }

                public String getBonusMoney() {
                    return bonusMoney;
                }

                public void setBonusMoney(String bonusMoney) {
                    this.bonusMoney = bonusMoney;
                }
            }
        }

        /**
         * First overall totals. Both fields are double, so whole or fractional JSON numbers both
         * parse: 120 reads as 120.0, and 120.5 stays 120.5.
         */
        public static class TotalOneBean {
            /**
             * Double consume total; 0.0 when absent, which is indistinguishable from a sent zero.
             */
            private double totalConsume;
            /**
             * Double income total; 0.0 when absent.
             */
            private double totalIncome;

            public double getTotalConsume() {
                return totalConsume;
            }

            public void setTotalConsume(double totalConsume) {
                this.totalConsume = totalConsume;
            }

            public double getTotalIncome() {
                return totalIncome;
            }

            public void setTotalIncome(double totalIncome) {
                this.totalIncome = totalIncome;
            }
        }

        /**
         * Second overall totals, the same shape as the first but a separate class, so one cannot
         * be assigned where the other is expected.
         */
        public static class TotalTwoBean {
            /**
             * Double consume total of the second set; 0.0 when absent.
             */
            private double totalConsume;
            /**
             * Double income total of the second set; 0.0 when absent.
             */
            private double totalIncome;

            public double getTotalConsume() {
                return totalConsume;
            }

            public void setTotalConsume(double totalConsume) {
                this.totalConsume = totalConsume;
            }

            public double getTotalIncome() {
                return totalIncome;
            }

            public void setTotalIncome(double totalIncome) {
                this.totalIncome = totalIncome;
            }
        }
    }
}
