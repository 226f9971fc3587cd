/*
 * Handles child clicks in the order list. A click on the item layout opens the order details
 * screen with the clicked order's id as the "id" extra, and clicks on any other child view are
 * ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.OrderBean;
import com.valsazo.cdq.mvp.ui.activity.OrderActivity;
import com.valsazo.cdq.mvp.ui.activity.OrderDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OrderChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final OrderActivity activity;

    public OrderChildClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.layout_item:
              Intent intent = new Intent(activity, OrderDetailsActivity.class);
              // The position indexes the activity's order list directly, so that list must match
              // the adapter's rows one for one.
              intent.putExtra("id", ((OrderBean) OrderActivity.getOrders(activity).get(position)).getId());
              activity.startActivity(intent);
              break;
        }
    }
}
