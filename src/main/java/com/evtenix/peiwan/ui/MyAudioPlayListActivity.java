/*
 * Copies the saved recordings from LiveSettingData into a local list once, when the view is built,
 * and plays them through the shared AudioPlaybackManager. playingPos records which row is
 * sounding. It is changed only inside the player's callbacks, which also move the adapter's
 * highlight. onPause stops playback when the screen is left or covered.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.UserAudioListAdapter;
import com.evtenix.peiwan.audiorecord.AudioPlaybackManager;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.manage.LiveSettingData;
import com.evtenix.peiwan.ui.live.music.LiveRecordAudioModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The recordings of the voice rooms the user hosted, kept on this device; the play button of a row
 * plays or stops it.
 */
public class MyAudioPlayListActivity extends BaseActivity {

    private final List<LiveRecordAudioModel> records = new ArrayList<>();
    private UserAudioListAdapter adapter;
    /**
     * -1 means nothing is playing; any other value is an index into records.
     */
    private int playingPos = -1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAudioPlayListActivity.class));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_list;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        topBar.setTitle("我的录音");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((SwipeRefreshLayout) findViewById(R.id.sw_refresh)).setEnabled(false);
        RecyclerView recyclerView = findViewById(R.id.rv_content_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        records.addAll(LiveSettingData.getInstance().getLiveSettingData().getRecordAudioModelList());
        adapter = new UserAudioListAdapter(this, records);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.img_play) {
                togglePlay(position);
            }
        });
    }

    private void togglePlay(final int position) {
        // Tapping the playing row only asks the player to stop. playingPos is left for the
        // player's callbacks to clear through stopped.
        if (position == playingPos) {
            AudioPlaybackManager.getInstance().stopAudio();
            return;
        }
        AudioPlaybackManager.getInstance().playAudio(records.get(position).getUrl(), new AudioPlaybackManager.OnPlayingListener() {
            @Override
            public void onStart() {
                // The index is recorded only once the player reports the start, not at the tap.
                playingPos = position;
                adapter.setSelectPos(position);
            }

            @Override
            public void onStop() {
                stopped(position);
            }

            @Override
            public void onComplete() {
                stopped(position);
            }
        });
    }

    private void stopped(int position) {
        // This check makes a stop or completion reported for an earlier row harmless. If row 2 was
        // replaced by row 5, a late stop for row 2 leaves row 5 highlighted.
        if (playingPos == position) {
            playingPos = -1;
            adapter.setSelectPos(-1);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps audio from playing on after the screen is covered or left.
        AudioPlaybackManager.getInstance().stopAudio();
    }
}
