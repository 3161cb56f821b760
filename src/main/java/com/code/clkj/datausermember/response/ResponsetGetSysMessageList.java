/*
 * Holds a message list: ResultEntity wraps only a source list of SourceEntity items, each with id,
 * title, content, creation time and a read flag, all strings. It has no count or page field, so
 * the list itself is all a caller gets.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 系统消息
 */
public class ResponsetGetSysMessageList extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Null until set; its size is the only count this response gives.
         */
        private List<SourceEntity> source;

        public List<SourceEntity> getSource() {
            return source;
        }

        public void setSource(List<SourceEntity> source) {
            this.source = source;
        }

        public static class SourceEntity {

            private String mmmeId;
            private String mmmeTitle;
            private String mmmeContent;
            private String mmmeCreateTime;
            /**
             * A string flag; compare by calling equals on a literal, which gives false for null,
             * rather than calling equals on the field, which throws on null.
             */
            private String mmmeIsRead;

            public String getMmmeId() {
                return mmmeId;
            }

            public void setMmmeId(String mmmeId) {
                this.mmmeId = mmmeId;
            }

            public String getMmmeTitle() {
                return mmmeTitle;
            }

            public void setMmmeTitle(String mmmeTitle) {
                this.mmmeTitle = mmmeTitle;
            }

            public String getMmmeContent() {
                return mmmeContent;
            }

            public void setMmmeContent(String mmmeContent) {
                this.mmmeContent = mmmeContent;
            }

            public String getMmmeCreateTime() {
                return mmmeCreateTime;
            }

            public void setMmmeCreateTime(String mmmeCreateTime) {
                this.mmmeCreateTime = mmmeCreateTime;
            }

            public String getMmmeIsRead() {
                return mmmeIsRead;
            }

            public void setMmmeIsRead(String mmmeIsRead) {
                this.mmmeIsRead = mmmeIsRead;
            }
        }
    }
}
