/*
 * Describes one profile in a nested ResultEntity: image, nickname, score and totalOrder strings,
 * an int distance, a status string and a list of CommentsEntity items. Each comment holds the
 * commenter's image and nickname, a time, the text, one commentImg string and a mocolevel string.
 * Callers read result, then the profile fields, then iterate comments.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 电工详情；distance 单位米
 */
public class ResponseWiremanData extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String museImage;
        private String museNickName;
        private String score;
        private String totalOrder;
        /**
         * The only int in the entity, so it reads 0 when never set, indistinguishable from a true
         * 0. Converting it for display must use floating division: 1500 / 1000.0 gives 1.5, while
         * 1500 / 1000 gives 1.
         */
        private int distance;
        /**
         * Status as a string; checks should call equals on a literal, so null yields false.
         */
        private String museStatus;
        /**
         * Null until set, so code iterating the comments should null-check it first.
         */
        private List<CommentsEntity> comments;

        public String getMuseImage() {
            return museImage;
        }

        public void setMuseImage(String museImage) {
            this.museImage = museImage;
        }

        public String getMuseNickName() {
            return museNickName;
        }

        public void setMuseNickName(String museNickName) {
            this.museNickName = museNickName;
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

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getMuseStatus() {
            return museStatus;
        }

        public void setMuseStatus(String museStatus) {
            this.museStatus = museStatus;
        }

        public List<CommentsEntity> getComments() {
            return comments;
        }

        public void setComments(List<CommentsEntity> comments) {
            this.comments = comments;
        }

        public static class CommentsEntity {

            private String userImage;
            private String userNickName;
            private String commentTime;
            private String mocoCommentContent;
            /**
             * A single string, unlike the list of images in ResponseComment, so a comment holds at
             * most one value here.
             */
            private String commentImg;
            /**
             * Kept as a string, so a numeric rating needs Float.parseFloat, e.g. "4" gives 4.0;
             * null throws.
             */
            private String mocolevel;

            public String getUserImage() {
                return userImage;
            }

            public void setUserImage(String userImage) {
                this.userImage = userImage;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public String getMocoCommentContent() {
                return mocoCommentContent;
            }

            public void setMocoCommentContent(String mocoCommentContent) {
                this.mocoCommentContent = mocoCommentContent;
            }

            public String getCommentImg() {
                return commentImg;
            }

            public void setCommentImg(String commentImg) {
                this.commentImg = commentImg;
            }

            public String getMocolevel() {
                return mocolevel;
            }

            public void setMocolevel(String mocolevel) {
                this.mocolevel = mocolevel;
            }
        }
    }
}
