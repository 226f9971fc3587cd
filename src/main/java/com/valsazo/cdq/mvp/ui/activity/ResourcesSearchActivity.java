/*
 * Searches resources by keyword, area and industry and shows the results in a
 * ResourcesListFragment that is rebuilt on each change. The filter bar opens the area or industry
 * picker; a returned pick updates areas or dictItem, relabels the button and refreshes, while a
 * cancelled pick just clears the selection. The keyboard search action captures the keyword and
 * refreshes as well. refreshFragment reads all three filter fields, so each stays in force until
 * it is replaced.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.DictItemBean;
import com.valsazo.cdq.mvp.ui.fragment.ResourcesListFragment;
import com.valsazo.cdq.widgets.FilterSelectView;
import com.valsazo.cdq.widgets.SelectButton;
import com.valsazo.citylibrary.CityActivity;
import com.valsazo.citylibrary.FilterAreaData;

import unnamed.ClassView;
import unnamed.ActivityNavigator;

public class ResourcesSearchActivity extends MVPActivity<Object> implements ClassView {

    public String TAG = "ResourcesSearchActivity";

    public TextView tvTitle;

    public FilterSelectView filterSelectView;

    public EditText etSearch;

    /**
     * Replaced with a new instance on every refreshFragment call; it stays null until the first
     * search or pick.
     */
    public ResourcesListFragment listFragment;

    public FilterAreaData[] areas;

    public String keyword;

    public DictItemBean dictItem;

    @Override
    public int getContentView() {
        return R.layout.activity_resources_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.resources_title));
        // picks the area or the industry filter; the result comes back in onActivityResult
        filterSelectView.setOnCheckedChangedListener((button, index) -> {
            if (index == 0) {
                Intent intent = new Intent(this, CityActivity.class);
                intent.putExtra("city", areas);
                startActivityForResult(intent, 3);
            } else if (index == 1) {
                Intent intent = new Intent(this, FlowActivity.class);
                intent.putExtra("dictItem", dictItem);
                startActivityForResult(intent, 4);
            }
        });
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // The IME search action and a hardware Enter key-down both trigger a search. Returning
            // true consumes the event; false lets other actions through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                keyword = v.getText().toString().trim();
                // Clears only the filter bar's checked state; areas and dictItem are kept, so
                // earlier filters still apply to the new keyword.
                filterSelectView.clearSelection();
                refreshFragment();
                return true;
            }
            return false;
        });
        // Focus is requested and the soft keyboard shown, so typing can start right away.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        ActivityNavigator.showSoftInput(etSearch);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if(requestCode==3){
                areas = (FilterAreaData[]) data.getSerializableExtra("city");
                if(areas!=null&&areas.length>2){
                    FilterAreaData cityData = areas[2];
                    // Falls back to a default label when the third entry is null. With fewer than
                    // three entries, the label and results are left alone, although areas is
                    // already replaced.
                    String cityName = cityData!=null?cityData.getName():"地区";
                    apply(cityName, 0);
                }
            }else if(requestCode==4){
                dictItem = (DictItemBean) data.getSerializableExtra("dictItem");
                if(dictItem!=null){
                    String desc = dictItem.getDesc();
                    apply(desc, 1);
                }
            }
        }else{
            // Any non-OK result, such as backing out of a picker, unchecks the filter button that
            // opened it.
            filterSelectView.clearSelection();
        }
    }

    /**
     * Index 0 is the area button and 1 the industry button, matching the listener in initData. The
     * selection is cleared before relabelling, and results refresh even when the button is not
     * found.
     */
    public final void apply(String text,int index){
        SelectButton button = filterSelectView.findButton(index);
        filterSelectView.clearSelection();
        if(button!=null){
            button.setTextName(text);
        }
        refreshFragment();
    }

    public final void refreshFragment(){
        getSupportFragmentManager().beginTransaction().remove(listFragment);
        listFragment = ResourcesListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,listFragment).commit();
        // keyword is null until the first search key press. With no industry picked the id sent is
        // 0, and with no area picked both codes are empty. Otherwise index 0 supplies the province
        // code and index 1 the city code.
        listFragment.search(keyword,
                (dictItem!=null?dictItem.getId():0),
                (areas!=null?areas[0].getCode():""),
                (areas!=null?areas[1].getCode():""));
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.iv_clear:
                etSearch.getText().clear();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

}
