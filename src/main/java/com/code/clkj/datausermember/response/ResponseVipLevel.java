/*
 * A response model whose result is a list of level entries. Each entry holds an id, an image, a
 * price and a sort value, all as strings.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseVipLevel extends TempResponse {

    /**
     * The result is a list, not one object, and may be null rather than empty when unset, so loops
     * over it need a null check.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String mlevId;
        private String mlevImage;
        private String mlevPrice;
        /**
         * The sort value is a string, so comparing entries as text puts "10" before "9"; parse it
         * to sort them numerically.
         */
        private String mlevSort;

        /**
         * Each getter returns the stored string as is, and each setter replaces it with no checks.
         */
        public String getMlevId() {
            return mlevId;
        }

        public void setMlevId(String mlevId) {
            this.mlevId = mlevId;
        }

        public String getMlevImage() {
            return mlevImage;
        }

        public void setMlevImage(String mlevImage) {
            this.mlevImage = mlevImage;
        }

        public String getMlevPrice() {
            return mlevPrice;
        }

        public void setMlevPrice(String mlevPrice) {
            this.mlevPrice = mlevPrice;
        }

        public String getMlevSort() {
            return mlevSort;
        }

        public void setMlevSort(String mlevSort) {
            this.mlevSort = mlevSort;
        }
    }
}
