/*
 * Models one order: its identifiers, prices, state, payment details and buyer, plus two nested
 * objects, OrderCourseBoBean and OrderSailingPlanBoBean, each held by reference. Every field is
 * public and has a getter and setter that read or write it directly, with no validation or derived
 * values. The nested classes are static, so they can be built without an OrderBean and attached
 * through setOrderCourseBo or setOrderSailingPlanBo. OrderSailingPlanBoBean uses Gson's
 * @SerializedName to bind JSON keys such as cover and id to its fields ending in X, keeping the
 * Java field names distinct from those keys.
 */
package com.valsazo.cdq.bean;

import com.google.gson.annotations.SerializedName;

public class OrderBean extends BaseEntity {

    public String cover;
    public String createTime;
    public String expireTime;
    public int id;
    /**
     * memberExpireDate is a String separate from expireTime; neither is derived from the other.
     */
    public String memberExpireDate;
    public String mobile;
    /**
     * orderCourseBo stays null unless set, so reading through it without a null check can throw;
     * an order may carry either nested object, both or neither, since nothing here enforces a
     * choice.
     */
    public OrderCourseBoBean orderCourseBo;
    public String orderNo;
    /**
     * orderPrice and receipts are long, while the nested course and sailing-plan prices are int,
     * so comparing or copying across them mixes the two widths.
     */
    public long orderPrice;
    public OrderSailingPlanBoBean orderSailingPlanBo;
    /**
     * orderState, payment and saleType are plain ints whose meaning the class does not define;
     * paymentDes is a separate String kept beside payment, not derived from it.
     */
    public int orderState;
    /**
     * payTime, createTime and expireTime are all raw Strings, so ordering or comparing them as
     * times needs parsing first.
     */
    public String payTime;
    public int payment;
    public String paymentDes;
    public long receipts;
    public String remark;
    public int saleType;
    public String subTitle;
    public String title;
    /**
     * transactionId and orderNo are independent Strings; no method links or checks them.
     */
    public String transactionId;
    public int userId;
    public String userName;

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getId() {
        return id;
    }

    public String getMemberExpireDate() {
        return memberExpireDate;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * getOrderCourseBo returns the stored nested instance itself, so changes made through it show
     * up in this order.
     */
    public OrderCourseBoBean getOrderCourseBo() {
        return orderCourseBo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getOrderPrice() {
        return orderPrice;
    }

    public OrderSailingPlanBoBean getOrderSailingPlanBo() {
        return orderSailingPlanBo;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayment() {
        return payment;
    }

    public String getPaymentDes() {
        return paymentDes;
    }

    public long getReceipts() {
        return receipts;
    }

    public String getRemark() {
        return remark;
    }

    public int getSaleType() {
        return saleType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberExpireDate(String memberExpireDate) {
        this.memberExpireDate = memberExpireDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * setOrderCourseBo keeps the caller's instance rather than a copy, so later edits to that
     * object are visible through this order.
     */
    public void setOrderCourseBo(OrderCourseBoBean orderCourseBo) {
        this.orderCourseBo = orderCourseBo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderPrice(long orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * setOrderSailingPlanBo likewise stores the given reference, and passing null clears the
     * nested plan.
     */
    public void setOrderSailingPlanBo(OrderSailingPlanBoBean orderSailingPlanBo) {
        this.orderSailingPlanBo = orderSailingPlanBo;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setPaymentDes(String paymentDes) {
        this.paymentDes = paymentDes;
    }

    public void setReceipts(long receipts) {
        this.receipts = receipts;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Nested course record inside an order; it repeats orderNo and orderState from the outer
     * OrderBean as its own fields, and nothing keeps the two copies equal. Being static, it holds
     * no reference to an enclosing OrderBean.
     */
    public static class OrderCourseBoBean {

        public int courseId;
        public int courseItemSize;
        public int courseType;
        /**
         * cover and coverUrl are two separate String fields; neither is filled from the other.
         */
        public String cover;
        public String coverUrl;
        public String createTime;
        public int id;
        public String introduction;
        /**
         * orderId and orderNo are stored values only; no lookup of the parent order happens here.
         */
        public int orderId;
        public String orderNo;
        public int orderState;
        /**
         * originalPrice and price are int here, narrower than the outer orderPrice, which is a
         * long.
         */
        public int originalPrice;
        public int price;
        public String subTitle;
        public String title;
        public int type;
        public int userId;

        /**
         * Getters return fields unchanged; unset ints read 0 and Strings null.
         */
        public int getCourseId() {
            return courseId;
        }

        public int getCourseItemSize() {
            return courseItemSize;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCover() {
            return cover;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getPrice() {
            return price;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Setters store values as given, with no range or null checks.
         */
        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseItemSize(int courseItemSize) {
            this.courseItemSize = courseItemSize;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    public static class OrderSailingPlanBoBean {

        /**
         * captainIntroduction, captainMobile and captainName are plain Strings with no format
         * check on the mobile value.
         */
        public String captainIntroduction;
        public String captainMobile;
        public String captainName;
        /**
         * Renaming coverX leaves the JSON key unchanged because the annotation fixes it as cover;
         * editing the annotation value changes the key instead.
         */
        @SerializedName("cover")
        public String coverX;
        @SerializedName("createTime")
        public String createTimeX;
        public String crewRecruit;
        /**
         * The JSON key id maps to idX; without the annotation, Gson by default would look for a
         * key named idX and leave this field at 0.
         */
        @SerializedName("id")
        public int idX;
        public String introduction;
        /**
         * isExit, maxNumber and signNumber are ints with no bounds; nothing here keeps signNumber
         * at or below maxNumber.
         */
        public int isExit;
        public int maxNumber;
        public String name;
        public int orderId;
        @SerializedName("orderNo")
        public String orderNoX;
        @SerializedName("orderState")
        public int orderStateX;
        public int originalPrice;
        public int price;
        /**
         * sailingPlan is a String and sailingPlanId an int, and the two are stored independently.
         */
        public String sailingPlan;
        public int sailingPlanId;
        public int signNumber;
        /**
         * userIdX is read from and written to the JSON key userId.
         */
        @SerializedName("userId")
        public int userIdX;

        public String getCaptainIntroduction() {
            return captainIntroduction;
        }

        public String getCaptainMobile() {
            return captainMobile;
        }

        public String getCaptainName() {
            return captainName;
        }

        /**
         * Accessor names keep the X suffix, as in getCoverX, even though the JSON key is cover;
         * the annotation affects only Gson, not these method names.
         */
        public String getCoverX() {
            return coverX;
        }

        public String getCreateTimeX() {
            return createTimeX;
        }

        public String getCrewRecruit() {
            return crewRecruit;
        }

        public int getIdX() {
            return idX;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIsExit() {
            return isExit;
        }

        public int getMaxNumber() {
            return maxNumber;
        }

        public String getName() {
            return name;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNoX() {
            return orderNoX;
        }

        public int getOrderStateX() {
            return orderStateX;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getPrice() {
            return price;
        }

        public String getSailingPlan() {
            return sailingPlan;
        }

        public int getSailingPlanId() {
            return sailingPlanId;
        }

        public int getSignNumber() {
            return signNumber;
        }

        public int getUserIdX() {
            return userIdX;
        }

        public void setCaptainIntroduction(String captainIntroduction) {
            this.captainIntroduction = captainIntroduction;
        }

        public void setCaptainMobile(String captainMobile) {
            this.captainMobile = captainMobile;
        }

        public void setCaptainName(String captainName) {
            this.captainName = captainName;
        }

        /**
         * setCoverX and the other X setters write the annotated fields, so values set here are
         * written by Gson under the unsuffixed JSON keys.
         */
        public void setCoverX(String coverX) {
            this.coverX = coverX;
        }

        public void setCreateTimeX(String createTimeX) {
            this.createTimeX = createTimeX;
        }

        public void setCrewRecruit(String crewRecruit) {
            this.crewRecruit = crewRecruit;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIsExit(int isExit) {
            this.isExit = isExit;
        }

        public void setMaxNumber(int maxNumber) {
            this.maxNumber = maxNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNoX(String orderNoX) {
            this.orderNoX = orderNoX;
        }

        public void setOrderStateX(int orderStateX) {
            this.orderStateX = orderStateX;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSailingPlan(String sailingPlan) {
            this.sailingPlan = sailingPlan;
        }

        public void setSailingPlanId(int sailingPlanId) {
            this.sailingPlanId = sailingPlanId;
        }

        public void setSignNumber(int signNumber) {
            this.signNumber = signNumber;
        }

        public void setUserIdX(int userIdX) {
            this.userIdX = userIdX;
        }
    }
}
