/*
 * Splits the raw result at ';' and keeps, for the three known keys, the text between '={' and the
 * last '}'.
 */
package com.lf.PayAndShare.tempALiPay;

/**
 * Stand-in for the maker's PayAndShare wrapper's PayResult (Alipay billing, not rebuilt): reads
 * Alipay's raw result form resultStatus={..};memo={..};result={..}.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int open = part.indexOf("={");
            int close = part.lastIndexOf("}");
            if (open < 0 || close < open) {
                continue;
            }
            String key = part.substring(0, open);
            String value = part.substring(open + 2, close);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            } else if (key.equals("memo")) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
