/*
 * Loads one skill by the rid extra and fills the detail screen from the reply. On success the
 * normal layout is shown and showSkill writes the header, price, voice button, features, comments
 * and tags. A failed code or missing data shows the error layout and a toast with the server's
 * message. The loaded skill is kept in a field, and every click handler depends on it, so nothing
 * responds until a load succeeds. Voice playback goes through the shared AudioPlaybackManager and
 * is stopped whenever the screen pauses.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.audiorecord.AudioPlaybackManager;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.peiwan.adaper.SkillDetailCommitAdaper;
import com.evtenix.peiwan.peiwan.adaper.SkillDetailFeaturesAdaper;
import com.evtenix.peiwan.peiwan.json.CommentBean;
import com.evtenix.peiwan.peiwan.json.OtherSkillInfoBean;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One skill a player offers (extra "rid"): the player, the game and price, the voice introduction,
 * the skill's features and tags and what buyers said; it can be ordered, and the player followed or
 * chatted with. A skill the server no longer has shows the error view.
 */
public class AccompanySkillDetailActivity extends BaseActivity {

    QMUITopBar qmuiTopBar;
    RecyclerView skillCommitRv;
    RecyclerView headFeaturesRv;
    TagFlowLayout commonTfl;
    TextView buyOrderTv;
    ImageView headImg;
    RelativeLayout accompanyNorlmalRl;
    LinearLayout accompanyErrorRl;

    /**
     * These lists are handed to the adapters once in initView and afterwards only changed in
     * place, so the adapters keep seeing them; assigning a new list would detach it from its
     * adapter.
     */
    private final List<OtherSkillInfoBean> features = new ArrayList<>();
    private final List<CommentBean> comments = new ArrayList<>();
    private SkillDetailFeaturesAdaper featuresAdapter;
    private SkillDetailCommitAdaper commitAdapter;
    /**
     * Read from the intent in initView; used for the request and again for the order screen.
     */
    private String rid;
    /**
     * Null until a load succeeds; onClick ignores every click while it is null.
     */
    private SkillDetail skill;

    @Override
    protected int getLayoutRes() {
        return R.layout.s_activity_skill_detail;
    }

    @Override
    protected void initView() {
        qmuiTopBar.setTitle("技能详情");
        qmuiTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        rid = getIntent().getStringExtra("rid");
        headFeaturesRv.setLayoutManager(new LinearLayoutManager(this));
        featuresAdapter = new SkillDetailFeaturesAdaper(this, features);
        headFeaturesRv.setAdapter(featuresAdapter);
        skillCommitRv.setLayoutManager(new LinearLayoutManager(this));
        commitAdapter = new SkillDetailCommitAdaper(this, comments);
        skillCommitRv.setAdapter(commitAdapter);
    }

    @Override
    protected void initData() {
        Api.getSkillDetail(rid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonSkillDetail json = new Gson().fromJson(s, JsonSkillDetail.class);
                // A reply counts only with code 1 and a data object; anything else, including code
                // 1 with no data, shows the error layout.
                boolean ok = json.getCode() == 1 && json.getData() != null;
                accompanyNorlmalRl.setVisibility(ok ? View.VISIBLE : View.GONE);
                accompanyErrorRl.setVisibility(ok ? View.GONE : View.VISIBLE);
                if (ok) {
                    showSkill(json.getData());
                } else {
                    showToastMsg(json.getMsg());
                }
            }
        });
    }

    private void showSkill(SkillDetail data) {
        skill = data;
        qmuiTopBar.setTitle(data.game_name);
        // Avatar and nickname come first. The price text joins price, currency name, a slash and
        // the order type with no spaces: price "20", currency name "coin" and order type "hour"
        // give "20coin/hour", and a null order type leaves "20coin/".
        BGViewUtil.loadUserIcon(data.avatar, headImg);
        ((TextView) findViewById(R.id.s_skill_name_tv)).setText(data.user_nickname);
        ((TextView) findViewById(R.id.s_skill_price_tv)).setText(data.price + ConfigModel.getInitData().getCurrency_name()
                + "/" + (data.order_type == null ? "" : data.order_type));
        // The voice button is hidden when there is no voice URL, so it can only be tapped when one
        // exists.
        findViewById(R.id.skill_detail_head_voice_csv).setVisibility(TextUtils.isEmpty(data.voice_url) ? View.GONE : View.VISIBLE);
        // A viewer looking at their own skill gets no buy button; chat and follow stay available.
        boolean mine = SaveData.getInstance().getId().equals(data.uid);
        buyOrderTv.setVisibility(mine ? View.GONE : View.VISIBLE);
        // Features and comments are cleared before refilling, and a null list from the server
        // leaves that section empty.
        features.clear();
        if (data.features != null) {
            features.addAll(data.features);
        }
        featuresAdapter.notifyDataSetChanged();
        comments.clear();
        if (data.comment != null) {
            comments.addAll(data.comment);
        }
        commitAdapter.notifyDataSetChanged();
        // A null label list becomes an empty one, so the tag adapter always gets a list.
        final List<String> labels = data.label == null ? new ArrayList<String>() : data.label;
        commonTfl.setAdapter(new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the tag layout without attaching, so the label gets that
                // parent's layout params and the TagFlowLayout adds it itself.
                TextView textView = (TextView) LayoutInflater.from(AccompanySkillDetailActivity.this)
                        .inflate(R.layout.view_common_label, commonTfl, false);
                textView.setText(s);
                return textView;
            }
        });
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
        if (skill == null) {
            return;
        }
        int id = view.getId();
        // Ordering passes the same rid and the owner's id that the player's skill list passes to
        // the order screen.
        if (id == R.id.accompany_skill_detail_buy_tv) {
            Intent intent = new Intent(this, ConfimOrderActivity.class);
            intent.putExtra("rid", rid);
            intent.putExtra("toUid", skill.uid);
            startActivity(intent);
        } else if (id == R.id.accompany_skill_detail_chat_tv) {
            Common.startPrivatePage(this, skill.uid);
        } else if (id == R.id.skill_detail_head_avatar_iv) {
            Common.jumpUserPage(this, skill.uid);
        } else if (id == R.id.skill_detail_head_attribute_tv) {
            // Follows the skill's owner and shows whatever message the server returns, whether it
            // reports success or not.
            Api.doLoveTheUser(skill.uid, uId, uToken, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    showToastMsg(JsonRequestBase.getJsonObj(s, JsonRequestBase.class).getMsg());
                }
            });
        } else if (id == R.id.skill_detail_head_voice_csv) {
            // Works as a toggle on the shared player: any audio already playing is stopped, even
            // if it was started elsewhere, and only otherwise is this skill's voice played.
            if (AudioPlaybackManager.getInstance().isPlaying()) {
                AudioPlaybackManager.getInstance().stopAudio();
            } else {
                AudioPlaybackManager.getInstance().playAudio(skill.voice_url, null);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground, so the voice does not keep playing
        // behind other screens.
        AudioPlaybackManager.getInstance().stopAudio();
    }

    /**
     * A skill as the server sends it.
     */
    static class SkillDetail {
        /**
         * Field names match the reply's keys so Gson fills them by name; the list fields may come
         * back null, which showSkill handles.
         */
        String uid;
        String user_nickname;
        String avatar;
        String game_name;
        String price;
        String order_type;
        String voice_url;
        List<OtherSkillInfoBean> features;
        List<String> label;
        List<CommentBean> comment;
    }

    /**
     * Adds the skill object to the base reply, which supplies the code and message checked in
     * initData.
     */
    static class JsonSkillDetail extends JsonRequestBase {
        private SkillDetail data;

        SkillDetail getData() {
            return data;
        }
    }
}
