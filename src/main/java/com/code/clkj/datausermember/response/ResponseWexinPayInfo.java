/*
 * Response model for a payment configuration: a TempResponse whose result field holds one
 * ResultEntity with app id, app key, merchant id and notify URL, all plain strings with getters
 * and setters and no validation.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 微信支付信息实体类
 */
public class ResponseWexinPayInfo extends TempResponse {

   private ResultEntity result;

   public ResultEntity getResult() {
      return result;
   }

   public void setResult(ResultEntity result) {
      this.result = result;
   }

   /**
    * Every field stays null until its setter runs, so a response missing one yields null from that
    * getter.
    */
   public static class ResultEntity {

      private String optyAppId;
      private String optyAppKey;
      private String optyMchId;
      private String optyNotifyUrl;

      public String getOptyNotifyUrl() {
         return optyNotifyUrl;
      }

      public void setOptyNotifyUrl(String optyNotifyUrl) {
         this.optyNotifyUrl = optyNotifyUrl;
      }

      public String getOptyAppId() {
         return optyAppId;
      }

      public void setOptyAppId(String optyAppId) {
         this.optyAppId = optyAppId;
      }

      public String getOptyAppKey() {
         return optyAppKey;
      }

      public void setOptyAppKey(String optyAppKey) {
         this.optyAppKey = optyAppKey;
      }

      public String getOptyMchId() {
         return optyMchId;
      }

      public void setOptyMchId(String optyMchId) {
         this.optyMchId = optyMchId;
      }
   }
}
