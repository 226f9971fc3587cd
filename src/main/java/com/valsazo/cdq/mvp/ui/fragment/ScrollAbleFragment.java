package com.valsazo.cdq.mvp.ui.fragment;

import com.valsazo.cdq.base.MVPFragment;

import unnamed.FragmentCallback;

/**
 * 可滚动容器fragment的基类
 */
public abstract class ScrollAbleFragment extends MVPFragment implements FragmentCallback.ScrollContainer {

}
