/*
 * Lists local music files with an optional search and starts playback from the tapped row.
 * initDate builds the adapter over musicList and loads every song. Swipe refresh and fetchData
 * both rerun setKeyWord with the stored keyword, so a refresh keeps the current filter. Each load
 * refills musicList in place, updates the song count label and refreshes the adapter. A row's
 * remove button deletes that file from disk and removes it from this list.
 */
package com.evtenix.peiwan.ui.live.music;

import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.ui.live.service.MusicManager;
import com.evtenix.peiwan.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表Fragment
 */

public class PlayListFragment extends BaseFragment {
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.count)
    TextView count;

    private List<LiveSongModel> musicList=new ArrayList<>();
    private BaseQuickAdapter adapter;


    @Override
    protected int getRes() {
        return R.layout.fragment_playlist;
    }

    @Override
    protected void initView(View view) {
        recy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initDate(View view) {
        // Cleared on start; a row tap sets it again before playing.
        MusicManager.getInstance().setIsForceChange(false);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setKeyWord(keyword);
            }
        });

         // Each row binds title and singer. The remove listener captures the item itself, so
         // removal by object still hits the right entry after the list has shifted.
         adapter=new BaseQuickAdapter<LiveSongModel, BaseViewHolder>(R.layout.music_item,musicList) {
             @Override
             protected void convert(BaseViewHolder  helper , final LiveSongModel item) {
                 helper.setText(R.id.title,item.getTitle());
                 helper.setText(R.id.name,item.getUser_name());
                 helper.getView(R.id.remove).setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         FileUtil.deleteFileWithPath(item.getUrl());
                         // Rescans the deleted path so the system media index drops it as well.
                         MediaScannerConnection.scanFile(CuckooApplication.getInstances(), new String[]{item.getUrl()}, null, null);
                         musicList.remove(item);
                         // The count label is updated by hand here, because this path does not
                         // reload the list.
                         PlayListFragment.this.count.setText("共"+musicList.size()+"首");
                         adapter.notifyDataSetChanged();
                     }
                 });
             }
         };
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                //点击事件的时候判断
                if (MusicManager.getInstance().getPlaying() == null){
                    MusicManager.getInstance().setIsForceChange(false);
                }else {
                    MusicManager.getInstance().setIsForceChange(true);
                }
                // The force-change flag set just above is true only when something was already
                // playing at tap time. The current list, filtered or not, is passed along with the
                // tapped position.
                MusicManager.getInstance().playMusic(musicList,position);
            }
        });
        LiveSongDownloadManagerNew.getInstance().refreshSong();
        showList();


    }


    public void showList() {
        // Loading is synchronous, so the refresh spinner is stopped up front.
        swip.setRefreshing(false);
        List<LiveSongModel> list= LocalMusicUtils.getMusicList(getContext());
        musicList.clear();
        musicList.addAll(list);
        count.setText("共"+musicList.size()+"首");
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    public void fetchData() {
        setKeyWord(keyword);
    }

    private String keyword;
    public void setKeyWord(String key) {
        // An empty or null key stores null and loads everything. After setKeyWord("rain") and then
        // setKeyWord(""), a swipe refresh reloads the full list.
        if (TextUtils.isEmpty(key)) {
            keyword=null;
            showList();
        } else {
            keyword=key;
            swip.setRefreshing(false);
            // Search results replace the rows in place, and the count label shows how many were
            // found; three matches give a count of 3.
            List<LiveSongModel> list = LocalMusicUtils.searchMusicList(getContext(), key);
            musicList.clear();
            musicList.addAll(list);
            count.setText("共"+musicList.size()+"首");
            adapter.notifyDataSetChanged();
        }
    }
}
