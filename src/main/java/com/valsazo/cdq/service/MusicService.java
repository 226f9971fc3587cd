/*
 * Plays a list of course audio tracks in a background service that is driven by local broadcasts.
 * onStartCommand takes the playlist and starting index from the start intent and loads that track
 * asynchronously. MusicReceiver then turns play, pause, stop, previous, next and seek requests
 * into calls on one shared MediaPlayer. The control methods share currentIndex, paused and player,
 * and the player is created lazily by play or loadCurrentSource, so pause, stop and seek expect
 * one of those to have run first. Status goes back out as local broadcasts for play, pause, seek
 * position and track completion.
 */
package com.valsazo.cdq.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.valsazo.cdq.bean.CourseBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils;
import unnamed.SeekCompleteListener;
import unnamed.ServiceErrorListener;
import unnamed.ServiceIndexPreparedListener;
import unnamed.ServicePreparedListener;

/**
 * Registering itself as the completion listener makes each finished track send a completion
 * broadcast through broadcastComplete.
 */
public class MusicService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Index into playList of the loaded track. play reads it to tell a resume from a switch but
     * never assigns it; the target index is handed to the prepared listener that play installs.
     */
    public int currentIndex = 0;
    public MediaPlayer player;
    /**
     * Set by pause and read by play, which resumes the same track with start instead of reloading
     * it.
     */
    public boolean paused = false;
    public List<CourseBean.CourseItemListBean> playList = new ArrayList<>();
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only hears control actions while
     * the service exists.
     */
    public MusicReceiver receiver = new MusicReceiver();


    @Override
    public void onCreate() {
        super.onCreate();
        // Registering at creation means control broadcasts are handled even before onStartCommand
        // has loaded a playlist.
        registerMusicReceiver();
    }

    // 广播接收者
    class MusicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // getAction may be null for an intent with no action, and this call would then throw;
            // only the actions registered in registerMusicReceiver reach here through the local
            // manager.
            if (action.equals("ACTION_OPT_MUSIC_PLAY")) {
                // An index extra switches to that track; without one the current track plays.
                play(intent.getIntExtra("PARAM_CURRENT_INDEX", currentIndex));
            } else if (action.equals("ACTION_OPT_MUSIC_PAUSE")) {
                pause();
            } else if (action.equals("ACTION_OPT_MUSIC_STOP")) {
                stop();
            } else if (action.equals("ACTION_OPT_MUSIC_LAST")) {
                playPreviousTrack();
            } else if (action.equals("ACTION_OPT_MUSIC_NEXT")) {
                playNextTrack();
            } else if (action.equals("ACTION_OPT_MUSIC_SEEK_TO")) {
                handleSeek(intent);
            }
        }
    }

    /**
     * Seeking always applies to the current track; the target position comes from the intent's
     * extra.
     */
    public final void handleSeek(Intent intent) {
        seek(intent, currentIndex);
    }

    /**
     * 播放下一首，已是最后一首则停止
     */
    public final void playNextTrack() {
        // Example: with 3 tracks and currentIndex 1, track 2 plays. At currentIndex 2, 3 is not
        // below 3, so playback stops and the current track is reloaded.
        if (currentIndex + 1 < playList.size()) {
            play(currentIndex + 1);
        } else {
            stop();
        }
    }

    /**
     * 播放上一首
     */
    public final void playPreviousTrack() {
        // At the first track the request is ignored rather than wrapping around to the end.
        if (currentIndex != 0) {
            play(currentIndex - 1);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so each start replaces the playlist and reloads.
        loadPlaylist(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    public final void loadPlaylist(Intent intent) {
        if (intent == null) {
            return;
        }
        // The whole list and the index in it are replaced by whatever the start intent carries;
        // the list can become null if the extra is absent.
        playList = (List<CourseBean.CourseItemListBean>) intent.getSerializableExtra("PARAM_MUSIC_LIST");
        // Falls back to the first track when the start intent gives no index.
        currentIndex = intent.getIntExtra("PARAM_CURRENT_INDEX", 0);
        loadCurrentSource();
    }

    /**
     * 通过local广播,传递progress进度数据
     */
    public final void sendDuration(int progress) {
        Intent intent = new Intent("ACTION_STATUS_MUSIC_DURATION");
        intent.putExtra("PARAM_MUSIC_DURATION", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The seek position travels under the duration extra key, so receivers read it from
     * PARAM_MUSIC_DURATION.
     */
    public final void sendSeekTo(int position) {
        Intent intent = new Intent("ACTION_STATUS_MUSIC_SEEK_TO");
        intent.putExtra("PARAM_MUSIC_DURATION", position);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 动态注册广播
     */
    public final void registerMusicReceiver() {
        // These six actions are the ones MusicReceiver.onReceive dispatches on.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_OPT_MUSIC_PLAY");
        filter.addAction("ACTION_OPT_MUSIC_PAUSE");
        filter.addAction("ACTION_OPT_MUSIC_STOP");
        filter.addAction("ACTION_OPT_MUSIC_NEXT");
        filter.addAction("ACTION_OPT_MUSIC_LAST");
        filter.addAction("ACTION_OPT_MUSIC_SEEK_TO");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * @param index 要播放的歌曲索引
     */
    public final void play(int index) {
        // Only the upper bound is checked: an index of playList.size() or more returns without
        // touching the player.
        if (index >= playList.size()) {
            return;
        }
        // Resuming this way relies on the player already existing, which holds once pause has been
        // called on it.
        if (currentIndex == index && paused) {
            //当前是暂停 而且点击的是同一首， 则直接开始播放
            player.start();
            broadcast("ACTION_STATUS_MUSIC_PLAY");
        } else {
            try {
                if (player == null) {
                    player = new MediaPlayer();
                    player.setOnCompletionListener(this);
                    player.setOnErrorListener(new ServiceErrorListener(this));
                }
                // reset returns a reused player to its idle state so that a new data source can be
                // set.
                player.reset();
                player.setDataSource(playList.get(index).getPath());
                // Preparation is asynchronous and play never calls start on this path; the
                // listener set next receives the target index.
                player.prepareAsync();
                player.setOnPreparedListener(new ServiceIndexPreparedListener(this, index));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void seek(Intent intent, int index) {
        int position = intent.getIntExtra("PARAM_MUSIC_SEEK_TO", 0);
        // Both branches seek. Only when not playing does the service also install a seek-complete
        // listener and broadcast the new position.
        if (player.isPlaying()) {
            player.seekTo(position);
        } else {
            player.seekTo(position);
            player.setOnSeekCompleteListener(new SeekCompleteListener(this));

            sendSeekTo(position);


            sendSeekTo(position);
        }
    }

    public final void broadcast(String action) {
        Intent intent = new Intent(action);
        // Only the play status carries the player position, so receivers learn where playback
        // resumed.
        if (action.equals("ACTION_STATUS_MUSIC_PLAY")) {
            intent.putExtra("PARAM_MUSIC_CURRENT_POSITION", player.getCurrentPosition());
        }
        //发本地广播
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public final void stop() {
        // Stopping does not release the player: loadCurrentSource resets it and prepares the same
        // track again.
        player.stop();
        loadCurrentSource();
    }

    public final void pause() {
        player.pause();
        paused = true;
        broadcast("ACTION_STATUS_MUSIC_PAUSE");
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; all control goes through broadcasts.
        return null;
    }

    /**
     * 加载当前播放的歌曲
     */
    public final void loadCurrentSource() {

        // An empty playlist loads nothing and creates no player.
        if (ListUtils.isEmpty(playList)) {
            return;
        }

        if (player == null) {
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setOnErrorListener(new ServiceErrorListener(this));
        }
        try {
            //重置
            player.reset();
            // An empty path leaves the player reset with no source set.
            if (TextUtils.isEmpty(playList.get(currentIndex).getPath())) {
                return;
            }
            //设置要播放的音频路径
            player.setDataSource(playList.get(currentIndex).getPath());
            //准备播放
            player.prepareAsync();
            //监听是否准备好
            player.setOnPreparedListener(new ServicePreparedListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听一首歌曲完成，发送完成广播
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Nothing here advances to the next track; receivers of the completion broadcast decide
        // what follows.
        broadcastComplete();
    }

    public final void broadcastComplete() {
        Intent intent = new Intent("ACTION_STATUS_MUSIC_COMPLETE");
        // True only for the last track: with 4 tracks, index 3 gives true.
        intent.putExtra("PARAM_MUSIC_IS_OVER",currentIndex==playList.size()-1);
        intent.putExtra("PARAM_MUSIC_IS_AUDITION", playList.get(currentIndex).isWatch());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released and the receiver removed, so no later broadcast reaches this
        // destroyed service.
        if (player != null) {
            player.release();
            player = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

}
