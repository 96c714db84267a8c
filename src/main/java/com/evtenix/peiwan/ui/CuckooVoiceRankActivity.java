/*
 * Builds the host's contribution-ranking screen from the four extras that start packs. initView
 * titles the top bar with the nickname and shows the avatar header only when an avatar was passed.
 * It then places a VoiceUserTicketRankListFragment for the user id in the container. The in-room
 * flag decides whether that fragment gets the current room id from LiveInformation or an empty
 * one.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.fragment.VoiceUserTicketRankListFragment;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * Who gave the most to the voice room host "userId": the host's picture and name over the
 * contribution ranking (of the current room when opened from inside it).
 */
public class CuckooVoiceRankActivity extends BaseActivity {

    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_AVATAR = "avatar";
    private static final String EXTRA_NICKNAME = "nickname";
    private static final String EXTRA_IN_ROOM = "inRoom";

    /**
     * Callers pass everything the screen shows, because initView reads only these extras and
     * requests nothing itself. The room id is not passed here: it is read from LiveInformation
     * when the screen is built.
     */
    public static void start(Context context, String userId, String avatar, String nickname, boolean inRoom) {
        Intent intent = new Intent(context, CuckooVoiceRankActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_AVATAR, avatar);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_IN_ROOM, inRoom);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_fragment;
    }

    @Override
    protected void initView() {
        String nickname = getIntent().getStringExtra(EXTRA_NICKNAME);
        QMUITopBar topBar = findViewById(R.id.qmui_top_bar);
        // A null nickname becomes an empty string, so the title reads just "的贡献榜" instead of
        // starting with "null".
        topBar.setTitle((nickname == null ? "" : nickname) + "的贡献榜");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        String avatar = getIntent().getStringExtra(EXTRA_AVATAR);
        if (!TextUtils.isEmpty(avatar)) {
            ImageView headerImg = findViewById(R.id.s_header_img);
            headerImg.setVisibility(View.VISIBLE);
            BGViewUtil.loadUserIcon(avatar, headerImg);
        }
        // When opened from outside a room, the fragment gets "" as room id and LiveInformation is
        // not consulted.
        String roomId = getIntent().getBooleanExtra(EXTRA_IN_ROOM, false) ? LiveInformation.getInstance().getRoomId() : "";
        VoiceUserTicketRankListFragment fragment = VoiceUserTicketRankListFragment.newInstance(false,
                getIntent().getStringExtra(EXTRA_USER_ID), roomId, nickname);
        // Using replace instead of add leaves one fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.s_fragment_container, fragment).commit();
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
}
