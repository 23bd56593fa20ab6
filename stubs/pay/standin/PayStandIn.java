// Stands in for the Alipay and WeChat pay SDKs: no payment can be made, so every order answers unpaid,
// unless a test's own call to setPaidForTest(true) says otherwise.
package pay.standin;

import java.util.HashMap;
import java.util.Map;

public class PayStandIn {
    private static volatile boolean paid;

    /** Only tests may call this. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /** Alipay's answer map: resultStatus 9000 paid, 4000 order payment failed. */
    public static Map<String, String> alipay(String orderInfo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("result", "");
        result.put("memo", paid ? "" : "unpaid");
        return result;
    }

    /** WeChat pay's errCode: 0 paid, -1 failed. */
    public static int wxpay(String orderInfo) {
        return paid ? 0 : -1;
    }
}
