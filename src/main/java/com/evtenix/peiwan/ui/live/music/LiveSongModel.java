/*
 * Built by LocalMusicUtils from the media store or from the download folder. It is passed as a
 * Parcelable, with all eight fields written and read in one fixed order.
 */
package com.evtenix.peiwan.ui.live.music;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A song of the device that the voice room can play. url is its file (also deleted through it),
 * musicPath what the player opens; playing is -1 while it doesn't play.
 */
public class LiveSongModel implements Parcelable {

    private String title;
    private String user_name;
    private String url;
    private String musicPath;
    /**
     * Holds already formatted text such as "03:05", not a number, when LocalMusicUtils builds the
     * song.
     */
    private String musicDuration;
    /**
     * Set only for files of the download folder, as lowercase hex; media store rows leave it null.
     */
    private String fileMd5;
    /**
     * Selection flag of a list row; false on a new instance.
     */
    private boolean check;
    /**
     * The -1 default holds only for new LiveSongModel(); the Parcel constructor replaces it with
     * whatever was written.
     */
    private int playing = -1;

    public LiveSongModel() {
    }

    protected LiveSongModel(Parcel in) {
        title = in.readString();
        user_name = in.readString();
        url = in.readString();
        musicPath = in.readString();
        musicDuration = in.readString();
        fileMd5 = in.readString();
        // A boolean goes through the parcel as one byte, 1 for true, and any non-zero byte reads
        // back as true.
        check = in.readByte() != 0;
        // Read last because writeInt(playing) is written last; the order of these reads must match
        // writeToParcel exactly.
        playing = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(user_name);
        dest.writeString(url);
        dest.writeString(musicPath);
        dest.writeString(musicDuration);
        dest.writeString(fileMd5);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeInt(playing);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveSongModel> CREATOR = new Creator<LiveSongModel>() {
        @Override
        public LiveSongModel createFromParcel(Parcel in) {
            return new LiveSongModel(in);
        }

        @Override
        public LiveSongModel[] newArray(int size) {
            return new LiveSongModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getMusicDuration() {
        return musicDuration;
    }

    public void setMusicDuration(String musicDuration) {
        this.musicDuration = musicDuration;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getPlaying() {
        return playing;
    }

    public void setPlaying(int playing) {
        this.playing = playing;
    }
}
