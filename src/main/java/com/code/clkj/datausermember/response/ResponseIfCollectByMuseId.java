/*
 * Answers a yes/no lookup with a status string and an mcolId string, both inside a nested
 * ResultEntity.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 是否已收藏：status "0" 未收藏，"1" 已收藏
 */
public class ResponseIfCollectByMuseId extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Held as text, so a check should be written as "1".equals(status), which also yields
         * false when status is null.
         */
        private String status;
        private String mcolId;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMcolId() {
            return mcolId;
        }

        public void setMcolId(String mcolId) {
            this.mcolId = mcolId;
        }
    }
}
