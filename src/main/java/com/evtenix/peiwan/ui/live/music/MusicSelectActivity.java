/*
 * Lets the user pick local audio files and add them to the live music play list, with a search box
 * that filters the rows. initView builds the adapter over musicList and loads every local song.
 * Each edit in ed_music calls setKeyWord, which refills musicList in place with either the full
 * list or a search result. The check and delete handlers turn the ok icon on when at least one
 * song is checked and gray it out otherwise. Confirming posts the checked songs that are not yet
 * in the saved play list as an event and closes the screen; a row's delete button removes its file
 * from disk and its entry from the saved play list.
 */
package com.evtenix.peiwan.ui.live.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.event.ChangeMusicAddPlayListEvent;
import com.evtenix.peiwan.event.ChangeMusicPlayListEvent;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.manage.LiveSettingData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.LiveSettingModel;
import com.evtenix.peiwan.ui.WebViewActivity;
import com.evtenix.peiwan.utils.BGEventManage;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.FileUtil;
import com.evtenix.peiwan.widget.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MusicSelectActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.ed_music)
    EditText ed_music;
    @BindView(R.id.recy)
    SlideRecyclerView recy;
    @BindView(R.id.ok)
    ImageView ok;


    /**
     * Play list taken from live settings. The row delete handler removes entries from it and
     * writes it back through setMusicPlayList; the ok handler reads it to skip songs that were
     * already added.
     */
    private List<LiveSongModel> playList;

    /**
     * Backing list of the adapter. Every reload clears and refills this same instance rather than
     * assigning a new list, because the adapter keeps the reference it was built with.
     */
    private List<LiveSongModel> musicList = new ArrayList<>();
    private BaseItemDraggableAdapter adapter;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_music_select;
    }

    @Override
    protected void initView() {
        BGViewUtil.initTransP(bg);
        StatusBarUtil.setLightMode(this);

        playList  = LiveSettingData.getInstance().getLiveSettingData().getMusicPlayList();

        ed_music.addTextChangedListener(this);


        recy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The ok icon starts gray and unclickable because nothing is checked yet. The check and
        // delete handlers later switch it between this state and the enabled add icon.
        ok.setImageResource(R.mipmap.gray_duihao);
        ok.setClickable(false);
        adapter = new BaseItemDraggableAdapter<LiveSongModel, BaseViewHolder>(R.layout.local_music_item, musicList) {
            @Override
            protected void convert(BaseViewHolder helper, LiveSongModel item) {
                // The title line joins singer and title with a dash, so user name "A" and title
                // "B" show as "A-B".
                helper.setText(R.id.title, item.getUser_name() + "-" + item.getTitle());
                helper.setText(R.id.name, item.getUser_name());
                helper.setText(R.id.tv_time, item.getMusicDuration());
                helper.setImageResource(R.id.item_iv_check, item.isCheck() ? R.mipmap.music_check : R.mipmap.music_uncheck);
                ImageView img = helper.getView(R.id.img);
                // Cover art is read from the file synchronously each time a row is bound; see
                // setArtwork.
                setArtwork(mContext, item.getUrl(), img);
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not bind time, so it matches the row
                        // even after earlier removals have shifted the list.
                        int index = helper.getAdapterPosition();
                        LiveSongModel music = musicList.get(index);


                        // Deletes the file, then asks the media scanner to rescan that path so the
                        // system media index drops it as well.
                        FileUtil.deleteFileWithPath(music.getUrl());
                        MediaScannerConnection.scanFile(CuckooApplication.getInstances(), new String[]{music.getUrl()}, null, null);

                        musicList.remove(index);

                        // Entries in the saved play list are matched by URL. The play list is
                        // saved and the change event posted only when a match is found.
                        LiveSongModel delete = null;
                        for (LiveSongModel m : playList) {
                            if (m.getUrl().equals(music.getUrl())) {
                                delete = m;
                                break;
                            }
                        }
                        if (delete != null) {
                            playList.remove(delete);
                            LiveSettingModel liveSettingData = LiveSettingData.getInstance().getLiveSettingData();
                            liveSettingData.setMusicPlayList(playList);
                            LiveSettingData.refreshUserConfig(liveSettingData);
                            BGEventManage.post(new ChangeMusicPlayListEvent());
                        }

                        // The removed song may have been the only checked one, so the checked
                        // count is recomputed. Removing the single checked song leaves none, which
                        // turns ok gray and unclickable.
                        List<LiveSongModel> checkList = new ArrayList<>();
                        for (LiveSongModel x : musicList) {
                            if (x.isCheck()) {
                                checkList.add(x);
                            }
                        }
                        if (checkList.size() == 0) {
                            ok.setImageResource(R.mipmap.gray_duihao);
                            ok.setClickable(false);
                        } else {
                            ok.setImageResource(R.mipmap.music_add);
                            ok.setClickable(true);
                        }

                        // Uses the index captured before removal, so exactly that row is animated
                        // out.
                        adapter.notifyItemRemoved(index);
                    }
                });
                helper.getView(R.id.item_iv_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the flag on the model and updates only this row's icon, without
                        // rebinding the adapter.
                        if (item.isCheck()) {
                            item.setCheck(false);
                            ImageView img = helper.getView(R.id.item_iv_check);
                            img.setImageResource(R.mipmap.music_uncheck);
                        } else {
                            item.setCheck(true);
                            ImageView img = helper.getView(R.id.item_iv_check);
                            img.setImageResource(R.mipmap.music_check);
                        }

                        // Recounts across the whole list instead of keeping a counter. With two
                        // songs checked, unchecking one leaves one, so ok stays enabled;
                        // unchecking the last one grays it out.
                        List<LiveSongModel> list = new ArrayList<>();
                        for (LiveSongModel x : musicList) {
                            if (x.isCheck()) {
                                list.add(x);
                            }
                        }

                        if (list.size() == 0) {
                            ok.setImageResource(R.mipmap.gray_duihao);
                            ok.setClickable(false);
                        } else {
                            ok.setImageResource(R.mipmap.music_add);
                            ok.setClickable(true);
                        }
                    }
                });

            }
        };
        recy.setAdapter(adapter);

        // Asks the download manager to refresh its songs before the first load; the rows
        // themselves come from LocalMusicUtils in showList.
        LiveSongDownloadManagerNew.getInstance().refreshSong();
        showList();

    }

    /**
     * Parses key as a URI and shows the audio's embedded cover picture in img, or the default card
     * image when the file has none.
     */
    public void setArtwork(Context mcontext, String key, ImageView img) {

        Uri mUri = Uri.parse(key);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        byte[] data;
        try {
            mmr.setDataSource(mcontext, mUri);
            data = mmr.getEmbeddedPicture();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }

        if (data != null) {

            // Decodes the whole embedded picture at its full size.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            img.setImageBitmap(bitmap); //associated cover art in bitmap

        } else {

            img.setImageResource(R.mipmap.music_card);//any default cover resourse folder

        }

    }

    /**
     * Reloads every local song with no filter and refreshes the whole adapter; check flags come
     * from the freshly loaded models.
     */
    public void showList() {
        List<LiveSongModel> list = LocalMusicUtils.getMusicList(getNowContext());
        musicList.clear();
        musicList.addAll(list);

        adapter.notifyDataSetChanged();

    }

    /**
     * Reapplies the last keyword, so returning to this screen reloads from disk with the same
     * filter, and checks again the songs that were checked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // URLs are collected before setKeyWord replaces the rows with freshly loaded objects. They
        // are then matched back by URL to restore the check flags and the ok state.
        List<String> checkedUrls = new ArrayList<>();
        for (LiveSongModel x : musicList) {
            if (x.isCheck()) {
                checkedUrls.add(x.getUrl());
            }
        }
        // keyword stays null until the first text change, and TextUtils.isEmpty treats null as
        // empty, so in that case the full list loads.
        setKeyWord(keyword);
        boolean anyChecked = false;
        for (LiveSongModel x : musicList) {
            if (checkedUrls.contains(x.getUrl())) {
                x.setCheck(true);
                anyChecked = true;
            }
        }
        ok.setImageResource(anyChecked ? R.mipmap.music_add : R.mipmap.gray_duihao);
        ok.setClickable(anyChecked);
        adapter.notifyDataSetChanged();
    }

    private String keyword;

    /**
     * An empty key shows the full list and clears the stored keyword. A non-empty key is
     * stored and searched.
     */
    public void setKeyWord(String key) {
        keyword = key;
        // TextUtils.isEmpty is also true for null, so a null key behaves the same as "".
        if (TextUtils.isEmpty(key)) {
            showList();
        } else {
            // The search result replaces the rows in place, so the adapter keeps its list
            // reference.
            List<LiveSongModel> list = LocalMusicUtils.searchMusicList(getNowContext(), key);
            musicList.clear();
            musicList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty; filtering runs once per edit, in afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed before the search. Input of only spaces therefore becomes "" and
        // shows the full list, the same as clearing the box, while "  rain " searches for "rain".
        if (s.length() == 0) {
            setKeyWord("");
        } else if (s.length() >= 1) {
            setKeyWord(ed_music.getText().toString().trim());
        }
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * Left empty; this screen does nothing in these BaseActivity hooks.
     */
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


    @OnClick({R.id.back, R.id.ll_int_music,R.id.ok})
    @Override
    public void onClick(View view) {
        // Passes the click to BaseActivity first, then handles this screen's three buttons.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // Gathers the checked songs. If there are none, a short toast is shown and the
                // screen stays open.
                List<LiveSongModel> songModels = new ArrayList<>();
                for (LiveSongModel x : musicList) {
                    if (x.isCheck()) {
                        songModels.add(x);
                    }
                }
                if(songModels.size()==0){
                    ToastUtils.showShort("请选择要添加的音乐");
                    return;
                }


                /**
                 * 屏蔽掉已经添加过的音乐
                 */
                List<LiveSongModel> songModels1 = new ArrayList<>();

                // Drops any song whose music path already appears in the play list. With A and B
                // checked and B already in the play list, the event carries only A.
                for (LiveSongModel x : songModels) {
                    boolean isadd = true;
                    for (LiveSongModel p : playList) {
                        if (x.getMusicPath().equals(p.getMusicPath())) {
                            isadd = false;
                            break;
                        }
                    }
                    if (isadd) {
                        songModels1.add(x);
                    }
                }

                // The event is posted even when every checked song was filtered out, so it can
                // carry an empty list; the screen closes in either case.
                ChangeMusicAddPlayListEvent event=new ChangeMusicAddPlayListEvent();
                event.setSongModelLists(songModels1);
                EventBus.getDefault().post(event);
                finish();
                break;
            case R.id.ll_int_music:
                startH5Music();
                break;
        }
    }

    /**
     * Sends the MD5 of every song found in the music directory to the server. The configured music
     * web page opens only when the reply parses as OK; any other reply opens nothing.
     */
    private void startH5Music() {

        List<LiveSongModel> liveSongModels = LocalMusicUtils.getDirMusicList("");

        StringBuilder builder = new StringBuilder();


        // A comma is added before an entry only when text is already present and that entry's MD5
        // is non-empty. So MD5s "a", "", "b" give "a,b", and an empty first MD5 adds no leading
        // comma.
        for (int i = 0; i < liveSongModels.size(); i++) {
            if (!TextUtils.isEmpty(builder.toString()) && !TextUtils.isEmpty(liveSongModels.get(i).getFileMd5())) {
                builder.append(",");
            }
            builder.append(liveSongModels.get(i).getFileMd5());
        }


        LogUtils.d("打开网络音乐 ：" + builder.toString());
        Api.judge_music(builder.toString(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // isOk alone decides whether the page opens; its URL comes from the app's initial
                // config.
                if (jsonRequestBase.isOk()) {
                    //进入h5
                    WebViewActivity.openH5Activity(MusicSelectActivity.this, true, "", ConfigModel.getInitData().getApp_h5().getMusic_url());

                }
            }
        });


    }
}
