/*
 * A response model for one detail record with a name, content, image, creation time and an int id.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseInformationDetail extends TempResponse {

    /**
     * Stays null until it is set, so callers must check it before reading any field.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String sinfContent;
        private String sinfCreateTime;
        /**
         * The id is the only int field here; it reads 0 when never set, while the string fields
         * read null.
         */
        private int sinfId;
        private String sinfImage;
        private String sinfName;

        public String getSinfContent() {
            return sinfContent;
        }

        public void setSinfContent(String sinfContent) {
            this.sinfContent = sinfContent;
        }

        /**
         * The creation time is a raw string that is neither parsed nor checked here.
         */
        public String getSinfCreateTime() {
            return sinfCreateTime;
        }

        public void setSinfCreateTime(String sinfCreateTime) {
            this.sinfCreateTime = sinfCreateTime;
        }

        public int getSinfId() {
            return sinfId;
        }

        public void setSinfId(int sinfId) {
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
    }
}
