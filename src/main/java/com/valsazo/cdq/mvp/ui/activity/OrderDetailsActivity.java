/*
 * Shows one order fetched by its id. initView reads the id extra and sets the title, initData
 * calls loadOrder, and loadOrder's success handler showOrder fills the bound text views from the
 * returned OrderBean. A failed request goes to ActivityNavigator.handleError with the error code
 * and message instead. The id must be read in initView before initData runs, because loadOrder
 * sends whatever id holds at that moment.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.OrderBean;
import com.rxjava.rxlife.RxLife;

import unnamed.ActivityNavigator;
import unnamed.ClassView;
import unnamed.HttpRequest;
import unnamed.PriceFormatter;

/**
 * One order (order/one with the "id" extra that OrderChildClickListener passes): what was bought,
 * the order number, the amounts, the payment method and the times.
 */
public class OrderDetailsActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;
    public TextView tvOrderTitle;
    public TextView tvSubTitle;
    public TextView tvInfo;
    public TextView tvOrderNo;
    public TextView tvPrice;
    public TextView tvReceipts;
    public TextView tvPayment;
    public TextView tvCreateTime;
    public TextView tvPayTime;

    public int id;

    @Override
    public int getContentView() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        // A missing extra gives 0, and that 0 is still sent as the order id.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initData() {
        loadOrder();
    }

    public final void loadOrder() {
        // RxLife.asOnMain delivers the result on the main thread, so showOrder can set text on the
        // views directly.
        HttpRequest.get(Url.orderOne)
                .param("id", id)
                .asBean(OrderBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(this::showOrder,
                        (OnError) errorInfo -> ActivityNavigator.handleError(errorInfo.getErrCode(), errorInfo.getMessage(), this));
    }

    public final void showOrder(OrderBean order) {
        tvOrderTitle.setText(order.getTitle());
        tvSubTitle.setText(order.getSubTitle());
        // The same by-sale-type line as the order row.
        String info = null;
        // Worked case: a course order whose course object reports 12 items shows "12节课". A sale
        // type that matches none of the three branches leaves info null.
        int saleType = order.getSaleType();
        if (saleType == GlobalConfig.SaleTypeEnum.course.getType() && order.getOrderCourseBo() != null) {
            info = order.getOrderCourseBo().getCourseItemSize() + "节课";
        } else if (saleType == GlobalConfig.SaleTypeEnum.plan.getType() && order.getOrderSailingPlanBo() != null) {
            info = "船长：" + order.getOrderSailingPlanBo().getCaptainName();
        } else if (saleType == GlobalConfig.SaleTypeEnum.vip.getType()) {
            info = "会员有效期：" + order.getMemberExpireDate();
        }
        tvInfo.setText(info);
        // The info row is hidden rather than left blank when no branch produced a line.
        tvInfo.setVisibility(info == null ? View.GONE : View.VISIBLE);
        tvOrderNo.setText("订单编号：" + order.getOrderNo());
        tvPrice.setText("订单金额：" + getString(R.string.RMB) + PriceFormatter.format(order.getOrderPrice()));
        tvReceipts.setText("实付金额：" + getString(R.string.RMB) + PriceFormatter.format(order.getReceipts()));
        // Null fields are replaced with an empty string, because string concatenation would
        // otherwise print the word null after the label.
        tvPayment.setText("支付方式：" + (order.getPaymentDes() == null ? "" : order.getPaymentDes()));
        tvCreateTime.setText("下单时间：" + (order.getCreateTime() == null ? "" : order.getCreateTime()));
        tvPayTime.setText("支付时间：" + (order.getPayTime() == null ? "" : order.getPayTime()));
    }
}
