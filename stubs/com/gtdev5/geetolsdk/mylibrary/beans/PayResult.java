// Stands in for the payment SDK's result: resultStatus, result and memo of the answer map.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.Map;

public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> raw) {
        resultStatus = raw.get("resultStatus");
        result = raw.get("result");
        memo = raw.get("memo");
    }

    public String getResultStatus() { return resultStatus; }

    @Override
    public String toString() { return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}"; }
}
