/*
 * A response model for one member record. Its single result object holds eleven string fields,
 * from museAddress to museUserName, each with a plain getter and setter.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseActMineDataQuery extends TempResponse {

    /**
     * Stays null until it is set; every field read goes through this object, so callers must check
     * it first.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Every field is a String, including any that carry numbers or flags. A caller needing a
     * number or boolean must parse it and handle null or malformed text itself.
     */
    public static class ResultEntity {

        private String museAddress;
        /**
         * The name is spelled museBrithday, and its getter and setter repeat that spelling, so a
         * search for the usual spelling will not find them.
         */
        private String museBrithday;
        private String museCommunToken;
        private String museEpurse;
        private String museImage;
        private String museMechType;
        private String museNickName;
        /**
         * The flag is kept as text, so comparing it with a number needs an explicit parse.
         */
        private String museOrderFlag;
        private String museSex;
        private String museType;
        private String museUserName;

        /**
         * Each getter returns exactly what was stored and each setter overwrites it with no
         * validation, so null passes straight through.
         */
        public String getMuseAddress() {
            return museAddress;
        }

        public void setMuseAddress(String museAddress) {
            this.museAddress = museAddress;
        }

        public String getMuseBrithday() {
            return museBrithday;
        }

        public void setMuseBrithday(String museBrithday) {
            this.museBrithday = museBrithday;
        }

        public String getMuseCommunToken() {
            return museCommunToken;
        }

        public void setMuseCommunToken(String museCommunToken) {
            this.museCommunToken = museCommunToken;
        }

        public String getMuseEpurse() {
            return museEpurse;
        }

        public void setMuseEpurse(String museEpurse) {
            this.museEpurse = museEpurse;
        }

        public String getMuseImage() {
            return museImage;
        }

        public void setMuseImage(String museImage) {
            this.museImage = museImage;
        }

        public String getMuseMechType() {
            return museMechType;
        }

        public void setMuseMechType(String museMechType) {
            this.museMechType = museMechType;
        }

        public String getMuseNickName() {
            return museNickName;
        }

        public void setMuseNickName(String museNickName) {
            this.museNickName = museNickName;
        }

        public String getMuseOrderFlag() {
            return museOrderFlag;
        }

        public void setMuseOrderFlag(String museOrderFlag) {
            this.museOrderFlag = museOrderFlag;
        }

        public String getMuseSex() {
            return museSex;
        }

        public void setMuseSex(String museSex) {
            this.museSex = museSex;
        }

        public String getMuseType() {
            return museType;
        }

        public void setMuseType(String museType) {
            this.museType = museType;
        }

        public String getMuseUserName() {
            return museUserName;
        }

        public void setMuseUserName(String museUserName) {
            this.museUserName = museUserName;
        }
    }
}
