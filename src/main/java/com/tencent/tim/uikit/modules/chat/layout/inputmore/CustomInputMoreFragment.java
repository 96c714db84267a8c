/*
 * Shows a "more" panel with four tappable rows (voice, video, location, order) and forwards each
 * tap to a single MoreClickListener supplied by the host. The order row's visibility is read from
 * the play-with flag only once, when the view is built, so setIsPlayWith must be called before the
 * fragment creates its view.
 */
package com.tencent.tim.uikit.modules.chat.layout.inputmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.tim.uikit.modules.chat.base.BaseInputFragment;
import com.evtenix.peiwan.R;

public class CustomInputMoreFragment extends BaseInputFragment implements View.OnClickListener {

    private MoreClickListener mCallback;
    private View mBaseView;
    private LinearLayout orderLl;
    private boolean isPlayWith;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_custom_inputmore_fragment, container, false);
        initView();
        return mBaseView;
    }



    /**
     * Only takes effect if called before onCreateView, because initView reads the flag a single
     * time; changing it later does not update the order row.
     */
    public void setIsPlayWith(boolean playWith) {
        isPlayWith = playWith;
    }

    private void initView() {
        mBaseView.findViewById(R.id.chat_more_voice_ll).setOnClickListener(this);
        mBaseView.findViewById(R.id.chat_more_video_ll).setOnClickListener(this);
        mBaseView.findViewById(R.id.chat_more_location_ll).setOnClickListener(this);

        orderLl = mBaseView.findViewById(R.id.chat_more_order_ll);
        orderLl.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the hidden row's space in the layout, so the other rows
        // do not shift.
        orderLl.setVisibility(isPlayWith ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the matching callback method; setCallback must have been called
        // before any row is tapped.
        switch (v.getId()) {
            case R.id.chat_more_voice_ll:
                mCallback.voiceClickListener();
                break;
            case R.id.chat_more_video_ll:
                mCallback.videoClickListener();
                break;
            case R.id.chat_more_location_ll:
                mCallback.locationClickListener();
                break;
            case R.id.chat_more_order_ll:
                mCallback.orderClickListener();
                break;
        }
    }

    public void setCallback(MoreClickListener callback) {
        mCallback = callback;
    }

    public interface MoreClickListener {
        void voiceClickListener();

        void videoClickListener();

        void locationClickListener();

        void orderClickListener();
    }
}
