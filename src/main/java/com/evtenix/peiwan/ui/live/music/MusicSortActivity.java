/*
 * Shows the saved music play list in a drag list and lets the user delete entries from it.
 * initView loads the list from live settings into the static musicList and builds MusicDragAdapter
 * over that same list, so the adapter's delete buttons and this activity act on one shared list.
 * Leaving by the system back key or the back icon saves musicList into the settings and posts a
 * play list change event. Each delete also closes the music through MusicManager, saves the list
 * and posts events right away.
 */
package com.evtenix.peiwan.ui.live.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.event.ChangeMusicPlayListEvent;
import com.evtenix.peiwan.event.RefreshMusicEvent;
import com.evtenix.peiwan.live.view.MusicDragListView;
import com.evtenix.peiwan.manage.LiveSettingData;
import com.evtenix.peiwan.modle.LiveSettingModel;
import com.evtenix.peiwan.ui.live.service.MusicManager;
import com.evtenix.peiwan.utils.BGEventManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicSortActivity extends BaseActivity {


    @BindView(R.id.rv)
    MusicDragListView mListView;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Static so that the static nested adapter can reach it; initView replaces it with the
     * settings' list each time.
     */
    public static List<LiveSongModel> musicList = new ArrayList<>();
    private MusicDragAdapter adapter;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_music_sort;
    }

    @Override
    protected void initView() {
        musicList = LiveSettingData.getInstance().getLiveSettingData().getMusicPlayList();
        adapter = new MusicDragAdapter(this, musicList);
        mListView.setAdapter(adapter);

    }


    @Override
    public void onBackPressed() {


        LiveSettingModel liveSettingData = LiveSettingData.getInstance().getLiveSettingData();
        // Saves the list as it stands on leaving, then lets the activity close.
        liveSettingData.setMusicPlayList(musicList);
        LiveSettingData.refreshUserConfig(liveSettingData);
        BGEventManage.post(new ChangeMusicPlayListEvent());

        super.onBackPressed();
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }


    @Override
    protected void onUserLeaveChatRoom(String reason) {

    }


    public static class MusicDragAdapter extends ArrayAdapter<LiveSongModel> {

        public MusicDragAdapter(@NonNull Context context, @NonNull List<LiveSongModel> objects) {
            // Resource id 0 is passed because getView inflates its own row layout.
            super(context, 0, objects);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled, so the texts and the delete listener are set again on every
                // call, for the current position.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.drag_music_list_item, null);
            }
            TextView title = convertView.findViewById(R.id.title);
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            TextView name = convertView.findViewById(R.id.name);
            title.setText(getItem(position).getUser_name()+"-"+getItem(position).getTitle());
            name.setText(getItem(position).getUser_name());
            tv_time.setText(getItem(position).getMusicDuration());

            convertView.findViewById(R.id.drag_list_item_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one this row was last bound with. The item is removed from
                    // the shared list, and the music is closed and the force-change flag reset
                    // before the list is saved and both events are posted.
                    LiveSongModel musicBean = musicList.get(position);
                    musicList.remove(musicBean);
                    MusicManager.getInstance().closeMusic();
                    MusicManager.getInstance().setIsForceChange(false);

                    LiveSettingModel liveSettingData = LiveSettingData.getInstance().getLiveSettingData();
                    liveSettingData.setMusicPlayList(musicList);
                    LiveSettingData.refreshUserConfig(liveSettingData);
                    BGEventManage.post(new ChangeMusicPlayListEvent());
                    RefreshMusicEvent event=new RefreshMusicEvent();
                    EventBus.getDefault().post(event);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Returns the static list, the same one the adapter was built over in initView.
         */
        public List<LiveSongModel> getList() {
            return musicList;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
