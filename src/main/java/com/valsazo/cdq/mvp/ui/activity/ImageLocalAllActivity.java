/*
 * Lets the user pick local images from the device's MediaStore: either one image, returned at
 * once, or several up to a limit. queryBucketMap reads every external image into per-folder
 * buckets, and loadBuckets puts an aggregate bucket at index 0. initData feeds that aggregate
 * bucket to a four-column grid and feeds all buckets to a folder list that opens under the title.
 * In multi-select mode, taps toggle selection, number items in tap order and lock the remaining
 * items once a limit is reached; the count button then returns selectedList. A result for request
 * code 2 rebuilds the selection by matching image paths.
 */
package com.valsazo.cdq.mvp.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valsazo.baselibrary.base.BaseActivity;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.VideoBucketBean;
import com.valsazo.cdq.bean.VideoLocalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ListUtils;

public class ImageLocalAllActivity extends BaseActivity {
    public RecyclerView mRecyclerView;
    public RecyclerView mRecyclerViewBucket;

    public TextView tvTitle;
    public TextView tvCount;
    public TextView tvPreview;

    public ImageAdapter imageAdapter;
    public BucketAdapter bucketAdapter;

    /**
     * A second cap, on how many images this screen may add, read from the "singleMaxCount" extra;
     * zero or below means only maxCount applies.
     */
    public int singleMaxCount;
    /**
     * Read from the "select_count" extra and added to selectedList.size() in every limit check,
     * but buildCountText does not show it.
     */
    public int selectCount;//已选中的数量
    /**
     * Replaced by the "max_count" extra only when that extra is present, so the default of 9 holds
     * otherwise.
     */
    public int maxCount = 9;//最大选择数量
    public boolean singleSelect = true;//是否是单选

    /**
     * Kept in tap order, and each item's index here is its badge position, so removing an item
     * renumbers every item after it.
     */
    public ArrayList<VideoLocalBean> selectedList = new ArrayList<>();//选中的集合
    /**
     * Points at the folder currently shown in the grid; the tap handler and onActivityResult use
     * their own local of the same name, taken from the aggregate bucket.
     */
    public List<VideoLocalBean> videoList = new ArrayList<>();//当前文件夹的图片
    /**
     * Index 0 is always the aggregate bucket built by loadBuckets, and the other entries are the
     * real folders.
     */
    public ArrayList<VideoBucketBean> buckets;

    @Override
    public int getContentView() {
        return R.layout.activity_image_local_all;
    }


    /**
     * Relies on initView having already created imageAdapter and bucketAdapter. loadBuckets always
     * adds the aggregate bucket, so get(0) works even when the device has no images; in that case
     * the grid shows the empty view instead of rows.
     */
    @Override
    public void initData() {
        buckets = loadBuckets(true);
        bucketAdapter.setNewData(buckets);
        videoList = buckets.get(0).videoList;
        if (buckets == null || videoList.size() <= 0) {
            imageAdapter.setNewData(null);
            // The empty view is placed in the RecyclerView's parent, which is the container passed
            // to the adapter.
            imageAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
            final TextView tvContent = imageAdapter.getEmptyView().findViewById(R.id.tv_content);
            tvContent.setText("没有扫描到您的本地图片！");
            return;
        }
        imageAdapter.setNewData(videoList);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each extra is read only when present, so missing extras keep the field defaults.
        if (getIntent() != null && getIntent().hasExtra("select_count")) {
            selectCount = getIntent().getIntExtra("select_count", 0);
        }

        if (getIntent() != null && getIntent().hasExtra("max_count")) {
            maxCount = getIntent().getIntExtra("max_count", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("singleMaxCount")) {
            singleMaxCount = getIntent().getIntExtra("singleMaxCount", 0);
        }
        if (getIntent() != null && getIntent().hasExtra("select_single")) {
            singleSelect = getIntent().getBooleanExtra("select_single", true);
        }
        tvTitle.setText("所有图片");
        // Single select returns on the first tap, so it has no done button with a count.
        if (singleSelect) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setText(buildCountText());
            tvCount.setVisibility(View.VISIBLE);
        }

        //初始化图片数据
        imageAdapter = new ImageAdapter(null);
        // The grid has four columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoLocalBean item = (VideoLocalBean) adapter.getItem(position);
                // Locked items are set by the limit checks below; tapping one only shows the
                // toast, and the selection is left as it was.
                if (item.isOverspread()) {//如果超过范围不予选择
                    showToast("最多选择" + maxCount + "张");
                    return;
                }
                // The result is a one-item list under "select_path", the same key the multi-select
                // result uses, and "select_single" lets the caller tell the two apart.
                if (singleSelect) {
                    ArrayList<VideoLocalBean> list = new ArrayList<>();
                    list.add(item);
                    Intent intent = new Intent();
                    intent.putExtra("select_path", list);
                    intent.putExtra("select_single", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Toggles the item, then adds it to or removes it from the ordered selection.
                    item.setSelect(!item.isSelect());
                    if (item.isSelect()) {
                        selectedList.add(item);
                    } else {
                        selectedList.remove(item);
                    }
                    // Example: A, B and C hold positions 0, 1 and 2; after B is deselected, A and
                    // C are renumbered 0 and 1, so C's badge changes from 3 to 2.
                    for (int i = 0; i < selectedList.size(); i++) {//角标为选中顺序
                        selectedList.get(i).setPosition(i);
                    }
                    // Every folder's images, so the limit holds across folders.
                    List<VideoLocalBean> videoList = buckets.get(0).videoList;
                    if (singleMaxCount > 0) {//判断是否还可以继续选择
                        // Example with singleMaxCount 4, maxCount 9 and selectCount 3: the fourth
                        // pick locks the rest because 4 >= 4, even though 4 + 3 is still below 9.
                        if (selectedList.size() >= singleMaxCount || (selectedList.size() + selectCount) >= maxCount) {
                            // At the limit every unselected item is locked; selected items stay
                            // tappable so they can be deselected.
                            for (int i = 0; i < videoList.size(); i++) {
                                VideoLocalBean data = videoList.get(i);
                                data.setOverspread(!data.isSelect());
                            }
                        } else {
                            // Below the limit every item is unlocked.
                            for (int i = 0; i < videoList.size(); i++) {
                                VideoLocalBean data = videoList.get(i);
                                data.setOverspread(false);
                            }
                        }
                    } else {
                        // Example with singleMaxCount 0, maxCount 9 and selectCount 3: the sixth
                        // pick locks the rest, because 6 + 3 >= 9.
                        if ((selectedList.size() + selectCount) >= maxCount) {
                            for (int i = 0; i < videoList.size(); i++) {
                                VideoLocalBean data = videoList.get(i);
                                data.setOverspread(!data.isSelect());
                            }
                        } else {
                            for (int i = 0; i < videoList.size(); i++) {
                                VideoLocalBean data = videoList.get(i);
                                data.setOverspread(false);
                            }
                        }
                    }
                    // Redraws every cell, not just the tapped one, because a pick can lock or
                    // unlock items anywhere in the grid.
                    adapter.notifyDataSetChanged();
                    tvCount.setText(buildCountText());
                }
            }
        });


        //初始化文件夹数据
        bucketAdapter = new BucketAdapter(null);
        mRecyclerViewBucket.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewBucket.setAdapter(bucketAdapter);

        bucketAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes the folder list, shows the folder name as the title and swaps the grid
                // data; selection flags live on the shared items, so they carry over.
                VideoBucketBean bucketBean = (VideoBucketBean) adapter.getItem(position);
                hideView(mRecyclerViewBucket);
                tvTitle.setText(bucketBean.bucketName);
                // videoList now points at the tapped folder's list; limit checks lock the items
                // of every folder.
                videoList = bucketBean.videoList;
                // Uses the same empty-state handling as initData.
                if (videoList == null || videoList.size() <= 0) {
                    imageAdapter.setNewData(null);
                    imageAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
                    final TextView tvContent = imageAdapter.getEmptyView().findViewById(R.id.tv_content);
                    tvContent.setText("没有扫描到您的本地图片！");
                } else {
                    imageAdapter.setNewData(videoList);
                }
            }
        });
    }


    //图片适配器
    public class ImageAdapter extends BaseQuickAdapter<VideoLocalBean, BaseViewHolder> {


        /**
         * Each cell uses the item_local_image layout.
         */
        public ImageAdapter(@Nullable List<VideoLocalBean> data) {
            super(R.layout.item_local_image, data);
        }

        /**
         * The selection mark, order badge and lock overlay are set only in multi-select mode. The
         * thumbnail comes from getThumbPath, which queryBucketMap fills with the image's own file
         * path.
         */
        @Override
        public void convert(BaseViewHolder helper, VideoLocalBean item) {
            TextView videoTip = helper.getView(R.id.video_tip);
            TextView tvSelect = helper.getView(R.id.tv_select);
            ImageView imageView = helper.getView(R.id.image_view);
            ImageView selectView = helper.getView(R.id.iv_select);
            View overspreadView = helper.getView(R.id.view_overspread);
            if (singleSelect) {
                selectView.setVisibility(View.GONE);
            } else {
                selectView.setVisibility(View.VISIBLE);
                selectView.setSelected(item.isSelect());
                if (item.isSelect()) {
                    // getPosition is the item's place in the selection order.
                    tvSelect.setText(String.valueOf(item.getPosition() + 1));
                    tvSelect.setVisibility(View.VISIBLE);
                } else {
                    tvSelect.setVisibility(View.GONE);
                }
                if (item.isOverspread()) {
                    overspreadView.setVisibility(View.VISIBLE);
                } else {
                    overspreadView.setVisibility(View.GONE);
                }
            }
            // default_pic serves as both placeholder and error image, and Glide is asked for a 200
            // by 200 pixel size instead of the full-size file.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.default_pic)
                    .placeholder(R.mipmap.default_pic)
                    .override(200, 200);
            File file = new File(item.getThumbPath());
            Glide.with(mContext)
                    .load(Uri.fromFile(file))
                    .apply(options)
                    .into(imageView);
            //视频长度
            long duration = item.getDuration();
            // The duration text is always cleared.
            helper.setText(R.id.video_duration, "");
            // 30 * 60 * 1000 = 1,800,000 milliseconds, which is thirty minutes.
            if (duration <= 30 * 60 * 1000) { //小于等于30分钟
                videoTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each row shows the folder name, its image count and the first image of its list as a cover;
     * for real folders that first image is the most recently modified one, because of the query
     * order.
     */
    public class BucketAdapter extends BaseQuickAdapter<VideoBucketBean, BaseViewHolder> {
        public BucketAdapter(@Nullable List<VideoBucketBean> data) {
            super(R.layout.item_video_bucket, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VideoBucketBean item) {
            ((TextView) helper.getView(R.id.tv_name)).setText(item.bucketName);
            ((TextView) helper.getView(R.id.tv_count)).setText(String.valueOf(item.count));

            ImageView imageView = helper.getView(R.id.image_view);
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.default_pic)
                    .placeholder(R.mipmap.default_pic)
                    .override(200, 200);
            // The cover is loaded only when the folder has at least one image.
            if (!ListUtils.isEmpty(item.videoList)) {
                File file = new File(item.videoList.get(0).getThumbPath());
                Glide.with(mContext)
                        .load(Uri.fromFile(file))
                        .apply(options)
                        .into(imageView);
            }
        }
    }


    /**
     * For tv_count, returns the whole selectedList in tap order under "select_path", with
     * "select_single" set to false, and closes.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_count:
                intent.putExtra("select_path", selectedList);
                intent.putExtra("select_single", false);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Closes without calling setResult, so the caller gets Android's default cancelled result.
     */
    public void onBackClick() {
        finish();
    }

    /**
     * 点击标题切换文件夹列表的显示与隐藏
     */
    public void onTitleClick() {
        //被影藏了就显示
        if (mRecyclerViewBucket.getVisibility() == View.GONE) {
            // The title's selected state follows whether the folder list is open.
            tvTitle.setSelected(true);
            showView(mRecyclerViewBucket);
        } else { //显示了就影藏
            tvTitle.setSelected(false);
            hideView(mRecyclerViewBucket);
        }
    }

    //显示动画
    public final void showView(View view) {
        // A null view is ignored.
        if (view == null) return;
        //自身高度的负数
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);

        // The animation runs from minus one of the view's own height to zero, so over 200 ms the
        // list slides down into place.
        translateAnimation.setDuration(200);
        view.setAnimation(translateAnimation);

        //显示View
        view.setVisibility(View.VISIBLE);
    }

    //隐藏动画
    public final void hideView(View view) {
        // A null view is ignored.
        if (view == null) return;
        //自身高度的负数
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);

        // The reverse of showView: from zero to minus one of the view's own height, so the list
        // slides up. Visibility is set to GONE right after the animation is attached.
        translateAnimation.setDuration(200);
        view.setAnimation(translateAnimation);

        //隐藏View
        view.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK with request code 2 does anything beyond the super call.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 2 returns the selection edited elsewhere. The selection is rebuilt by
            // matching paths within every folder, and the list order sets each item's badge
            // position.
            if (requestCode == 2) {
                // The aggregate bucket holds the same item objects as the folder buckets, so the
                // flag changes below also show in whichever folder is open.
                List<VideoLocalBean> videoList = buckets.get(0).videoList;
                //得到选中的路径
                ArrayList<VideoLocalBean> paths = (ArrayList<VideoLocalBean>) data
                        .getSerializableExtra("select_path");
                // Every flag is cleared first, so items missing from the returned list end up
                // deselected and unlocked.
                selectedList.clear();
                for (VideoLocalBean videoLocalBean : videoList) {
                    videoLocalBean.setOverspread(false);
                    videoLocalBean.setSelect(false);
                }

                // Each returned path takes the first image with an equal path; a path with no
                // local match adds nothing.
                for (int i = 0; i < paths.size(); i++) {
                    VideoLocalBean item = paths.get(i);
                    for (int j = 0; j < videoList.size(); j++) {
                        VideoLocalBean videoLocalBean = videoList.get(j);
                        if (item.getPath().equals(videoLocalBean.getPath())) {
                            videoLocalBean.setPosition(i);
                            videoLocalBean.setSelect(true);
                            selectedList.add(videoLocalBean);
                            break;
                        }
                    }
                }
                // This sets the lock on every item, and the loop below then unlocks the selected
                // ones. The result is the same state the tap handler produces: only unselected
                // items are locked.
                if (singleMaxCount > 0) {//判断是否还可以继续选择
                    if (selectedList.size() >= singleMaxCount || (selectedList.size() + selectCount) >= maxCount) {
                        for (int i = 0; i < videoList.size(); i++) {
                            VideoLocalBean videoLocalBean = videoList.get(i);
                            videoLocalBean.setOverspread(true);
                        }
                    }
                } else {
                    if ((selectedList.size() + selectCount) >= maxCount) {
                        for (int i = 0; i < videoList.size(); i++) {
                            VideoLocalBean videoLocalBean = videoList.get(i);
                            videoLocalBean.setOverspread(true);
                        }
                    }
                }
                for (int i = 0; i < selectedList.size(); i++) {
                    VideoLocalBean videoLocalBean = selectedList.get(i);
                    videoLocalBean.setOverspread(false);
                }

                // Redraws the grid and refreshes the count after the bulk flag changes.
                imageAdapter.notifyDataSetChanged();
                tvCount.setText(buildCountText());
            }
        }
    }

    /**
     * Example: three selected items give "完成(3)". A null list is replaced with an empty one before
     * counting.
     */
    public final String buildCountText() {
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        return "完成(" + selectedList.size() + ")";
    }


    /**
     * Folder buckets come out in HashMap iteration order, which is not fixed. The aggregate list
     * joins their lists in that order and holds the same item objects. Example: folders with 3 and
     * 5 images give three buckets, with an aggregate count of 8 at index 0.
     */
    public ArrayList<VideoBucketBean> loadBuckets(boolean needShowSelectView) {

        HashMap<Integer, VideoBucketBean> bucketMap = queryBucketMap();
        ArrayList<VideoBucketBean> buckets = new ArrayList<>();

        for (Map.Entry<Integer, VideoBucketBean> integerVideoBucketEntry : bucketMap.entrySet()) {
            buckets.add(integerVideoBucketEntry.getValue());
        }
        List<VideoLocalBean> videoList = new ArrayList<>();
        for (int i = 0; i < buckets.size(); i++) {
            VideoBucketBean videoBucketBean = buckets.get(i);
            videoList.addAll(videoBucketBean.videoList);
        }
        VideoBucketBean videoBucketBean = new VideoBucketBean();
        videoBucketBean.count = videoList.size();
        videoBucketBean.bucketName = "所有图片";
        videoBucketBean.videoList = videoList;
        buckets.add(0, videoBucketBean);
        return buckets;
    }


    /**
     * Reads every external image, newest-modified first, and groups the images by BUCKET_ID. Each
     * new id creates a bucket named after its first row's display name, and count is incremented
     * once per row, so it always matches videoList.size(). A null cursor gives an empty map.
     */
    public final HashMap<Integer, VideoBucketBean> queryBucketMap() {
        HashMap<Integer, VideoBucketBean> bucketMap = new HashMap<>();
        //确定查询的字段内容
        String projection[] = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Thumbnails.DATA
        };

        //获取内容解析者
        ContentResolver contentResolver = getContentResolver();

        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");


        if (cursor == null) {
            return bucketMap;
        }


        // A query with no rows makes moveToFirst false, so the map stays empty, and the cursor is
        // still closed below.
        if (cursor.moveToFirst()) {//如果游标能跳到第一个位置就是有数据
            do {
                VideoLocalBean videoLocalBean = new VideoLocalBean();

                videoLocalBean.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                videoLocalBean.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                // The thumbnail path is the same DATA column as the image path, so cells load the
                // full image file and rely on the 200 pixel size request.
                videoLocalBean.setThumbPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                int bucketNameColumnIndex = cursor.
                        getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdColumnIndex = cursor.
                        getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);

                String bucketName = cursor.getString(bucketNameColumnIndex);
                int bucketId = cursor.getInt(bucketIdColumnIndex);
                videoLocalBean.setBucketName(bucketName);
                videoLocalBean.setBucketId(bucketId);

                // Rows arrive sorted by date, not by folder, so the bucket is looked up on each
                // row and created on the first row of its id.
                VideoBucketBean videoBucketBean = bucketMap.get(bucketId);
                if (videoBucketBean == null) {
                    videoBucketBean = new VideoBucketBean();
                    bucketMap.put(bucketId, videoBucketBean);
                    videoBucketBean.videoList = new ArrayList<>();
                    videoBucketBean.bucketName = bucketName;
                }

                videoBucketBean.count++;

                videoBucketBean.videoList.add(videoLocalBean);
            } while (cursor.moveToNext());
        }
        // Closed only after the loop has copied every value it needs out of the cursor.
        cursor.close();


        return bucketMap;
    }

}
