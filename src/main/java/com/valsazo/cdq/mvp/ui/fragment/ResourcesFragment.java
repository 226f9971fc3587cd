/*
 * Hosts the resources screen: a title bar, a filter bar with city and resource-type buttons, and a
 * child ResourcesListFragment that shows the results. Choosing a filter opens a picker activity
 * for a result. The chosen value is written onto its filter button, and refreshResources passes
 * all current filters to the child list's search. Membership from UserSession decides the tip text
 * and what the add button does. When a ResourcesEvent arrives, membership also decides whether the
 * search area or the join prompt is shown.
 */
package com.valsazo.cdq.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPFragment;
import com.valsazo.cdq.bean.DictItemBean;
import com.valsazo.cdq.event.ResourcesEvent;
import com.valsazo.cdq.mvp.ui.activity.FlowActivity;
import com.valsazo.cdq.mvp.ui.activity.ResourcesAddActivity;
import com.valsazo.cdq.mvp.ui.activity.ResourcesSearchActivity;
import com.valsazo.cdq.widgets.FilterSelectView;
import com.valsazo.cdq.widgets.SelectButton;
import com.valsazo.citylibrary.CityActivity;
import com.valsazo.citylibrary.FilterAreaData;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindEventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.JoinMemberDialog;
import unnamed.ClassView;
import unnamed.UserSession;

/*
* 资源页fragment
* */
@BindEventBus
public class ResourcesFragment extends MVPFragment<Object> implements ClassView {
    public String TAG = ResourcesFragment.class.getSimpleName();

    public TextView tvTitle;
    public ImageView ivBack;
    public FilterSelectView filterSelectView;
    public View layoutSearchParent;
    public TextView tvTip;
    public ImageView ivAdd;

    /**
     * Child list created in initData; refreshResources relies on it being set before any filter
     * result arrives.
     */
    public ResourcesListFragment listFragment;
    /**
     * Result of the city picker. Index 0 supplies the province code, index 1 the city code, and
     * index 2 the name shown on the button.
     */
    public FilterAreaData[] cityArray;

    /**
     * Chosen resource type; its id becomes the dictId filter, and 0 is sent when none has been
     * picked.
     */
    public DictItemBean dictItem;

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resources, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.resources_title));
        tvTitle.setTextSize(19);
        ivBack.setVisibility(View.GONE);
        // The tip text reflects membership at the time initData runs; afterwards it changes only
        // through onMessageEvent.
        if (UserSession.isMember()) {
            tvTip.setText("发布资源才可以查看更多哦");
        } else {
            tvTip.setText("加入会员才可以查看更多哦");
        }
        listFragment = ResourcesListFragment.newInstance();
        // The list goes into fragment_container through this fragment's own child manager, so it
        // follows this fragment's lifecycle.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, listFragment).commit();

        filterSelectView.setOnCheckedChangedListener(new FilterSelectView.OnCheckedChangedListener() {
            @Override
            public void onTextChanged(SelectButton button, int position) {
            }

            @Override
            public void onChecked(SelectButton button, int position) {
                // Button 0 picks a city with request code 1, and button 1 picks a resource type
                // with request code 2; onActivityResult dispatches on these same codes.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getContext(), CityActivity.class);
                        startActivityForResult(intent, 1);
                        break;
                    case 1:
                        intent = new Intent(getContext(), FlowActivity.class);
                        startActivityForResult(intent, 2);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result only clears the filter bar's selection and leaves the stored filters
        // as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {//城市
                cityArray = (FilterAreaData[]) data.getSerializableExtra("city");
                // The label comes from the third entry of the array, while the search uses the
                // codes of the first two entries.
                setFilterText(cityArray[2].getName(), 0);
            } else if (requestCode == 2) {//资源类型
                dictItem = (DictItemBean) data.getSerializableExtra("dictItem");
                setFilterText(dictItem.getDesc(), 1);
            }

        } else {
            filterSelectView.clearSelection();
        }
    }

    /**
     * The button is looked up before the selection is cleared, then restyled in green bold. A
     * missing button only skips the styling; the list is refreshed in either case.
     */
    public final void setFilterText(String text, int position) {
        SelectButton button = filterSelectView.findButton(position);
        filterSelectView.clearSelection();
        if (button != null) {
            button.setTextName(text);
            button.setTextColor(Color.parseColor("#27836F"));
            button.setTypeface(Typeface.BOLD);
        }
        refreshResources();
    }

    /**
     * ResourcesListFragment.loadResources skips empty or zero values, so they mean no filter.
     * Example: with a city chosen and no type, the call is search("", 0, code of cityArray[0],
     * code of cityArray[1]). The keyword is always empty here, so a search from this screen
     * replaces any earlier keyword.
     */
    public final void refreshResources() {
        listFragment.search("",
                dictItem != null ? dictItem.getId() : 0,
                cityArray != null ? cityArray[0].getCode() : "",
                cityArray != null && cityArray[1] != null ? cityArray[1].getCode() : "");
    }


    /**
     * Only the add icon is routed here. Members go to the add screen, and everyone else gets the
     * join-member dialog.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (UserSession.isMember()) {
                    startActivity(new Intent(getContext(), ResourcesAddActivity.class));
                } else {
                    JoinMemberDialog joinMemberDialog = new JoinMemberDialog(getContext());
                    joinMemberDialog.setOnItemClickListener(new JoinMemberDialog.OnItemClickListener() {
                        @Override
                        public void onShare() {

                        }

                        @Override
                        public void onAgree() {
                        }
                    });
                    joinMemberDialog.show();
                }
                break;

        }
    }

    /**
     * A ResourcesEvent with isAdd set, posted by the list when the newest record is the user's
     * own, switches the screen. Members see the search area; non-members see the tip and the add
     * icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof ResourcesEvent) {
            ResourcesEvent resourcesEvent = (ResourcesEvent) event;
            if (resourcesEvent != null && resourcesEvent.isAdd) {
                if (UserSession.isMember()) {
                    layoutSearchParent.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.GONE);
                } else {
                    layoutSearchParent.setVisibility(View.GONE);
                    tvTip.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.VISIBLE);
                    tvTip.setText("加入会员才可以查看更多哦");
                }
            }
        }
    }

    /**
     * 搜索资源
     */
    public void onSearchClick() {
        startActivity(new Intent(getContext(), ResourcesSearchActivity.class));
    }

}
