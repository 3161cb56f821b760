/*
 * Holder for a share reply: the base response plus a result object with the image, title, content
 * and Android link, each read and written through a getter and setter.
 */
package com.code.clkj.datausermember.module.tempUpdate;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 分享信息；android 为分享链接
 */
public class ResponseShare extends TempResponse {

    /**
     * Null until set, so callers should check it before reading the entity's fields.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Static, so instances can be created without an enclosing ResponseShare.
     */
    public static class ResultEntity {

        private String image;
        private String title;
        private String content;
        private String android;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }
    }
}
