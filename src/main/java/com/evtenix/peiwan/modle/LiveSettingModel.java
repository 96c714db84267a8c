package com.evtenix.peiwan.modle;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtenix.peiwan.live.bean.EffectItemBean;
import com.evtenix.peiwan.ui.live.music.LiveRecordAudioModel;
import com.evtenix.peiwan.ui.live.music.LiveSongModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the effect, music and recording lists plus the voice filter between components as a
 * Parcelable.
 */
public class LiveSettingModel implements Parcelable{

    //音效列表
    private List<EffectItemBean> effectList=new ArrayList<>();
    //音乐列表
    private List<LiveSongModel> musicPlayList=new ArrayList<>();
    //录音列表
    private List<LiveRecordAudioModel> recordAudioModelList=new ArrayList<>();
    //变声
    private OtoFilterModel otoFilterModel;

    public List<EffectItemBean> getEffectList() {
        return effectList;
    }

    public void setEffectList(List<EffectItemBean> effectList) {
        this.effectList = effectList;
    }

    public List<LiveSongModel> getMusicPlayList() {
        return musicPlayList;
    }

    public void setMusicPlayList(List<LiveSongModel> musicPlayList) {
        this.musicPlayList = musicPlayList;
    }

    public List<LiveRecordAudioModel> getRecordAudioModelList() {
        return recordAudioModelList;
    }

    public void setRecordAudioModelList(List<LiveRecordAudioModel> recordAudioModelList) {
        this.recordAudioModelList = recordAudioModelList;
    }

    public OtoFilterModel getOtoFilterModel() {
        return otoFilterModel;
    }

    public void setOtoFilterModel(OtoFilterModel otoFilterModel) {
        this.otoFilterModel = otoFilterModel;
    }


    public LiveSettingModel() {
    }

    protected LiveSettingModel(Parcel in) {
        // The read order must match writeToParcel exactly: effects, music, recordings, then the
        // filter.
        effectList = in.createTypedArrayList(EffectItemBean.CREATOR);
        musicPlayList = in.createTypedArrayList(LiveSongModel.CREATOR);
        recordAudioModelList = in.createTypedArrayList(LiveRecordAudioModel.CREATOR);
        // OtoFilterModel's class loader is passed so the parcel can rebuild that type.
        otoFilterModel = in.readParcelable(OtoFilterModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as null and reads back as null, not as an empty list.
        dest.writeTypedList(effectList);
        dest.writeTypedList(musicPlayList);
        dest.writeTypedList(recordAudioModelList);
        dest.writeParcelable(otoFilterModel, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so 0 is returned.
        return 0;
    }

    public static final Creator<LiveSettingModel> CREATOR = new Creator<LiveSettingModel>() {
        @Override
        public LiveSettingModel createFromParcel(Parcel in) {
            return new LiveSettingModel(in);
        }

        @Override
        public LiveSettingModel[] newArray(int size) {
            return new LiveSettingModel[size];
        }
    };
}
