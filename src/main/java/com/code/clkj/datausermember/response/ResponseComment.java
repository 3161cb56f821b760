/*
 * Describes a paged list of comments: ResultEntity pairs an int page with a list of DataEntity
 * rows. Each row mixes two parties, museNickName/museImage and useNickName/useImage, with score,
 * totalOrder and currentScore strings, the text, a creation time string and a list of image
 * strings in mocoImage.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 我的评价（page 为总页数）
 */
public class ResponseComment extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * A primitive int, so when never set it reads 0 rather than null, and a caller cannot tell
         * an unset value from a real 0.
         */
        private int page;
        /**
         * Null until set; a null list and an empty list differ for callers that iterate without a
         * check.
         */
        private List<DataEntity> data;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public static class DataEntity {

            /**
             * One row can carry several images, so this is a list of strings rather than one
             * string; it is null when never set.
             */
            private List<String> mocoImage;
            private String museNickName;
            private String museImage;
            /**
             * score and currentScore are both strings, so any comparison or averaging needs
             * parsing, e.g. Float.parseFloat("4.5") gives 4.5, while a null value throws
             * NullPointerException and a blank one NumberFormatException.
             */
            private String score;
            private String totalOrder;
            private String useNickName;
            private String useImage;
            private String currentScore;
            private String content;
            private String createTime;

            public List<String> getMocoImage() {
                return mocoImage;
            }

            public void setMocoImage(List<String> mocoImage) {
                this.mocoImage = mocoImage;
            }

            public String getMuseNickName() {
                return museNickName;
            }

            public void setMuseNickName(String museNickName) {
                this.museNickName = museNickName;
            }

            public String getMuseImage() {
                return museImage;
            }

            public void setMuseImage(String museImage) {
                this.museImage = museImage;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getTotalOrder() {
                return totalOrder;
            }

            public void setTotalOrder(String totalOrder) {
                this.totalOrder = totalOrder;
            }

            public String getUseNickName() {
                return useNickName;
            }

            public void setUseNickName(String useNickName) {
                this.useNickName = useNickName;
            }

            public String getUseImage() {
                return useImage;
            }

            public void setUseImage(String useImage) {
                this.useImage = useImage;
            }

            public String getCurrentScore() {
                return currentScore;
            }

            public void setCurrentScore(String currentScore) {
                this.currentScore = currentScore;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
