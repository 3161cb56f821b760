/*
 * Models a paged list: the outer object holds a ResultEntity whose totalCount is a string and
 * whose data is a list of DataEntity items, each with id, image, name and content strings. Callers
 * go from result to data to each item, null-checking at each step.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 我的收藏
 */
public class ResponseCollect extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Typed as String, so any arithmetic on the count needs parsing first; a null or
         * non-numeric value makes Integer.parseInt throw.
         */
        private String totalCount;
        /**
         * Null until set and possibly empty; iterate only after a null check.
         */
        private List<DataEntity> data;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public static class DataEntity {

            private String sinfId;
            private String sinfImage;
            private String sinfName;
            private String sinfContent;

            public String getSinfId() {
                return sinfId;
            }

            public void setSinfId(String sinfId) {
                this.sinfId = sinfId;
            }

            public String getSinfImage() {
                return sinfImage;
            }

            public void setSinfImage(String sinfImage) {
                this.sinfImage = sinfImage;
            }

            public String getSinfName() {
                return sinfName;
            }

            public void setSinfName(String sinfName) {
                this.sinfName = sinfName;
            }

            public String getSinfContent() {
                return sinfContent;
            }

            public void setSinfContent(String sinfContent) {
                this.sinfContent = sinfContent;
            }
        }
    }
}
