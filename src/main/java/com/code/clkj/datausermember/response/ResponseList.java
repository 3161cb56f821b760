/*
 * Holds a bare list of ResultEntity entries as the result, rather than a wrapper object, each with
 * mftyId, mftyName and mftyImage strings.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 故障类型
 */
public class ResponseList extends TempResponse {

    /**
     * A list directly, so there is no count or page field; a caller reaches the entries by
     * iterating it, after a null check since it has no default.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String mftyId;
        private String mftyName;
        private String mftyImage;

        public String getMftyId() {
            return mftyId;
        }

        public void setMftyId(String mftyId) {
            this.mftyId = mftyId;
        }

        public String getMftyName() {
            return mftyName;
        }

        public void setMftyName(String mftyName) {
            this.mftyName = mftyName;
        }

        public String getMftyImage() {
            return mftyImage;
        }

        public void setMftyImage(String mftyImage) {
            this.mftyImage = mftyImage;
        }
    }
}
