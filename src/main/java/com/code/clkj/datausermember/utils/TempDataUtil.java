/*
 * Static helpers that turn server strings into display text and numbers: null-safe defaults,
 * array-to-list and list-to-string conversion, capped badge counts, BigDecimal-based parsing and
 * arithmetic that treat empty as zero, and code-to-label maps for order and ledger statuses. The
 * two arithmetic methods pass their results through subZeroAndDot, so sums print without trailing
 * zeros.
 */
package com.code.clkj.datausermember.utils;

import android.text.TextUtils;

import com.lf.tempcore.tempModule.tempUtils.NullUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TempDataUtil {

  /**
   * 字符串不为empty返回原字符串，为empty则返回nullStr
   */
  public static String string2NotNull(String tsStr, String nullStr) {
    return NullUtils.isEmpty(tsStr) ? nullStr : tsStr;
  }


    public static String getString(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

  /**
   * 字符串数组转List
   *
   * @return list
   */
  public static List<String> StringToList(String[] mStrings) {
    List<String> strings2 = new ArrayList<>();
    // A null array throws NullPointerException; null elements are copied into the list as they
    // are.
    Collections.addAll(strings2, mStrings);
    return strings2;
  }

  /**
   * Integer数组转List
   *
   * @return list
   */
  public static List<Integer> IntegerToList(Integer[] mStrings) {
    List<Integer> strings2 = new ArrayList<>();
    Collections.addAll(strings2, mStrings);
    return strings2;
  }

  /**
   * 字符串二级数组转List嵌套
   */
  public static List<List<String>> String2ToList2(String[][] mStrings) {
    List<List<String>> data = new ArrayList<>();
    // Each inner array becomes its own list, in the same order; a null outer or inner array
    // throws.
    for (String[] strings : mStrings) {
      data.add(StringToList(strings));
    }
    return data;
  }

  /**
   * String转boolean g-0 y-1
   */
  public static boolean getCheck(String s) {
    if (s == null) {
      return false;
    }
    // Only "1" gives true; "0", null and any other text give false, so "true" gives false.
    switch (s) {
      case "0":
        return false;
      case "1":
        return true;
    }
    return false;
  }


  /**
   * list<string>转String
   */
  public static String list2String(List<String> ss) {
    String s = "";
    // Joins with commas and no comma after the last item: ["a","b"] gives "a,b", and an empty list
    // gives "".
    for (int i = 0; i < ss.size(); i++) {
      if (i == ss.size() - 1) {
        s = s + ss.get(i);
      } else {
        s = s + ss.get(i) + ",";
      }
    }
    return s;
  }

  /**
   * 获取通知数
   */
  public static String getTopNum(String num) {
    // Caps by length, not value: "100" gives "99+" and "42" gives "42"; a null num throws
    // NullPointerException.
    if (num.length() >= 3) {
      return "99+";
    } else {
      return num;
    }
  }

  /**
   * 获取通知数
   */
  public static String getTopNum(int num) {
    // Caps by value: 100 gives "99+", 99 gives "99", and negatives pass through.
    if (num > 99) {
      return "99+";
    } else {
      return num + "";
    }
  }

  /**
   * string转float
   */
  public static float string2Float(String average) {
    if (NullUtils.isEmpty(average)) {
      return 0f;
    }
    // Non-numeric text such as "abc" makes BigDecimal throw NumberFormatException.
    return new BigDecimal(average).floatValue();
  }

  /**
   * string转double
   */
  public static double string2Double(String average) {
    if (NullUtils.isEmpty(average)) {
      return 0;
    }
    return new BigDecimal(average).doubleValue();
  }

  /**
   * 数值字符串相加，空值按0计，去掉多余的.与0
   */
  public static String doubleAddDouble(String... vs) {
    BigDecimal d = new BigDecimal("0");
    for (String v : vs) {
      // Null or empty entries count as 0, so ("1.50", "", "2.5") sums to 4.00, which subZeroAndDot
      // turns into "4".
      v = TextUtils.isEmpty(v) ? "0" : v;
      BigDecimal b = new BigDecimal(v);
      d = d.add(b);
    }
    return subZeroAndDot(d.toString());
  }

  /**
   * 数值字符串相减，空值按0计，去掉多余的.与0
   */
  public static String doubleSubDouble(String v, String v1) {
    v = TextUtils.isEmpty(v) ? "0" : v;
    v1 = TextUtils.isEmpty(v1) ? "0" : v1;
    BigDecimal d = new BigDecimal(v);
    BigDecimal b = new BigDecimal(v1);
    // Example: "3" minus "1.25" gives "1.75"; "2.50" minus "0.5" is 2.00, returned as "2".
    return subZeroAndDot(d.subtract(b).toString());
  }

  /**
   * string转int
   */
  public static int string2Int(String pageLength) {
    if (NullUtils.isEmpty(pageLength)) {
      return 0;
    }
    // intValue drops the fraction, so "3.9" gives 3 and "-3.9" gives -3; values beyond int range
    // wrap.
    return new BigDecimal(pageLength).intValue();
  }

  public static long string2Long(String pageLength) {
    if (NullUtils.isEmpty(pageLength)) {
      return 0;
    }
    return new BigDecimal(pageLength).longValue();
  }


  /**
   * string转Integer
   */
  public static Integer string2Integer(String pageLength) {
    if (NullUtils.isEmpty(pageLength)) {
      return 0;
    }
    return new BigDecimal(pageLength).intValue();
  }

  /**
   * 使用java正则表达式去掉多余的.与0
   */
  public static String subZeroAndDot(String s) {
    // Only strings with a dot after the first character are trimmed, so "100" stays "100"; "4.500"
    // gives "4.5", and "4.00" becomes "4." and then "4".
    if (s.indexOf(".") > 0) {
      s = s.replaceAll("0+?$", "");//去掉多余的0
      s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
    }
    return s;
  }


  /**
   * 订单流水状态 1.待支付 2.已支付 3.配送员已接单 4.商家接单 5.开始配送（前往商家）6.配送员取货 7.配送员送达 8.用户收货 9.已评价
   * 10.用户未支付取消订单 11.退款中 12.商家拒单 13.配送员抢单后取消订单 14.暂无配送员接单 15，.退款完成
   */
  public static String getMaorStatus(String maorStatus) {
    // Null gives an empty string; an unknown code is returned unchanged so it still shows.
    if (maorStatus == null) {
      return "";
    }
    switch (maorStatus) {
      case "1":
        return "待支付";
      case "2":
        return "已支付";
      case "3":
        return "配送员已接单";
      case "4":
        return "商家接单";
      case "5":
        return "开始配送（前往商家）";
      case "6":
        return "配送员取货";
      case "7":
        return "配送员送达";
      case "8":
        return "用户收货";
      case "9":
        return "已评价";
      case "10":
        return "用户未支付取消订单";
      case "11":
        return "退款中";
      case "12":
        return "商家拒单";
      case "13":
        return "配送员抢单后取消订单";
      case "14":
        return "暂无配送员接单";
      case "15":
        return "退款完成";
      default:
        return maorStatus;
    }
  }

  /**
   * 流水类型 1资金提现出账 2订单完成入账
   */
  public static String getMeflType(String meflType) {
    // Empty input and any code other than "1" get the same label as "2".
    if (NullUtils.isEmpty(meflType)) {
      return "订单完成入账";
    }
    switch (meflType) {
      case "1":
        return "资金提现出账";
      case "2":
        return "订单完成入账";
      default:
        return "订单完成入账";
    }
  }

  /**
   * 流水方向 1入账 2出账
   */
  public static String getMeflDirection(String meflDirection) {
    // Only "2" gives a minus sign; empty or unknown values default to "+".
    if (NullUtils.isEmpty(meflDirection)) {
      return "+";
    }
    switch (meflDirection) {
      case "1":
        return "+";
      case "2":
        return "-";
      default:
        return "+";
    }
  }

  /**
   * 订单流水状态 （1：待接单，2：已接单  3：已拒绝 4：出发 5：开始服务 6：结束服务 7：完成订单 8：用户已评价  9：用户取消订单）
   */
  public static String getOrderStus(String sta) {
    // Unlike getMaorStatus, both null and unknown codes map to an empty string.
    if (sta == null) {
      return "";
    }
    switch (sta) {
      case "1":
        return "待接单";
      case "2":
        return "已接单";
      case "3":
        return "已拒绝";
      case "4":
        return "出发";
      case "5":
        return "开始服务";
      case "6":
        return "结束服务";
      case "7":
        return "完成订单";
      case "8":
        return "用户已评价";
      case "9":
        return "用户取消订单";
      default:
        return "";
    }
  }

}
