/*
 * Advances the video activity's seek bar by 1000 for each message, shows the new position as
 * formatted time and asks the activity to post the next update. It does nothing once the seek bar
 * is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;

public class ProgressHandler extends Handler {
    public final VideoDetailsActivity activity;

    public ProgressHandler(final VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        SeekBar seekBar = this.activity.mSeekBar;
        if (seekBar != null) {
            seekBar.setProgress(seekBar.getProgress() + 1000);
            this.activity.tvCurrentTime.setText(this.activity.formatDuration(this.activity.mSeekBar.getProgress()));
            this.activity.postProgressUpdate();
            // Example: a progress of 9000 after the step gives 10000 ≥ 10000, so the learning
            // record is reported. It is reported again on every later message, because progress
            // never drops below that.
            if (this.activity.mSeekBar.getProgress() + 1000 >= 10000) {
                this.activity.reportLearnRecord();
            }
        }
    }
}
