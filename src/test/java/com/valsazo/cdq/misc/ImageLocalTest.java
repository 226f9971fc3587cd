/*
 * Points MediaStore at a fake provider holding five images in two folders. It then drives the
 * image picker in multi-select and single-select modes. In multi-select it switches folders
 * through the title, taps images, and checks the pick numbers, the completion count and the
 * maximum across folders. Finishing must return RESULT_OK with the chosen paths in pick order.
 * Each test builds the picker from its own extras, and setUp registers the provider again before
 * every test.
 */
package com.valsazo.cdq.misc;

import static com.valsazo.cdq.testsupport.Screens.open;
import static com.valsazo.cdq.testsupport.Screens.row;
import static com.valsazo.cdq.testsupport.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.VideoLocalBean;
import com.valsazo.cdq.mvp.ui.activity.ImageLocalAllActivity;
import com.valsazo.cdq.testsupport.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Issue 10, job 3: the device's images grouped by folder, picked up to the maximum and returned. */
@RunWith(RobolectricTestRunner.class)
public class ImageLocalTest {
    @Rule
    public final TestRule screens = Screens.closing();

    /** MediaStore's images, newest first: p0, p2, p3 in Camera (bucket 1), p1, p4 in Screenshots (bucket 2). */
    public static class Media extends ContentProvider {
        /**
         * Every query gets the same five rows, whatever the uri, selection or sort. Rows 1 and 4
         * go to Screenshots (bucket "2") and rows 0, 2 and 3 to Camera (bucket "1"). Each
         * requested column gets its bucket id, folder name or path, and any other column gets
         * "100".
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < 5; i++) {
                String folder = i == 1 || i == 4 ? "Screenshots" : "Camera";
                MatrixCursor.RowBuilder row = c.newRow();
                for (String col : projection)
                    row.add(col.equals(MediaStore.Images.Media.BUCKET_ID) ? (folder.equals("Camera") ? "1" : "2")
                            : col.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? folder
                            : col.equals(MediaStore.Images.Media.DATA) ? "/sdcard/DCIM/" + folder + "/p" + i + ".jpg" : "100");
            }
            return c;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Registering under MediaStore.AUTHORITY routes the picker's MediaStore queries to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    private static ImageLocalAllActivity picker(Intent extras) {
        // The extras intent is given the picker as its target before it is opened.
        return open(ImageLocalAllActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), ImageLocalAllActivity.class));
    }

    @SuppressWarnings("unchecked")
    private static List<VideoLocalBean> result(Activity a) {
        // The picker must have set RESULT_OK and finished before its result list is read.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        return (List<VideoLocalBean>) shadowOf(a).getResultIntent().getSerializableExtra("select_path");
    }

    @Test
    public void picksUpToTheMaximumAcrossFoldersAndReturnsThePaths() {
        // Up to 3 images allowed with 1 already chosen elsewhere, so 2 more can be picked here.
        ImageLocalAllActivity a = picker(new Intent().putExtra("select_single", false).putExtra("max_count", 3).putExtra("select_count", 1));
        assertEquals("所有图片", a.tvTitle.getText().toString());
        assertEquals(5, a.imageAdapter.getData().size());
        // Three buckets: the two folders sit at indexes 1 and 2, and index 0 is a third entry.
        assertEquals(3, a.buckets.size());

        tap(a.tvTitle);
        assertEquals(View.VISIBLE, a.mRecyclerViewBucket.getVisibility());
        // Folder order is not fixed, so Camera's index is looked up; 3 - camera is then the
        // Screenshots index (1 ↔ 2).
        int camera = a.buckets.get(1).bucketName.equals("Camera") ? 1 : 2;
        // Camera holds p0, p2 and p3, in newest-first order.
        assertEquals(3, a.buckets.get(camera).count);
        tap(row(a.mRecyclerViewBucket, camera, 0));
        assertEquals("Camera", a.tvTitle.getText().toString());
        assertEquals(3, a.imageAdapter.getData().size());

        tap(row(a.mRecyclerView, 0, 0));
        tap(row(a.mRecyclerView, 2, 0));
        assertEquals("完成(2)", a.tvCount.getText().toString());
        // Position 2 was picked second, so it shows "2".
        assertEquals("2", Screens.text(a.mRecyclerView, 2, R.id.tv_select));
        tap(row(a.mRecyclerView, 1, 0)); // 1 chosen before + 2 here = max 3
        Screens.toast("最多选择3张");
        assertEquals("完成(2)", a.tvCount.getText().toString());

        // the limit holds in another folder; a picked image can still be let go, and frees the others
        tap(a.tvTitle);
        // From the Screenshots folder, a third pick is refused as well, since 1 + 2 already reach
        // 3.
        tap(row(a.mRecyclerViewBucket, 3 - camera, 0));
        tap(row(a.mRecyclerView, 0, 0));
        assertEquals("完成(2)", a.tvCount.getText().toString());
        tap(a.tvTitle);
        tap(row(a.mRecyclerViewBucket, camera, 0));
        // Deselecting Camera position 0 frees a slot; position 2 is renumbered to "1".
        tap(row(a.mRecyclerView, 0, 0));
        assertEquals("完成(1)", a.tvCount.getText().toString());
        // Position 1 becomes the second pick and shows "2".
        tap(row(a.mRecyclerView, 1, 0));
        assertEquals("完成(2)", a.tvCount.getText().toString());
        assertEquals("1", Screens.text(a.mRecyclerView, 2, R.id.tv_select));
        assertEquals("2", Screens.text(a.mRecyclerView, 1, R.id.tv_select));

        tap(a.tvCount);
        List<VideoLocalBean> picked = result(a);
        assertEquals(2, picked.size());
        // Results follow pick order: position 2 (p3) first, then position 1 (p2).
        assertEquals("/sdcard/DCIM/Camera/p3.jpg", picked.get(0).getPath());
        assertEquals("/sdcard/DCIM/Camera/p2.jpg", picked.get(1).getPath());
        // The select_single flag sent in is returned in the result intent.
        assertEquals(false, shadowOf(a).getResultIntent().getBooleanExtra("select_single", true));
    }

    @Test
    public void singleSelectReturnsTheTappedImageAtOnce() {
        // With no extras the picker runs in single-select mode and hides the completion count.
        ImageLocalAllActivity a = picker(new Intent());
        assertEquals(View.GONE, a.tvCount.getVisibility());
        // One tap finishes the picker and returns just that image.
        tap(row(a.mRecyclerView, 1, 0));
        List<VideoLocalBean> picked = result(a);
        assertEquals(1, picked.size());
        assertEquals(a.imageAdapter.getData().get(1).getPath(), picked.get(0).getPath());
    }
}
