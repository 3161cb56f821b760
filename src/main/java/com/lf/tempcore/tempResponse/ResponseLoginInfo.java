/*
 * Response body for login-type calls: the common flag and msg from TempResponse, plus a result
 * object whose getters TempLoginConfig.sf_saveLoginInfo reads; result stays null when the body has
 * none.
 */
package com.lf.tempcore.tempResponse;

/**
 * 登录/注册/绑定的返回
 */
public class ResponseLoginInfo extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * If parsed by the Gson converter from TempRemoteApiFactory, field names are the JSON
         * keys, so spellings such as museBrithday must stay as they are.
         */
        private String museId;
        private String logs;            // "0" 第三方账号未绑定手机，"1" 已完成
        private String musePayUserId;
        private String museOnlineTag;   // 在线标识，提现时回传
        private String museBrithday;    // 生日 yyyy-MM-dd

        public String getMuseId() {
            return museId;
        }

        public String getLogs() {
            return logs;
        }

        public String getMusePayUserId() {
            return musePayUserId;
        }

        public String getMuseOnlineTag() {
            return museOnlineTag;
        }

        public String getMuseBrithday() {
            return museBrithday;
        }
    }
}
