/*
 * Ties the audio seek bar to VideoDetailsActivity. While the user drags, the time label follows
 * the thumb and the pending progress messages are removed. On release, the music seeks to the
 * chosen position and progress updates are posted again.
 */
package unnamed;

import android.widget.SeekBar;

import com.valsazo.cdq.mvp.ui.activity.VideoDetailsActivity;

/** Dragging the audio seek bar stops the progress ticks; letting go seeks the service there. */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoDetailsActivity activity;

    public SeekBarListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user update the label here; progress set from code skips this branch.
        if (fromUser) {
            activity.tvCurrentTime.setText(activity.formatDuration(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.removeProgressMessages();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.seekMusic(seekBar.getProgress());
        activity.postProgressUpdate();
    }
}
