/*
 * loadVideo fetches a CourseBean and routes the result to showVideo or showError on the main
 * thread, with the request bound to the activity's lifecycle. Each of the two methods sets
 * layoutContent and layoutError to opposite visibilities, so after either one runs, exactly one of
 * them is shown.
 */
package unnamed;

import android.view.View;

import com.rxjava.rxlife.RxLife;
import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.bean.CourseBean;
import com.valsazo.cdq.mvp.ui.activity.VideoActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.List;

/**
 * Loads the course with the given id (course/one) and plays its first item in VideoActivity's
 * player; a failed load, or a course without items, shows the error view with back and retry.
 */
public class VideoPresenter extends BasePresenter<VideoView> {

    public void loadVideo(int id) {
        // The view from BasePresenter is cast, so this presenter works only when attached to a
        // VideoActivity; any other VideoView throws ClassCastException here.
        VideoActivity activity = (VideoActivity) view;
        HttpRequest.create(Url.courseOne)
                .add("id", id)
                .parse(CourseBean.class)
                .as(RxLife.asOnMain(activity))
                .subscribe(course -> showVideo(activity, course), (OnError) error -> showError(activity, error));
    }

    public void showVideo(VideoActivity activity, CourseBean course) {
        List<CourseBean.CourseItemListBean> items = course.getCourseItemList();
        // A course with no items gets the error view but no message, since no server error exists
        // to report.
        if (ListUtils.isEmpty(items)) {
            activity.layoutContent.setVisibility(View.GONE);
            activity.layoutError.setVisibility(View.VISIBLE);
            return;
        }
        // Only the first item plays; any later items in the list are not used here.
        CourseBean.CourseItemListBean item = items.get(0);
        activity.layoutError.setVisibility(View.GONE);
        activity.layoutContent.setVisibility(View.VISIBLE);
        // Releases the player the manager currently holds before the new one is set up.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        TxVideoPlayerController controller = new TxVideoPlayerController(activity);
        controller.setTitle(item.getName());
        // Scaled by 1000 in long arithmetic, for example 95 becomes 95000. The L suffix keeps
        // values above 2147483 from overflowing int.
        controller.setLenght(item.getDuration() * 1000L);
        activity.mNiceVideoPlayer.setController(controller);
        activity.mNiceVideoPlayer.setUp(item.getPath(), null);
        activity.mNiceVideoPlayer.start();
    }

    /**
     * Hides the content and shows the error view, then lets ActivityNavigator.handleError act on
     * the error code and message.
     */
    public void showError(VideoActivity activity, ErrorInfo error) {
        activity.layoutContent.setVisibility(View.GONE);
        activity.layoutError.setVisibility(View.VISIBLE);
        ActivityNavigator.handleError(error.getErrCode(), error.getMessage(), activity);
    }
}
