package com.valsazo.cdq.bean;

/**
 * order/create reply: payInfo holds the WeChat Pay request (null when nothing is left to pay),
 * sign holds the Alipay order string (empty when nothing is left to pay).
 */
public class WXPayBean extends BaseEntity {

    public PayInfoBean payInfo;
    public String sign;

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public String getSign() {
        return sign;
    }

    /**
     * The fields of a WeChat PayReq, copied into it unchanged.
     */
    public static class PayInfoBean extends BaseEntity {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
