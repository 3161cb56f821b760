/*
 * Models a paged ledger: ResultEntity pairs an int totalCount with a list of DataEntity rows, each
 * holding a price, an order number, a time, a direction and a content string.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 钱包明细（totalCount 为总页数）
 */
public class ResponseWallet extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Primitive int, so it is 0 when never set; a loop from page 1 to totalCount then runs
         * zero times.
         */
        private int totalCount;
        private List<DataEntity> data;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public static class DataEntity {

            /**
             * Amounts are strings, so summing them needs BigDecimal or parsing, e.g. new
             * BigDecimal("12.50").add(new BigDecimal("7.50")) gives 20.00; a null value throws.
             */
            private String meloPrice;
            private String meloOrderNumber;
            private String meloTime;
            /**
             * A string compared as text; any branching on it should call equals on the literal, so
             * a null value falls through.
             */
            private String meloDirection;
            private String meloContent;

            public String getMeloPrice() {
                return meloPrice;
            }

            public void setMeloPrice(String meloPrice) {
                this.meloPrice = meloPrice;
            }

            public String getMeloOrderNumber() {
                return meloOrderNumber;
            }

            public void setMeloOrderNumber(String meloOrderNumber) {
                this.meloOrderNumber = meloOrderNumber;
            }

            public String getMeloTime() {
                return meloTime;
            }

            public void setMeloTime(String meloTime) {
                this.meloTime = meloTime;
            }

            public String getMeloDirection() {
                return meloDirection;
            }

            public void setMeloDirection(String meloDirection) {
                this.meloDirection = meloDirection;
            }

            public String getMeloContent() {
                return meloContent;
            }

            public void setMeloContent(String meloContent) {
                this.meloContent = meloContent;
            }
        }
    }
}
