/*
 * Lets the user create a resource entry or edit an existing one, then sends it to the server. When
 * an "id" extra arrives, initView stores it and initData loads that record into the form;
 * otherwise the form starts empty. Area and industry are chosen in separate picker activities, and
 * their results land in onActivityResult, which fills the shared fields areas and dictItem. The
 * text watcher and both pick results call updateConfirmState, which keeps the confirm button in
 * step with the form. submit validates again, builds the request and, on success, posts a refresh
 * event and finishes.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.bean.DictItemBean;
import com.valsazo.cdq.bean.ResourcesBean;
import com.valsazo.cdq.event.ResourcesEvent;
import com.valsazo.cdq.widgets.ShadowContainer;
import com.valsazo.citylibrary.CityActivity;
import com.valsazo.citylibrary.FilterAreaData;
import com.rxjava.rxlife.RxLife;

import unnamed.ClassView;
import unnamed.EventBusHelper;
import unnamed.Logger;
import unnamed.ToastUtil;
import unnamed.HttpRequest;
import unnamed.HttpRequestBuilder;
import unnamed.InputCountWatcher;
import unnamed.ActivityNavigator;

public class ResourcesAddActivity extends MVPActivity<Object> implements ClassView {

    public TextView tvTitle;

    public EditText etContent;

    public EditText etWxNickName;

    public EditText etWxId;

    public TextView tvInputCount;

    public TextView tvConfirm;

    public ShadowContainer layoutConfirm;

    public TextView tvCity;

    public TextView tvDict;

    /**
     * Holds the record fetched by loadResources. submit creates one only when this is still null,
     * so in edit mode it overwrites the loaded object.
     */
    public ResourcesBean resources;

    /**
     * Zero means a new entry: initData then skips loading, and submit sends no id parameter.
     */
    public int resourcesId;

    public DictItemBean dictItem;

    /**
     * Area picks as the city picker returns them. submit reads index 0 as the province and index 1
     * as the city, and the label shows index 2.
     */
    public FilterAreaData[] areas;


    /**
     * Shared by all three input fields. Only onTextChanged acts, re-evaluating the confirm button
     * on every text change.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            updateConfirmState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Trimmed text is tested, so whitespace-only input counts as empty. Confirm is enabled,
     * shadowed and given the selected background only when content, nickname and id are all
     * non-empty and both picks exist; any gap disables it and removes the shadow.
     */
    public final void updateConfirmState(){
        String content = etContent.getText().toString().trim();
        String wxNickName = etWxNickName.getText().toString().trim();
        String wxId = etWxId.getText().toString().trim();
        if(TextUtils.isEmpty(content)||TextUtils.isEmpty(wxNickName)||TextUtils.isEmpty(wxId)
                ||areas==null||dictItem==null){
            tvConfirm.setEnabled(false);
            layoutConfirm.setDrawShadow(false);
            tvConfirm.setBackgroundResource(R.drawable.rectangle_btn_nor);
        }else{
            layoutConfirm.setDrawShadow(true);
            tvConfirm.setEnabled(true);
            tvConfirm.setBackgroundResource(R.drawable.rectangle_btn_sel);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_resources_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without the extra, resourcesId keeps its default of 0, which selects create mode.
        if(getIntent()!=null&&getIntent().hasExtra("id")) {
            resourcesId = getIntent().getIntExtra("id", 0);
        }
        tvTitle.setText("发布链接");
        etContent.addTextChangedListener(textWatcher);
        etWxNickName.addTextChangedListener(textWatcher);
        etWxId.addTextChangedListener(textWatcher);
        etContent.addTextChangedListener(new InputCountWatcher(this));
    }

    @Override
    public void initData() {
        // Only edit mode fetches; the views are filled later, when the response arrives.
        if(resourcesId!=0){
            loadResources();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so earlier selections and the button state stay as
        // they were.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode==3){
                // Request 3 is the area picker. areas is assigned before the length check, so a
                // result with fewer than three entries still replaces the stored array but leaves
                // the label and button unchanged.
                areas = (FilterAreaData[]) data.getSerializableExtra("city");
                if(areas!=null&&areas.length>2){
                    FilterAreaData cityData = areas[2];
                    // The label shows the third entry's name, or empty text when that entry is
                    // null.
                    String cityName = cityData!=null?cityData.getName():"";
                    tvCity.setText(cityName);
                    tvCity.setTextColor(getResources().getColor(R.color.base_text));
                    updateConfirmState();
                }
            }else if(requestCode==4){
                // Request 4 is the industry picker. A null result clears dictItem without touching
                // the label or the button.
                dictItem = (DictItemBean) data.getSerializableExtra("dictItem");
                if(dictItem!=null){
                    tvDict.setText(dictItem.getDesc());
                    tvDict.setTextColor(getResources().getColor(R.color.base_text));
                    updateConfirmState();
                }
            }
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.tv_confirm:
                submit();
                break;
            case R.id.tv_city:
                // Sends the current selection (null before the first pick) plus two flags. Request
                // code 3 routes the result back to the area branch of onActivityResult.
                Intent cityIntent = new Intent(this, CityActivity.class);
                cityIntent.putExtra("city", areas);
                cityIntent.putExtra("add", true);
                cityIntent.putExtra("second", true);
                startActivityForResult(cityIntent, 3);
                break;
            case R.id.tv_dict:
                // Request code 4 routes the chosen DictItemBean back to the industry branch.
                Intent intent = new Intent(this, FlowActivity.class);
                intent.putExtra("dictItem", dictItem);
                intent.putExtra("add",true);
                startActivityForResult(intent, 4);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order (nickname, id, area, industry, introduction) and stops at
     * the first gap with a toast. Only then does it copy the form into resources and send it.
     */
    public final void submit(){
        String wxNickName = etWxNickName.getText().toString().trim();
        String wxId = etWxId.getText().toString().trim();
        String introduction = etContent.getText().toString().trim();
        if(TextUtils.isEmpty(wxNickName)){
            ToastUtil.show("请填写微信昵称");
            return;
        }
        if(TextUtils.isEmpty(etWxId.getText().toString().trim())){
            ToastUtil.show("请填写微信号");
            return;
        }
        if(areas==null){
            ToastUtil.show("请选择坐标");
            return;
        }
        if(dictItem==null){
            ToastUtil.show("请选择行业");
            return;
        }
        if(TextUtils.isEmpty(introduction)){
            ToastUtil.show("请填写自我介绍");
            return;
        }

        if(resources==null){
            resources = new ResourcesBean();
        }
        resources.setId(resourcesId);
        resources.setWxNickName(wxNickName);
        resources.setWxId(wxId);
        resources.setDictId(dictItem.getId());
        resources.setDictName(dictItem.getDesc());
        // The province comes from areas[0] and the city from areas[1]; areas[2] is used only for
        // the label.
        resources.setProvinceCode(areas[0].getCode());
        resources.setProvinceName(areas[0].getName());
        resources.setCityCode(areas[1].getCode());
        resources.setCityName(areas[1].getName());
        resources.setIntroduction(introduction);

        HttpRequestBuilder builder = HttpRequest.create(Url.resourcesAdd);
        // The id parameter is added only in edit mode, so the same Url.resourcesAdd request serves
        // both create and edit.
        if(resources.getId()!=0){
            builder.addParam("id", resourcesId);
        }
        builder.addParam("introduction", resources.getIntroduction());
        builder.addParam("dictId", resources.getDictId());
        builder.addParam("dictName", resources.getDictName());
        builder.addParam("wxNickName", resources.getWxNickName());
        builder.addParam("wxId", resources.getWxId());
        builder.addParam("provinceCode", resources.getProvinceCode());
        builder.addParam("provinceName", resources.getProvinceName());
        builder.addParam("cityCode", resources.getCityCode());
        builder.addParam("cityName", resources.getCityName());
        // RxLife.asOnMain delivers the result on the main thread, tied to this activity's
        // lifecycle. A null body does nothing. Otherwise a toast chosen by mode is shown, a
        // ResourcesEvent with isRefresh set is posted for listeners, and the screen finishes.
        builder.request(ResourcesBean.class).as(RxLife.asOnMain(this)).subscribe(resource -> {
            if(resource!=null){
                if(resourcesId!=0){
                    ToastUtil.show("编辑成功");
                }else {
                    ToastUtil.show("发布成功");
                }
                ResourcesEvent event = new ResourcesEvent();
                event.isRefresh = true;
                EventBusHelper.getDefault().post(event);
                finish();
            }
        }, (OnError) (ErrorInfo error) -> {
            // On failure the error code and message go to ActivityNavigator.handleError, and the
            // form stays open.
            ActivityNavigator.handleError(error.getErrCode(), error.getMessage(), this);
        });
    }

    /**
     * Rebuilds the picker state from the fetched record, so submit and updateConfirmState see a
     * complete selection without the user picking again.
     */
    public final void loadResources(){
        HttpRequestBuilder builder = HttpRequest.create(Url.resourcesOne);
        builder.addParam("id", resourcesId);
        builder.request(ResourcesBean.class).as(RxLife.asOnMain(this)).subscribe(resource -> {
            resources = resource;

            dictItem = new DictItemBean();
            dictItem.setId(resources.getDictId());
            dictItem.setDesc(resources.getDictName());

            // The array has three slots to match the picker's result, and the city goes into both
            // 1 and 2 so the label index and the submit index agree. An empty province code gives
            // id 0; otherwise the code is parsed, e.g. "44" gives id 44.
            areas = new FilterAreaData[3];
            FilterAreaData provinceData = new FilterAreaData();
            provinceData.setId(TextUtils.isEmpty(resources.getProvinceCode())?0:Integer.valueOf(resources.getProvinceCode()));
            provinceData.setCode(resources.getProvinceCode());
            provinceData.setName(resources.getProvinceName());
            FilterAreaData cityData = new FilterAreaData();
            cityData.setId(TextUtils.isEmpty(resources.getCityCode())?0:Integer.valueOf(resources.getCityCode()));
            cityData.setCode(resources.getCityCode());
            cityData.setName(resources.getCityName());
            areas[0] = provinceData;
            areas[1] = cityData;
            areas[2] = cityData;

            // Each setText fires the shared watcher. etContent is set last, after dictItem and
            // areas are already in place, so the final updateConfirmState call sees the whole
            // form.
            etWxNickName.setText(resources.getWxNickName());
            etWxId.setText(resources.getWxId());
            tvCity.setText(resources.getCityName());
            tvCity.setTextColor(getResources().getColor(R.color.base_text));
            tvDict.setText(resources.getDictName());
            tvDict.setTextColor(getResources().getColor(R.color.base_text));
            etContent.setText(resources.getIntroduction());
        }, (OnError) (ErrorInfo error) -> {
            Logger.d("mira", "errorMsg: " + error.getMessage());
            ActivityNavigator.handleError(error.getErrCode(), error.getMessage(), this);
        });
    }
}
