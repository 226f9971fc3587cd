package zztmp;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valsazo.cdq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StubsSmokeTmpTest {
    @Test
    public void refreshAndAdapter() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(a).inflate(R.layout.activity_message_list, null);
        a.setContentView(root);
        final SmartRefreshLayout srl = root.findViewById(R.id.refreshLayout);
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(a));
        final List<String> calls = new ArrayList<>();
        srl.setOnRefreshListener(l -> calls.add("refresh"));
        srl.setOnLoadMoreListener(l -> calls.add("more"));
        assertTrue(srl.autoRefresh());
        assertEquals(RefreshState.Refreshing, srl.getState());
        assertFalse(srl.autoLoadMore());
        srl.finishRefresh(true);
        assertEquals(RefreshState.None, srl.getState());
        assertTrue(srl.autoLoadMore());
        srl.finishLoadMore(true);
        assertEquals(Arrays.asList("refresh", "more"), calls);
        srl.setEnableLoadMore(false);
        assertFalse(srl.autoLoadMore());

        BaseQuickAdapter<String, BaseViewHolder> ad = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_list_item, null) {
            @Override protected void convert(BaseViewHolder h, String item) { h.setText(R.id.tv_name, item); h.addOnClickListener(R.id.tv_name); }
        };
        rv.setAdapter(ad);
        View empty = new TextView(a);
        ad.setEmptyView(empty);
        assertEquals(1, ad.getItemCount());
        TextView header = new TextView(a);
        ad.addHeaderView(header);
        ad.setHeaderAndEmpty(true);
        assertEquals(2, ad.getItemCount());
        ad.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        assertEquals(4, ad.getItemCount());
        final int[] pos = {-1};
        ad.setOnItemChildClickListener((adapter, v, p) -> pos[0] = p);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(2);
        assertNotNull(vh);
        assertEquals("b", ((TextView) vh.itemView.findViewById(R.id.tv_name)).getText().toString());
        vh.itemView.findViewById(R.id.tv_name).performClick();
        assertEquals(1, pos[0]);
        ad.addFooterView(new TextView(a));
        assertEquals(5, ad.getItemCount());
        ad.removeAllFooterView();
        assertEquals(4, ad.getItemCount());
    }
}
