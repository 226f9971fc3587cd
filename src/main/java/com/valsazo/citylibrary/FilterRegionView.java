/*
 * A three-level province, city and area picker: a FrameLayout holding three vertical
 * RecyclerViews, each driven by a FilterAdapter. Tapping an item that has children fills the next
 * adapter and slides the next column in from the right edge. Tapping a leaf writes provinceIndex,
 * cityIndex and areaIndex, passes a three-slot FilterAreaData array to OnItemDataSelect, then
 * calls OnDismissListener.close. The adapters' filterData fields carry the parent items chosen on
 * the way down, so a leaf tap can fill the array. setDefaultCheck only finds ids in data already
 * given to setData, then calls resetState to rebuild widths, visibility and checked rows from the
 * stored indices.
 */
package com.valsazo.citylibrary;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ListUtils;

public class FilterRegionView extends FrameLayout {
    public RecyclerView recyclerViewProvince;
    public RecyclerView recyclerViewCity;
    public RecyclerView recyclerViewArea;

    public FilterAdapter provinceAdapter;
    public FilterAdapter cityAdapter;
    public FilterAdapter areaAdapter;

    /**
     * When true the picker stops at the city level. A city tap completes the selection,
     * setDefaultCheck never searches areas, and resetState leaves the area column's check alone.
     */
    public boolean isSecond;
    /**
     * Each flag is set from onAnimationStart to onAnimationEnd of its column's slide-in. While a
     * flag is set, the matching start method returns at once, so a second tap cannot stack another
     * animator on the same column.
     */
    public boolean animatingArea;
    public boolean animatingCity;
    public OnDismissListener listener;

    /**
     * These hold the committed selection for each level, with -1 meaning nothing is picked there.
     * They change only when a leaf tap completes a selection or setDefaultCheck runs, not while
     * the user browses into a column. That is what lets resetState roll the view back to the last
     * completed choice.
     */
    public int provinceIndex = -1;
    public int cityIndex = -1;
    public int areaIndex = -1;

    /**
     * This field initializer runs before the constructor body, so init already has the width when
     * it sizes the columns.
     */
    public int screenWidth = DensityUtils.getScreenWidth();

    public FilterRegionView(Context context) {
        this(context, null);
    }

    public FilterRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_filter_area, this, true);
        LinearLayoutManager provinceManager = new LinearLayoutManager(getContext());
        provinceManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewProvince = findViewById(R.id.recyclerViewProvince);
        recyclerViewProvince.setLayoutManager(provinceManager);

        LinearLayoutManager cityManager = new LinearLayoutManager(getContext());
        cityManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewCity = findViewById(R.id.recyclerViewCity);
        recyclerViewCity.setLayoutManager(cityManager);

        LinearLayoutManager areaManager = new LinearLayoutManager(getContext());
        areaManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewArea = findViewById(R.id.recyclerViewArea);
        recyclerViewArea.setLayoutManager(areaManager);

        provinceAdapter = new FilterAdapter(getContext());
        cityAdapter = new FilterAdapter(getContext());
        areaAdapter = new FilterAdapter(getContext());

        provinceAdapter.showLine = true;

        int[] colorsProvince = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};
        int[] colorsCity = {Color.parseColor("#F8F8F8"), Color.parseColor("#FFFFFF")};
        int[] colorsArea = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};

        recyclerViewProvince.setAdapter(provinceAdapter);
        recyclerViewCity.setAdapter(cityAdapter);
        recyclerViewArea.setAdapter(areaAdapter);

        provinceAdapter.setItemColors(colorsProvince);
        cityAdapter.setItemColors(colorsCity);

        areaAdapter.isNeedSetItemBackground=false;

        // These are the starting widths. On a 1080-pixel screen the city column is 720 wide and
        // the area column 360. startCityAnimation and the end of the area animation resize them
        // later.
        FrameLayout.LayoutParams cityLayoutParams = (LayoutParams) recyclerViewCity.getLayoutParams();
        cityLayoutParams.width = screenWidth * 2 / 3;
        recyclerViewCity.setLayoutParams(cityLayoutParams);

        FrameLayout.LayoutParams areaLayoutParams = (LayoutParams) recyclerViewArea.getLayoutParams();
        areaLayoutParams.width = screenWidth * 1 / 3;
        recyclerViewArea.setLayoutParams(areaLayoutParams);

        provinceAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterAreaData data, int position) {
                // The checked row moves at once, but provinceIndex does not. It is written only
                // when this tap or a deeper one completes a selection.
                provinceAdapter.setCheckItemByPosition(position);
                if (!ListUtils.isEmpty(data.getCityList())) {

                    provinceAdapter.isNeedSetItemBackground = true;

                    List<FilterAreaData> cityList = data.getCityList();
                    cityAdapter.setData(cityList);
                    // The city column slides in only when it is hidden, or when the area column is
                    // open; startCityAnimation then hides the area column and re-widens the city
                    // column. If only the city column is showing, its rows are swapped in place
                    // without animation.
                    if(recyclerViewCity.getVisibility()==GONE) {
                        startCityAnimation();
                    }else if(recyclerViewArea.getVisibility()==VISIBLE){
                        startCityAnimation();
                    }
                    // The tapped province is kept as the parent slot for the array that a later
                    // city or area tap builds.
                    provinceAdapter.filterData=data;
                } else {

                    // A province without cities is itself the final pick. Both deeper indices are
                    // cleared, and the same item fills all three slots of the array passed to the
                    // listener.
                    provinceIndex = position;
                    cityIndex = -1;
                    areaIndex = -1;

                    provinceAdapter.isNeedSetItemBackground = false;

                    provinceAdapter.filterData = null;
                    cityAdapter.filterData = null;


                    FilterAreaData filterData[] = new FilterAreaData[]{data, data, data};

                    if (mOnItemDataSelect != null) {
                        mOnItemDataSelect.onDataSelected(filterData, data.getName());
                    }
                    if(listener!=null){
                        listener.close();
                    }

                }
            }
        });

        cityAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterAreaData data, int position) {

                // In two-level mode a city tap ends the selection whether or not the city has
                // areas, and the array repeats the city in the area slot.
                if (isSecond) {

                    // currentIndex is read instead of provinceIndex because the province tap that
                    // opened this column did not write provinceIndex.
                    provinceIndex = provinceAdapter.currentIndex;
                    cityIndex = position;
                    areaIndex = -1;
                    provinceAdapter.isNeedSetItemBackground = false;
                    cityAdapter.isNeedSetItemBackground = false;
                    FilterAreaData filterData[] = new FilterAreaData[]{provinceAdapter.filterData, data, data};
                    if (mOnItemDataSelect != null) {
                        mOnItemDataSelect.onDataSelected(filterData, data.getName());
                    }
                    if(listener!=null){
                        listener.close();
                    }
                } else {
                    boolean hasAreas = !ListUtils.isEmpty(data.getAreaList());
                    // This is set before the branch so a leaf city fills the middle slot below,
                    // and a later area tap finds its parent here.
                    cityAdapter.filterData = data;

                    if (hasAreas) {
                        cityAdapter.setCheckItemByPosition(position);
                        cityAdapter.isNeedSetItemBackground = true;
                        areaAdapter.setData(data.getAreaList());
                        // Only a hidden area column animates; when it is already open, picking
                        // another city just replaces the area rows.
                        if(recyclerViewArea.getVisibility()==GONE) {
                            startAreaAnimation();
                        }
                    } else {
                        //编辑选中内容
                        provinceIndex = provinceAdapter.currentIndex;
                        cityIndex = position;
                        areaIndex = -1;

                        provinceAdapter.isNeedSetItemBackground = false;
                        cityAdapter.isNeedSetItemBackground = false;


                        // Here cityAdapter.filterData is the tapped city itself, so the array
                        // holds province, city, city.
                        FilterAreaData filterData[] = new FilterAreaData[]{provinceAdapter.filterData, cityAdapter.filterData, data};
                        if (mOnItemDataSelect != null) {
                            mOnItemDataSelect.onDataSelected(filterData, data.getName());
                        }
                        if(listener!=null){
                            listener.close();
                        }
                    }
                }
            }
        });


        areaAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterAreaData data, int position) {

                // An area tap is always final. The indices for the levels above come from the rows
                // currently checked in those adapters.
                provinceIndex = provinceAdapter.currentIndex;
                cityIndex = cityAdapter.currentIndex;
                areaIndex = position;

                provinceAdapter.isNeedSetItemBackground = true;
                cityAdapter.isNeedSetItemBackground = true;
                areaAdapter.isNeedSetItemBackground = false;

                FilterAreaData filterData[] = new FilterAreaData[]{provinceAdapter.filterData, cityAdapter.filterData, data};
                if (mOnItemDataSelect != null) {
                    mOnItemDataSelect.onDataSelected(filterData, data.getName());
                }

                if(listener!=null){
                    listener.close();
                }

            }
        });
    }

    /**
     * Shows the area column and slides its translationX from screenWidth to 0 over 300 ms, for
     * example from 1080 to 0. The city column is narrowed to a third and centered only once the
     * slide ends.
     */
    private void startAreaAnimation() {
        if (animatingArea) {
            return;
        }
        recyclerViewArea.setVisibility(VISIBLE);
        ObjectAnimator areaAnimator = ObjectAnimator.ofFloat(recyclerViewArea, "translationX", screenWidth, 0);
        areaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animatingArea = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatingArea = false;
                // A province tapped meanwhile has hidden the area column again.
                if (recyclerViewArea.getVisibility() != VISIBLE) {
                    return;
                }
                // This layout, city at a third of the width and centered, is the same one
                // resetState builds when areaIndex is set; on a 1080 screen the city column
                // becomes 360 wide.
                FrameLayout.LayoutParams cityLayoutParams = (LayoutParams) recyclerViewCity.getLayoutParams();
                cityLayoutParams.width = screenWidth / 3;
                cityLayoutParams.gravity = Gravity.CENTER;
                recyclerViewCity.setLayoutParams(cityLayoutParams);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        areaAnimator.setDuration(300);
        areaAnimator.start();

    }

    /**
     * Opens the city column from any state. It hides the area column, narrows the province column
     * to a third and gives the city column the remaining two thirds on the right, then slides it
     * in from translationX = screenWidth. On a 1080 screen that is province 360, city 720, and
     * translationX 1080 to 0.
     */
    private void startCityAnimation() {

        if (animatingCity) {
            return;
        }
        recyclerViewCity.setVisibility(GONE);
        recyclerViewArea.setVisibility(GONE);
        recyclerViewCity.setVisibility(VISIBLE);
        FrameLayout.LayoutParams provinceLayoutParams = (LayoutParams) recyclerViewProvince.getLayoutParams();
        provinceLayoutParams.width = screenWidth / 3;
        recyclerViewProvince.setLayoutParams(provinceLayoutParams);

        FrameLayout.LayoutParams cityLayoutParams = (LayoutParams) recyclerViewCity.getLayoutParams();
        cityLayoutParams.width = screenWidth * 2 / 3;
        // RIGHT gravity replaces the CENTER gravity that the end of the area animation may have
        // set on the city column.
        cityLayoutParams.gravity = Gravity.RIGHT;
        recyclerViewCity.setLayoutParams(cityLayoutParams);


        ObjectAnimator cityAnimator = ObjectAnimator.ofFloat(recyclerViewCity, "translationX", screenWidth, 0);
        cityAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animatingCity = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatingCity = false;

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        cityAnimator.setDuration(300);
        cityAnimator.start();

    }

    /**
     * Rebuilds the whole view from the three stored indices, first the layout and then the checked
     * rows and child data for each level. If cityIndex is -1, both deeper columns are hidden. If
     * cityIndex is set and areaIndex is -1, the city column is shown right-aligned at two thirds.
     * If both are set, the city column is centered at a third and the area column is shown.
     */
    public void resetState(){
        if(provinceIndex>-1){
            FrameLayout.LayoutParams provinceLayoutParams = (LayoutParams) recyclerViewProvince.getLayoutParams();
            provinceLayoutParams.width = screenWidth / 3;
            recyclerViewProvince.setLayoutParams(provinceLayoutParams);
        }
        if(cityIndex==-1){
            recyclerViewCity.setVisibility(GONE);
            recyclerViewArea.setVisibility(GONE);
        }else{
            if(areaIndex==-1){
                recyclerViewCity.setVisibility(VISIBLE);
                recyclerViewArea.setVisibility(GONE);
                FrameLayout.LayoutParams cityLayoutParams = (LayoutParams) recyclerViewCity.getLayoutParams();
                cityLayoutParams.width = screenWidth * 2 / 3;
                cityLayoutParams.gravity = Gravity.RIGHT;
                recyclerViewCity.setLayoutParams(cityLayoutParams);
            }else{
                recyclerViewCity.setVisibility(VISIBLE);
                recyclerViewArea.setVisibility(VISIBLE);
                FrameLayout.LayoutParams cityLayoutParams = (LayoutParams) recyclerViewCity.getLayoutParams();
                cityLayoutParams.width = screenWidth / 3;
                cityLayoutParams.gravity= Gravity.CENTER;
                recyclerViewCity.setLayoutParams(cityLayoutParams);
            }
        }

        // filterData is cleared before being refilled from the stored indices. Otherwise parents
        // from an abandoned browse, where a column was opened but no leaf was tapped, would end up
        // in the next array.
        provinceAdapter.filterData=null;
        cityAdapter.filterData=null;

        provinceAdapter.setCheckItemByPosition(provinceIndex);
        FilterAreaData data = provinceAdapter.getItem(provinceIndex);
        // When getItem returns null for the index, this level's filterData stays null and the city
        // rows are not replaced.
        if(data!=null) {
            provinceAdapter.filterData = data;
            List<FilterAreaData>cities = provinceAdapter.filterData.getCityList();
            cityAdapter.setData(cities);
            // An item with id 0 turns the background flag off and any other id turns it on; the
            // city level below uses the same rule.
            if(data.getId()!=0){
                provinceAdapter.isNeedSetItemBackground=true;
            }else{
                provinceAdapter.isNeedSetItemBackground=false;
            }
        }

        cityAdapter.setCheckItemByPosition(cityIndex);
        FilterAreaData cityData = cityAdapter.getItem(cityIndex);
        if(cityData!=null){
            cityAdapter.filterData=cityData;
            areaAdapter.setData(cityData.getAreaList());
            if(cityData.getId()!=0){
                cityAdapter.isNeedSetItemBackground=true;
            }else{
                cityAdapter.isNeedSetItemBackground=false;
            }
        }

        // In two-level mode no tap ever sets areaIndex, so the area check is skipped.
        if(!isSecond) {
            areaAdapter.setCheckItemByPosition(areaIndex);
        }
    }

    /**
     * Only the province list is passed in. City and area rows come from each item's getCityList
     * and getAreaList as the user taps, or as resetState restores them.
     */
    public void setData(List<FilterAreaData> provinceList) {
        provinceAdapter.setData(provinceList);
    }

    /**
     * @param dataId 省、市、区的 id
     */
    public void setDefaultCheck(int... dataId) {
        // Any call without exactly three ids changes nothing. The ints widen to long for
        // comparison with getItemId and getId.
        if (null != dataId && dataId.length == 3) {
            long provinceId = dataId[0];
            long cityId = dataId[1];
            long areaId = dataId[2];
            int provinceCount = provinceAdapter.getItemCount();
            if (provinceCount > 0) {
                // Provinces are matched through the adapter's getItemId. When none match,
                // provinceIndex keeps its previous value, which may still point at a province.
                for (int i = 0; i < provinceCount; i++) {
                    long id = provinceAdapter.getItemId(i);
                    if (provinceId == id) {
                        provinceIndex = i;
                        break;
                    }
                }
            }

            // If there is no province at provinceIndex, the method returns before touching
            // cityIndex or areaIndex.
            FilterAreaData filterProvinceData = provinceAdapter.getItem(provinceIndex);
            if (null == filterProvinceData) {
                return;
            }
            // Deeper levels start unpicked, so only ids found below are checked.
            cityIndex = -1;
            areaIndex = -1;

            // Example: for ids (11, 1101, 110102), a province whose getItemId is 11 at row 4 sets
            // provinceIndex to 4. City 1101 at row 0 sets cityIndex to 0, and area 110102 at row 1
            // sets areaIndex to 1. resetState then shows all three columns with those rows
            // checked.
            List<FilterAreaData> cityList = filterProvinceData.getCityList();
            if (!ListUtils.isEmpty(cityList)) {
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).getId() == cityId) {
                        cityIndex = i;
                        break;
                    }
                }

                if(!isSecond) {
                    // In three-level mode an unmatched city id returns here. Both deeper indices
                    // are already -1, but resetState is not reached, so the columns keep their
                    // current layout.
                    FilterAreaData filterCityData = cityIndex >= 0 && cityIndex < cityList.size()
                            ? cityList.get(cityIndex) : null;
                    if (null == filterCityData) {
                        return;
                    }

                    if (!ListUtils.isEmpty(filterCityData.getAreaList())) {
                        List<FilterAreaData> areaList = filterCityData.getAreaList();
                        for (int i = 0; i < areaList.size(); i++) {
                            if (areaList.get(i).getId() == areaId) {
                                areaIndex = i;
                                break;
                            }
                        }
                    }
                }
            }

            // Also reached when the province has no cities, with cityIndex and areaIndex at -1.
            resetState();

        }
    }

    /**
     * The flag is read at tap time and by setDefaultCheck and resetState, so a change takes effect
     * from the next such call.
     */
    public void setIsSecond(boolean isSecond) {
        this.isSecond = isSecond;
    }

    public void setOnDismissListener(OnDismissListener listener){
       this.listener=listener;
    }
    /**
     * close is called after every completed selection, right after onDataSelected.
     */
    public interface OnDismissListener{
        void close();
    }

    public void setOnItemDataSelect(OnItemDataSelect onItemDataSelect) {
        mOnItemDataSelect = onItemDataSelect;
    }

    public OnItemDataSelect mOnItemDataSelect;

    /**
     * The slots are province, city and area. When a pick stops above the area level, the deepest
     * picked item fills the lower slots, and name is the tapped item's getName.
     */
    public interface OnItemDataSelect {
        void onDataSelected(FilterAreaData[] dataBeans, String name);
    }
}
