/*
 * Shows game categories, each with a type name and a nested five-column grid of games built by a
 * new ClassTypeAdapter. A game chosen in any nested grid is relayed through the single
 * GameSelectListener on this adapter. The host therefore registers one callback for all
 * categories.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.GameBeanX;
import com.evtenix.peiwan.peiwan.json.MoreGamesModel;

import java.util.List;

public class MoreGamesAdapter extends BaseQuickAdapter<MoreGamesModel.GameSpeciesBean, BaseViewHolder> {
    private Context context;
    private GameSelectListener gameSelectListener;


    public MoreGamesAdapter(Context context, List<MoreGamesModel.GameSpeciesBean> data) {
        super(R.layout.adapter_more_game_class_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MoreGamesModel.GameSpeciesBean item) {
        RecyclerView rvClassView = helper.getView(R.id.more_games_class_rv);
        helper.setText(R.id.more_games_class_name, item.getType_name());
        // The grid and the child adapter are rebuilt on each bind so a recycled row shows the
        // current category's games.
        rvClassView.setLayoutManager(new GridLayoutManager(context, 5));
        List<GameBeanX> game_list = item.getGame_list();
        ClassTypeAdapter classAdapter = new ClassTypeAdapter(context, game_list);
        rvClassView.setAdapter(classAdapter);

        classAdapter.setChildGameSelectListener(new ClassTypeAdapter.ChildGameSelectListener() {
            @Override
            public void onChildGameSelectListener(GameBeanX gameBean) {
                // The call is forwarded without a null check, so setGameSelectListener must be
                // called before any game can be tapped.
                gameSelectListener.GameSelectListener(gameBean);
            }
        });
    }

    public void setGameSelectListener(GameSelectListener gameSelectListener) {
        this.gameSelectListener = gameSelectListener;
    }

    public interface GameSelectListener {
        void GameSelectListener(GameBeanX gameBean);
    }
}
