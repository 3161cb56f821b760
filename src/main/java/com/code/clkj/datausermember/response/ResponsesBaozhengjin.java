/*
 * Response model for one record: a TempResponse whose result field holds a ResultEntity of eight
 * meor* string fields, each with a getter and setter. Times, price and type arrive as text, so
 * nothing is parsed or checked here; callers convert them, for example with
 * TempDataUtil.string2Double on meorPrice.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 保证金实体类
 */
public class ResponsesBaozhengjin extends TempResponse {

   /**
    * Stays null until setResult is called, so getResult can return null.
    */
   private ResultEntity result;

   public ResultEntity getResult() {
      return result;
   }

   public void setResult(ResultEntity result) {
      this.result = result;
   }

   public static class ResultEntity {

      /**
       * Both time fields are raw strings with no format enforced here.
       */
      private String meorCreateTime;
      private String meorId;
      private String meorOrderNumber;
      private String meorOuttradeNumber;
      private String meorPayTime;
      /**
       * Kept as text so the decimal digits survive unchanged; string2Double gives 0 for an empty
       * value but throws NumberFormatException for non-numeric text.
       */
      private String meorPrice;
      private String meorType;
      private String meorUserId;

      public String getMeorCreateTime() {
         return meorCreateTime;
      }

      public void setMeorCreateTime(String meorCreateTime) {
         this.meorCreateTime = meorCreateTime;
      }

      public String getMeorId() {
         return meorId;
      }

      public void setMeorId(String meorId) {
         this.meorId = meorId;
      }

      public String getMeorOrderNumber() {
         return meorOrderNumber;
      }

      public void setMeorOrderNumber(String meorOrderNumber) {
         this.meorOrderNumber = meorOrderNumber;
      }

      public String getMeorOuttradeNumber() {
         return meorOuttradeNumber;
      }

      public void setMeorOuttradeNumber(String meorOuttradeNumber) {
         this.meorOuttradeNumber = meorOuttradeNumber;
      }

      public String getMeorPayTime() {
         return meorPayTime;
      }

      public void setMeorPayTime(String meorPayTime) {
         this.meorPayTime = meorPayTime;
      }

      public String getMeorPrice() {
         return meorPrice;
      }

      public void setMeorPrice(String meorPrice) {
         this.meorPrice = meorPrice;
      }

      public String getMeorType() {
         return meorType;
      }

      public void setMeorType(String meorType) {
         this.meorType = meorType;
      }

      public String getMeorUserId() {
         return meorUserId;
      }

      public void setMeorUserId(String meorUserId) {
         this.meorUserId = meorUserId;
      }
   }
}
