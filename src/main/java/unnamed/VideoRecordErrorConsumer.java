/*
 * Holds no activity reference and passes each ErrorInfo to the static
 * VideoDetailsActivity.ignoreError. Because it has no state, the one shared INSTANCE can serve
 * every report request.
 */
package unnamed;

import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;

/**
 * Errors of the learning-record report go to VideoDetailsActivity.ignoreError.
 */
public final class VideoRecordErrorConsumer implements OnError {

    public static final VideoRecordErrorConsumer INSTANCE = new VideoRecordErrorConsumer();

    @Override
    public void onError(ErrorInfo error) throws Exception {
        VideoDetailsActivity.ignoreError(error);
    }
}
