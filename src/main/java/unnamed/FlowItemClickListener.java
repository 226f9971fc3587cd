package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valsazo.cdq.bean.DictItemBean;
import com.valsazo.cdq.mvp.ui.activity.FlowActivity;

/**
 * A tap on an industry chip stores it as the selection and returns it to the caller under
 * "dictItem".
 */
public class FlowItemClickListener implements View.OnClickListener {
    public final FlowActivity activity;
    public final DictItemBean item;

    public FlowItemClickListener(FlowActivity activity, DictItemBean item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("dictItem", FlowActivity.setSelectedItem(activity, item));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
