/*
 * Handles child-view clicks in the live list adapter. A click on the item layout looks up the live
 * entry at the clicked position in the fragment's list and opens the video details screen for it.
 * Clicks on any other child view are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valsazo.cdq.GlobalConfig;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.LiveBean;
import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;
import com.valsazo.cdq.mvp.ui.fragment.LiveListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LiveListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final LiveListFragment fragment;

    public LiveListItemClickListener(LiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.layout_item) {
            // The position must be a valid index into the fragment's list; otherwise get throws.
            LiveBean liveBean = (LiveBean) (LiveListFragment.getLiveItems(this.fragment)).get(position);
            Intent intent = new Intent(this.fragment.getContext(), VideoDetailsActivity.class);
            intent.putExtra("id", liveBean.getId());
            // The record type is sent with the id so the details screen treats the item as live
            // content.
            intent.putExtra("learnRecordType", GlobalConfig.LearnRecordTypeEnum.live.getType());
            this.fragment.startActivity(intent);
        }
    }
}
