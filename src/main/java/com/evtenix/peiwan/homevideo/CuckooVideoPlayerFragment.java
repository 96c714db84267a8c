package com.evtenix.peiwan.homevideo;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evtenix.peiwan.widget.FullScreenVideoView;

/**
 * One page of the video pager: plays, over the whole page and in a loop, the video of the
 * "VIDEO_DATA" argument while the page is shown.
 */
public class CuckooVideoPlayerFragment extends Fragment {

    private FullScreenVideoView videoView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        videoView = new FullScreenVideoView(inflater.getContext());
        // The video's fields as the server sent them (read through the bean's getters).
        JSONObject video = getArguments() == null ? null : (JSONObject) JSON.toJSON(getArguments().getParcelable("VIDEO_DATA"));
        String url = video == null ? null : video.getString("video_url");
        if (!TextUtils.isEmpty(url)) {
            videoView.setOnPreparedListener(mp -> mp.setLooping(true));
            videoView.setVideoURI(Uri.parse(url));
        }
        return videoView;
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onDestroyView() {
        videoView.stopPlayback();
        super.onDestroyView();
    }
}
