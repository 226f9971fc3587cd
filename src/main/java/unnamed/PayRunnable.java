package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.valsazo.cdq.bean.WXPayBean;
import com.valsazo.cdq.mvp.ui.activity.PayActivity;

import java.util.Map;

/**
 * Hands the Alipay order string (WXPayBean.sign) to the Alipay SDK off the main thread and posts
 * the SDK's result map to PayActivity.mHandler.
 */
public class PayRunnable implements Runnable {
    public final PayActivity activity;
    public final WXPayBean wxPayBean;

    public PayRunnable(PayActivity activity, WXPayBean wxPayBean) {
        this.activity = activity;
        this.wxPayBean = wxPayBean;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        Map<String, String> result = payTask.payV2(wxPayBean.getSign(), true);
        Message msg = Message.obtain();
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
