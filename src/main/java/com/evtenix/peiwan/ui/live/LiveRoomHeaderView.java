/*
 * Builds the voice room's top bar by inflating a layout and wiring four views to one onClick that
 * dispatches by id. Room data comes from the LiveInformation singleton: showInfo draws the picture
 * and title and resets a local head count, changeUserNum moves that count, and showUserNum prints
 * the room id and count. Back and close go to the Listner; follow calls the API and posts a
 * FollowRoomEvent. Tapping the head count opens LiveUserListDialog, and picking a user opens their
 * RoomUserInfoDialog with roomCallBack.
 */
package com.evtenix.peiwan.ui.live;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.event.FollowRoomEvent;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.LiveRoomInfoBean;
import com.evtenix.peiwan.ui.dialog.RoomUserInfoDialog;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.widget.LiveUserListDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Top bar of the voice room: back, the room's picture and title, its id and head count, the host's
 * live time, following the room's host, and closing the room. Tapping the head count lists the room's
 * users; tapping one of them shows their card.
 */
public class LiveRoomHeaderView extends FrameLayout implements View.OnClickListener {

    /**
     * Public field; showInfo hides it when the current user created the room.
     */
    public TextView header_follow;
    private ImageView avatarIv;
    private TextView titleTv;
    private TextView infoTv;
    private TextView timeTv;

    /**
     * Cleared by destory. Back and close check it for null, so after that they do nothing.
     */
    private Listner listner;
    private RoomCallBack roomCallBack;
    /**
     * A local count, not read from the server: showInfo sets it to 1, and changeUserNum moves it
     * by one with a floor of 0.
     */
    private int userNum;
    private LiveUserListDialog userListDialog;

    public LiveRoomHeaderView(Context context) {
        this(context, null);
    }

    public LiveRoomHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.s_view_live_room_header, this, true);
        header_follow = findViewById(R.id.header_follow);
        avatarIv = findViewById(R.id.header_avatar);
        titleTv = findViewById(R.id.header_title);
        infoTv = findViewById(R.id.header_info);
        timeTv = findViewById(R.id.header_time);
        header_follow.setOnClickListener(this);
        infoTv.setOnClickListener(this);
        findViewById(R.id.header_back).setOnClickListener(this);
        findViewById(R.id.header_close).setOnClickListener(this);
    }

    public void setListner(Listner listner) {
        this.listner = listner;
    }

    public void setRoomCallBack(RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
    }

    public void setHeader(String avatar, String title) {
        BGViewUtil.loadImg(avatar, avatarIv);
        titleTv.setText(title);
    }

    /**
     * Shows the room of LiveInformation: its picture, title and id; the user counts as its first
     * listener. The host doesn't follow their own room.
     */
    public void showInfo() {
        LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
        if (roomInfo == null || roomInfo.getVoice() == null) {
            return;
        }
        setHeader(roomInfo.getVoice().getVoice_avatar(), roomInfo.getVoice().getTitle());
        if (LiveInformation.getInstance().isCreater()) {
            header_follow.setVisibility(GONE);
        }
        // Every call resets the count to 1, so calling showInfo again discards the joins counted
        // so far.
        userNum = 1;
        showUserNum();
    }

    /**
     * One listener more (true) or less (false).
     */
    public void changeUserNum(boolean add) {
        // For example, a count of 0 followed by a leave gives max(0, -1) = 0.
        userNum = Math.max(0, userNum + (add ? 1 : -1));
        showUserNum();
    }

    /**
     * Shows the host's live time, given in seconds, as h:mm:ss.
     */
    public void getTime(int seconds) {
        timeTv.setVisibility(VISIBLE);
        // For example, 3725 seconds gives 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, shown
        // as "1:02:05". Hours do not wrap, so 90000 seconds shows "25:00:00".
        timeTv.setText(String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    /**
     * After this call, back and close do nothing, and user cards opened from the list receive a
     * null callback.
     */
    public void destory() {
        listner = null;
        roomCallBack = null;
    }

    private void showUserNum() {
        LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
        // Without room info the id is empty, but the count is still shown.
        String id = roomInfo == null || roomInfo.getVoice() == null ? "" : roomInfo.getVoice().getId();
        infoTv.setText(getContext().getString(R.string.s_room_info, id, userNum));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_back) {
            if (listner != null) {
                listner.onBack();
            }
        } else if (id == R.id.header_close) {
            if (listner != null) {
                listner.onClose();
            }
        } else if (id == R.id.header_follow) {
            followRoom();
        } else if (id == R.id.header_info) {
            showUserList();
        }
    }

    private void showUserList() {
        LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
        if (roomInfo == null || roomInfo.getVoice() == null) {
            return;
        }
        // The dialog is kept in a field so the anonymous listener can dismiss it. Each tap creates
        // a new dialog and replaces the field.
        userListDialog = new LiveUserListDialog(getContext(), roomInfo.getVoice().getId(),
                new LiveUserListDialog.LiveUserListDialogListener() {
                    @Override
                    public void adaptClick(int position, String uid) {
                        userListDialog.dismiss();
                        // The context is cast to Activity, so this view must be inflated with an
                        // Activity context.
                        new RoomUserInfoDialog((Activity) getContext()).show(uid, roomCallBack);
                    }

                    @Override
                    public void onClick(View view) {
                        userListDialog.dismiss();
                    }
                });
        userListDialog.show();
    }

    /**
     * Follows the room's host; on success FollowRoomEvent(1) tells the room.
     */
    private void followRoom() {
        // Follows the creator id from LiveInformation using the signed-in user's id and token. On
        // success the button is left unchanged; only the event is posted on the default EventBus.
        Api.doLoveTheUser(LiveInformation.getInstance().getCreaterId(), SaveData.getInstance().getId(),
                SaveData.getInstance().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        // On failure the server's message is shown as a toast and no event is
                        // posted.
                        if (json.isOk()) {
                            FollowRoomEvent event = new FollowRoomEvent();
                            event.setFollow(1);
                            EventBus.getDefault().post(event);
                        } else {
                            ToastUtils.showShort(json.getMsg());
                        }
                    }
                });
    }

    public interface Listner {
        void onBack();

        void onClose();
    }
}
