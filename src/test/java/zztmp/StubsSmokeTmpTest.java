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
@org.robolectric.annotation.Config(application = android.app.Application.class)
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

    public static class F extends me.yokeyword.fragmentation.SupportFragment {
        int lazy;
        @Override public View onCreateView(android.view.LayoutInflater i, android.view.ViewGroup c, android.os.Bundle b) { return new TextView(getContext()); }
        @Override public void onLazyInitView(android.os.Bundle b) { lazy++; }
    }

    @Test
    public void tabsPagerLazyBanner() {
        android.support.v4.app.FragmentActivity a = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        android.widget.LinearLayout root = new android.widget.LinearLayout(a);
        com.qmuiteam.qmui.widget.QMUIViewPager pager = new com.qmuiteam.qmui.widget.QMUIViewPager(a);
        pager.setId(12345);
        com.qmuiteam.qmui.widget.QMUITabSegment tabs = new com.qmuiteam.qmui.widget.QMUITabSegment(a);
        root.addView(tabs); root.addView(pager);
        a.setContentView(root);
        final F[] fs = {new F(), new F(), new F()};
        pager.setAdapter(new android.support.v4.app.FragmentPagerAdapter(a.getSupportFragmentManager()) {
            @Override public android.support.v4.app.Fragment getItem(int i) { return fs[i]; }
            @Override public int getCount() { return 3; }
        });
        pager.setOffscreenPageLimit(2);
        for (int i = 0; i < 3; i++) tabs.addTab(new com.qmuiteam.qmui.widget.QMUITabSegment.Tab(null, null, "t" + i, false));
        tabs.setupWithViewPager(pager, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, fs[0].lazy);
        assertEquals(0, fs[1].lazy);
        tabs.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, fs[2].lazy);
        assertEquals(0, fs[1].lazy);
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs.getSelectedIndex());
        assertEquals(1, fs[1].lazy);

        com.bigkoo.convenientbanner.ConvenientBanner<String> banner = new com.bigkoo.convenientbanner.ConvenientBanner<>(a);
        root.addView(banner, new android.widget.LinearLayout.LayoutParams(400, 200));
        final List<Integer> sel = new ArrayList<>();
        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<com.bigkoo.convenientbanner.holder.Holder<String>>() {
            public com.bigkoo.convenientbanner.holder.Holder<String> createHolder() {
                return new com.bigkoo.convenientbanner.holder.Holder<String>() {
                    TextView t;
                    public View createView(android.content.Context c) { return t = new TextView(c); }
                    public void UpdateUI(android.content.Context c, int p, String d) { t.setText(d); }
                };
            }
        }, Arrays.asList("x", "y", "z"));
        banner.setOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int p) { sel.add(p); }
        });
        banner.startTurning(5000);
        assertTrue(banner.isTurning());
        ShadowLooper.idleMainLooper(5000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getCurrentItem());
        ShadowLooper.idleMainLooper(10000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, banner.getCurrentItem());
        assertEquals(Arrays.asList(1, 2, 0), sel);
        banner.stopTurning();
        assertFalse(banner.isTurning());
    }
}
