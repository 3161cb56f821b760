/*
 * Holds one page of a list: ResultEntity pairs a size string with a source list of SourceEntity
 * items, each carrying id, image, name, content, creation time and an isNewest flag, all as
 * strings. Callers walk result, then source, then each item.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 资讯列表（size 为总页数）
 */
public class ResponseIndexzixun extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * A string, unlike the int counters in sibling responses, so it must be parsed before
         * comparing with a page number, e.g. Integer.parseInt("3") gives 3; null or non-numeric
         * text throws.
         */
        private String size;
        private List<SourceEntity> source;

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public List<SourceEntity> getSource() {
            return source;
        }

        public void setSource(List<SourceEntity> source) {
            this.source = source;
        }

        public static class SourceEntity {

            private String sinfId;
            private String sinfImage;
            private String sinfName;
            private String sinfContent;
            private String sinfCreateTime;
            /**
             * Kept as a string flag, so tests against it should call equals on a literal, which
             * gives false for null instead of throwing.
             */
            private String isNewest;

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

            public String getSinfCreateTime() {
                return sinfCreateTime;
            }

            public void setSinfCreateTime(String sinfCreateTime) {
                this.sinfCreateTime = sinfCreateTime;
            }

            public String getIsNewest() {
                return isNewest;
            }

            public void setIsNewest(String isNewest) {
                this.isNewest = isNewest;
            }
        }
    }
}
