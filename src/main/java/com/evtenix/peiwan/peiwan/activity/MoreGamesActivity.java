/*
 * Loads all games in one unpaged request for the current user and shows them by kind; the title
 * falls back to 全部游戏 ("all games") when the extra is empty. Picking a game passes it on as the
 * game extra, either to certification or to the players list.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.peiwan.adaper.MoreGamesAdapter;
import com.evtenix.peiwan.peiwan.json.MoreGamesModel;
import com.evtenix.peiwan.ui.common.PagedListActivity;

import java.util.List;

/**
 * The games by kind, under the "title" extra. A picked game is certified as a skill (extra "model"
 * 1) or its players are listed (any other model).
 */
public class MoreGamesActivity extends PagedListActivity<MoreGamesModel.GameSpeciesBean> {

    @Override
    protected String getTitleText() {
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "全部游戏" : title;
    }

    @Override
    protected boolean isPaged() {
        return false;
    }

    @Override
    protected BaseQuickAdapter<MoreGamesModel.GameSpeciesBean, BaseViewHolder> createAdapter(List<MoreGamesModel.GameSpeciesBean> items) {
        MoreGamesAdapter gamesAdapter = new MoreGamesAdapter(this, items);
        gamesAdapter.setGameSelectListener(game -> {
            // The model extra is read when a game is picked; only the value 1 chooses
            // certification, and then this list closes so going back skips it.
            boolean certify = getIntent().getIntExtra("model", 0) == 1;
            Intent intent = new Intent(this, certify ? AvatarCertificationActivity.class : GameAccompanyActivity.class);
            intent.putExtra("game", game);
            startActivity(intent);
            if (certify) {
                finish();
            }
        });
        return gamesAdapter;
    }

    @Override
    protected void requestPage(int page, StringCallback callback) {
        // The page number is not used; the list comes from one fixed endpoint, keyed by the
        // logged-in user's id.
        Api.getClassData("/playwith_api/get_game_list", SaveData.getInstance().getId(), callback);
    }

    @Override
    protected List<MoreGamesModel.GameSpeciesBean> parseItems(String answer) {
        MoreGamesModel model = new Gson().fromJson(answer, MoreGamesModel.class);
        // A reply without data yields null rather than an empty list.
        return model.getData() == null ? null : model.getData().getList();
    }
}
