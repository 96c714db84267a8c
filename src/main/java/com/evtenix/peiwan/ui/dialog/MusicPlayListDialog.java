/*
 * Shows a bottom, full-screen dialog that lists the saved music play list and starts playback from
 * a tapped song. show() copies the list from LiveSettingData into the static musicPlayList, binds
 * it to a RecyclerView adapter and takes over the volume keys. The EventBus subscription made in
 * init() then keeps the list and the cv view in step through four events: refresh, volume change,
 * list replacement and appended songs. hide() and onDismiss both drop the subscription.
 */
package com.evtenix.peiwan.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.event.ChangeMusicAddPlayListEvent;
import com.evtenix.peiwan.event.ChangeMusicPlayListEvent;
import com.evtenix.peiwan.event.ChangeMusicVolumeEvent;
import com.evtenix.peiwan.event.RefreshMusicEvent;
import com.evtenix.peiwan.manage.LiveSettingData;
import com.evtenix.peiwan.modle.LiveSettingModel;
import com.evtenix.peiwan.ui.BaseDialog;
import com.evtenix.peiwan.ui.live.music.LiveSongModel;
import com.evtenix.peiwan.ui.live.music.MusicAnimLineView;
import com.evtenix.peiwan.ui.live.music.MusicControlViewNew;
import com.evtenix.peiwan.ui.live.service.MusicManager;
import com.evtenix.peiwan.ui.live.view.MusicPlayListEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayListDialog extends BaseDialog implements DialogInterface.OnDismissListener {


    private Context mContext;

    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Static, so every instance shares one list; show() and the event handlers refill it in place,
     * so the adapter built on it keeps seeing current data.
     */
    public static List<LiveSongModel> musicPlayList = new ArrayList<>();
    /**
     * Rebuilt on each show(); the event handlers call notifyDataSetChanged on it, so they rely on
     * show() having run first.
     */
    private BaseQuickAdapter adapter;
    @BindView(R.id.cv)
    MusicControlViewNew cv;


    @Override
    public int setRes() {
        return R.layout.room_music_play_list_dialog;
    }

    public MusicPlayListDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        // Subscribes this dialog to EventBus; hide() and onDismiss are where it unsubscribes.
        register();
    }

    @Override
    public void show() {
        super.show();
        setBottomPop();
        setFullDialog();
        setTrans();
        // Cleared on each show; only an item tap below sets it true again.
        MusicManager.getInstance().setIsForceChange(false);
        // Volume up and down are consumed by passing true or false to cv.changeVolume, so the keys
        // do not reach the system; any other key returns false and is handled normally.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_VOLUME_UP:
                        cv.changeVolume(true);
                        return true;
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                        cv.changeVolume(false);
                        return true;
                }
                return false;
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Clear then addAll keeps the same list object, which the adapter created below is bound
        // to.
        musicPlayList.clear();
        musicPlayList.addAll(LiveSettingData.getInstance().getLiveSettingData().getMusicPlayList());
        // An empty list makes cv INVISIBLE, which keeps its space in the layout, rather than GONE.
        if (musicPlayList.size() > 0) {
            cv.setVisibility(View.VISIBLE);
        } else {
            cv.setVisibility(View.INVISIBLE);
        }
        recy.setAdapter(adapter = new BaseQuickAdapter<LiveSongModel, BaseViewHolder>(R.layout.music_play_list_item, musicPlayList) {
            @Override
            protected void convert(final BaseViewHolder helper, final LiveSongModel item) {
                // A row title is a leading space, the user name, a dash and the song title.
                helper.setText(R.id.title, " " + item.getUser_name() + "-" + item.getTitle());
                helper.setText(R.id.time, item.getMusicDuration());
                // The number is the 1-based row position: position 0 shows "1.".
                helper.setText(R.id.tv_location, (helper.getAdapterPosition() + 1) + ".");
                // A getPlaying value of -1 shows the row number and cancels the im_playing
                // animation; any other value hides the number and starts the animation.
                if (item.getPlaying() == -1) {
                    helper.getView(R.id.tv_location).setVisibility(View.VISIBLE);
                    helper.getView(R.id.im_playing).setVisibility(View.INVISIBLE);
                    ((MusicAnimLineView) helper.getView(R.id.im_playing)).cancel();
                } else {
                    helper.getView(R.id.tv_location).setVisibility(View.GONE);
                    helper.getView(R.id.im_playing).setVisibility(View.VISIBLE);
                    ((MusicAnimLineView) helper.getView(R.id.im_playing)).startPlay();
                }


            }
        });
        MusicPlayListEmptyView emptyView = new MusicPlayListEmptyView(mContext);
        adapter.setEmptyView(emptyView);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The force flag is true when MusicManager already has something playing and false
                // when getPlaying() returns null; playMusic then gets the whole list and the
                // tapped index.
                if (MusicManager.getInstance().getPlaying() == null) {
                    MusicManager.getInstance().setIsForceChange(false);
                    LogUtils.d("音乐 setIsForceChange false");
                } else {
                    MusicManager.getInstance().setIsForceChange(true);
                    LogUtils.d("音乐 setIsForceChange true");
                }
                MusicManager.getInstance().playMusic(musicPlayList, position);
                // Redraws every row so the playing markers move to the new song.
                adapter.notifyDataSetChanged();
            }
        });
        adapter.notifyDataSetChanged();
    }


    /**
     * Only the close button is bound; hide() also unsubscribes from EventBus.
     */
    @OnClick({R.id.rl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                hide();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEv(RefreshMusicEvent event) {
        cv.refresh();
        adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMusicVolumeEvent(ChangeMusicVolumeEvent event) {
        cv.changeVolume(event.isUp());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeMusicPlayListEvent event) {
        LogUtils.d("播放列表已更改,停止播放");
        MusicManager.getInstance().closeMusic();
        MusicManager.getInstance().setIsForceChange(false);
        cv.refresh();
        musicPlayList.clear();
        musicPlayList.addAll(LiveSettingData.getInstance().getLiveSettingData().getMusicPlayList());
        if (musicPlayList.size() > 0) {
            cv.setVisibility(View.VISIBLE);
        } else {
            cv.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeMusicAddPlayListEvent event) {
        // Appended songs go to both the shown list and the stored settings list, and no duplicates
        // are filtered out; refreshUserConfig then saves the updated settings.
        musicPlayList.addAll(event.getSongModelLists());
        if (musicPlayList.size() > 0) {
            cv.setVisibility(View.VISIBLE);
        } else {
            cv.setVisibility(View.INVISIBLE);
        }
        LiveSettingModel live = LiveSettingData.getInstance().getLiveSettingData();
        live.getMusicPlayList().addAll(event.getSongModelLists());
        LiveSettingData.refreshUserConfig(live);


        adapter.notifyDataSetChanged();

    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        unRegister();
    }


    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void hide() {
        super.hide();
        unRegister();
    }


}
