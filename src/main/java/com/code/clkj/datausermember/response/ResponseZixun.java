/*
 * Holds a bare list of id and name pairs, sityId and sityName, each a string.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 资讯分类
 */
public class ResponseZixun extends TempResponse {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Both fields are null until set; code that shows names from this list must handle a null
         * sityName.
         */
        private String sityId;
        private String sityName;

        public String getSityId() {
            return sityId;
        }

        public void setSityId(String sityId) {
            this.sityId = sityId;
        }

        public String getSityName() {
            return sityName;
        }

        public void setSityName(String sityName) {
            this.sityName = sityName;
        }
    }
}
