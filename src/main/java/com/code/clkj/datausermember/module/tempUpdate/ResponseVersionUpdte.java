/*
 * Holder for a version check reply: the base response plus a result carrying the package path and
 * the version code, both as strings.
 */
package com.code.clkj.datausermember.module.tempUpdate;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 版本更新；path 为 URL 编码的安装包地址
 */
public class ResponseVersionUpdte extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String path;
        /**
         * Stored as a String, so it must be parsed before any numeric comparison with the
         * installed version code.
         */
        private String versionCode;

        /**
         * Returned still URL-encoded, so it must be decoded before use as a download address.
         */
        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }
    }
}
