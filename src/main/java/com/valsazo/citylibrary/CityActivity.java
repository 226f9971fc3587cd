/*
 * Shows a province, city and district picker in FilterRegionView and returns the chosen route to
 * the caller as an activity result. initView reads the intent extras and wires the listeners;
 * initData needs those fields, so it has to run after initView. initData loads the bundled
 * area.json, turns its AreaData tree into FilterAreaData through initRegions and restores any
 * earlier selection. getDataFromServer instead loads the list over HTTP and, for non-address use,
 * adds "all" entries through covertRegions. Picking an item sends the route back under EXTRA_CITY,
 * which is the same key used to pass a selection in.
 */
package com.valsazo.citylibrary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valsazo.baselibrary.base.BaseActivity;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.rxjava.rxlife.RxLife;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.HttpRequest;
import unnamed.JsonUtils;
import unnamed.ListUtils;
import unnamed.Logger;

public class CityActivity extends BaseActivity {

    public static final String TAG = "CityActivity";

    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_ADD = "add";//是否是地址，用于区分全国
    public static final String EXTRA_SECOND = "second";

    public FilterRegionView filterRegionView;
    /**
     * The previously chosen route, one element per level; it is used for preselection only when it
     * holds at least three elements.
     */
    public FilterAreaData[] selectCity;
    public boolean isAdd;
    public boolean isSecond;

    public View layoutBlankSpace;
    public ImageView ivBack;


    /**
     * 获取省市区的json数据
     */
    private String getDataFromAssets() {
        // On an IOException the empty string is returned.
        String str = "";
        try (InputStream inputStream = getAssets().open("area.json")) {
            // The whole asset is read in one call into a buffer sized by available() and decoded
            // as UTF-8.
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            str = new String(buffer, "utf8");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    private void getDataFromServer() {
        HttpRequest.get(Url.findProvinceCityAreaList)
                .asList(FilterAreaData.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    if (!ListUtils.isEmpty(list)) {
                        if (!isAdd) {
                            // The return value is ignored; the inserts covertRegions makes on the
                            // list itself are what reach setData below.
                            covertRegions(list);
                        }

                        filterRegionView.setData(list);
                        if (null != selectCity && selectCity.length > 2) {
                            // The ids of the three levels are passed in order, with 0 standing for
                            // any level that is null.
                            filterRegionView.setDefaultCheck(new int[]{selectCity[0] != null ? selectCity[0].getId() : 0, selectCity[1] != null ? selectCity[1].getId() : 0, selectCity[2] != null ? selectCity[2].getId() : 0});
                        }
                    }
                }, error -> {
                });
    }

    /**
     * Copies the AreaData tree into FilterAreaData across three levels: province, then cityList,
     * then areaList. Each string id is parsed into the numeric id and also kept as the code; an
     * empty id becomes 0. For example, id "110000" gives id 110000 and code "110000".
     * Integer.valueOf throws on a non-numeric id.
     */
    private List<FilterAreaData> initRegions(List<AreaData> regions) {
        //组装数据
        List<FilterAreaData> cityDatas = new ArrayList<>();

        for (AreaData regionData : regions) {
            FilterAreaData provinceData = new FilterAreaData();
            provinceData.setId(TextUtils.isEmpty(regionData.getId()) ? 0 : Integer.valueOf(regionData.getId()));
            provinceData.setCode(regionData.getId());
            provinceData.setName(regionData.getText());
            List<AreaData> children = regionData.getChildren();
            // A province with no children is kept only when isAdd is false, and then it has no
            // cityList.
            if (ListUtils.isEmpty(children)) {
                if (!isAdd) {
                    cityDatas.add(provinceData);
                }
                continue;
            } else {
                cityDatas.add(provinceData);
            }
            List<FilterAreaData> childrenList = new ArrayList<>();
            for (AreaData child : children) {
                FilterAreaData cityData = new FilterAreaData();
                cityData.setId(TextUtils.isEmpty(child.getId()) ? 0 : Integer.valueOf(child.getId()));
                cityData.setCode(child.getId());
                cityData.setName(child.getText());
                childrenList.add(cityData);
                List<AreaData> innerChildren = child.getChildren();
                // A city without children gets no areaList, so that level stays unset.
                if (!ListUtils.isEmpty(innerChildren)) {
                    List<FilterAreaData> innerChildrenList = new ArrayList<>();
                    for (AreaData innerChild : innerChildren) {
                        FilterAreaData innerAreaData = new FilterAreaData();
                        innerAreaData.setId(TextUtils.isEmpty(innerChild.getId()) ? 0 : Integer.valueOf(innerChild.getId()));
                        innerAreaData.setCode(innerChild.getId());
                        innerAreaData.setName(innerChild.getText());
                        innerChildrenList.add(innerAreaData);
                    }
                    cityData.setAreaList(innerChildrenList);

                }
            }
            provinceData.setCityList(childrenList);
        }
        return cityDatas;
    }

    /**
     * 将服务器的地区信息转化成和地区控件数据源统一的格式，增加“全国” “省份名全部”“城市名全部”“区县名全部”字样
     */
    private List<FilterAreaData> covertRegions(List<FilterAreaData> regions) {

        // With null input the result holds only the nationwide entry.
        if (null == regions) {
            regions = new ArrayList<>();
        }

        // The nationwide entry has only a name and no id, so it reads as id 0 in any default-check
        // lookup.
        FilterAreaData area = new FilterAreaData();
        area.setName("全国");

        for (FilterAreaData region : regions) {
            List<FilterAreaData> list = region.getCityList();
            if (!ListUtils.isEmpty(region.getCityList())) {
                if (null == list) {
                    list = new ArrayList<>();
                }
                // For a province that has cities, an "all" entry built from R.string.all and the
                // province name goes in at index 0 of its cityList.
                FilterAreaData provinceAll = new FilterAreaData();
                provinceAll.setName(String.format(getResources().getString(R.string.all), region.getName()));
                list.add(0, provinceAll);

                //设置“区县名全部”
                for (FilterAreaData data : list) {
                    List<FilterAreaData> areaList = data.getAreaList();
                    if (null != areaList) {
                        FilterAreaData cityAll = new FilterAreaData();
                        cityAll.setName(String.format(getResources().getString(R.string.all), data.getName()));
                        areaList.add(0, cityAll);
                    }
                }
            } else {
                // A province with no cities gets its "all" entry at the front of its areaList
                // instead.
                List<FilterAreaData> areaList = region.getAreaList();
                FilterAreaData provinceAll = new FilterAreaData();
                provinceAll.setName(String.format(getResources().getString(R.string.all), region.getName()));
                areaList.add(0, provinceAll);

            }

        }
        // The nationwide entry always goes first, ahead of every province.
        regions.add(0, area);

        // Serializing and parsing back yields a new list, separate from the objects that were
        // changed above.
        String json = JsonUtils.toJson(regions);
        regions = JsonUtils.fromJsonList(json, FilterAreaData.class);
        return regions;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_city;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each extra is read only when it is present; otherwise selectCity stays null and the
        // flags stay false.
        if (null != getIntent() && getIntent().hasExtra(EXTRA_CITY))
            selectCity = (FilterAreaData[]) getIntent().getSerializableExtra(EXTRA_CITY);
        if (null != getIntent() && getIntent().hasExtra(EXTRA_ADD))
            isAdd = getIntent().getBooleanExtra(EXTRA_ADD, false);
        if (null != getIntent() && getIntent().hasExtra(EXTRA_SECOND))
            isSecond = getIntent().getBooleanExtra(EXTRA_SECOND, false);

        filterRegionView = findViewById(R.id.filterRegionView);
        // The second-level mode is set before any data is given to the view.
        filterRegionView.setIsSecond(isSecond);
        layoutBlankSpace = findViewById(R.id.layout_blank_space);
        ivBack = findViewById(R.id.iv_back);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        layoutBlankSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the blank area acts like the back button, so it also ends with
                // RESULT_CANCELED.
                ivBack.performClick();
            }
        });

        filterRegionView.setOnItemDataSelect(new FilterRegionView.OnItemDataSelect() {
            @Override
            public void onDataSelected(FilterAreaData[] route, String ids) {
                // The log reads route[0] through route[2], so it expects a route of at least three
                // elements.
                Logger.d("onDataSelected", "(" + route[0] + "," + route[1] + "," + route[2] + ")");
                selectCity = route;

                Intent intent = new Intent();
                // The route array goes in as a Serializable extra under EXTRA_CITY, the key
                // initView reads, so the result can be passed back in to preselect.
                intent.putExtra(EXTRA_CITY, route);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {


        // covertRegions is not applied on this path, so the asset data gets no nationwide or "all"
        // entries.
        List<FilterAreaData> cityDatas = initRegions(JsonUtils.fromJsonList(getDataFromAssets(), AreaData.class));

        // If the list is empty, the view gets no data and no preselection.
        if (!ListUtils.isEmpty(cityDatas)) {
            filterRegionView.setData(cityDatas);
            if (null != selectCity && selectCity.length > 2) {
                filterRegionView.setDefaultCheck(new int[]{selectCity[0] != null ? selectCity[0].getId() : 0, selectCity[1] != null ? selectCity[1].getId() : 0, selectCity[2] != null ? selectCity[2].getId() : 0});
            }
        }
    }


    @Override
    public void finish() {
        super.finish();
        // The slide-out transition is applied after every finish, whether by cancel or by
        // selection.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
    }

}
