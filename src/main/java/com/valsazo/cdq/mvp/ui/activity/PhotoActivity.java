/*
 * Shows one image full screen from the "url" extra and lets the user save it. Tapping the blank
 * area closes the screen with a fade. Tapping save first requests the storage permission group
 * through PermissionHelper and saves with PictureSaver only when it is granted.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valsazo.cdq.R;
import com.valsazo.cdq.base.MVPActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.ClassView;
import unnamed.ImageLoader;
import unnamed.PermissionGroup;
import unnamed.PermissionHelper;
import unnamed.PictureSaver;

public class PhotoActivity extends MVPActivity<Object> implements ClassView {
    public SimpleDraweeView ivPic;
    public String url;

    @Override
    public int getContentView() {
        return R.layout.activity_photo;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null &&
                getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        // url is null when the extra is missing and is passed to ImageLoader as is.
        ImageLoader.with(this).load(ivPic,url);
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_blank_space:
                finish();
                break;
            case R.id.tv_save:
                savePicture();
                break;
        }
    }

    /**
     * 保存图片
     */
    public final void savePicture() {
        // The rationale callback resumes the request at once, so no explanation is shown before
        // the system prompt; url is read when the grant arrives, not when the request starts.
        PermissionHelper.with(this)
                .runtime()
                .permission(PermissionGroup.STORAGE)
                .rationale((context, permissions, executor) -> executor.execute())
                .onGranted(data -> PictureSaver.save(PhotoActivity.this, url))
                .onDenied(data -> {
                    // The settings page opens when a denied permission can no longer be asked
                    // for; otherwise the denial ends silently.
                    if (PermissionHelper.hasAlwaysDeniedPermission(PhotoActivity.this, data)) {
                        PermissionHelper.with(PhotoActivity.this).runtime().setting().start();
                    }
                })
                .start();
    }

    @Override
    public void finish() {
        // overridePendingTransition is called right after super.finish, so the fade replaces the
        // default exit animation for every close, including the blank-space tap.
        super.finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
}
