/*
 * Bottom dialog, 80% of the screen high, that lists games for the user to pick. Construction
 * inflates the layout, binds moreGamesRv through ButterKnife and at once requests the game list
 * from the server. The RecyclerView gets its adapter only when a successful response arrives.
 * Picking a game dismisses the dialog and then reports the game's id and name to
 * SelectItemListener.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.peiwan.adaper.MoreGamesAdapter;
import com.evtenix.peiwan.peiwan.json.GameBeanX;
import com.evtenix.peiwan.peiwan.json.MoreGamesModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccompanyGameListDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.more_games_rv)
    RecyclerView moreGamesRv;
    /**
     * 游戏选择监听
     */
    private SelectItemListener selectItemListener;
    private Context context;

    public AccompanyGameListDialog(@NonNull  Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {

        setContentView(R.layout.dialog_accompany_game_list_layout);
        // Binding must follow setContentView so the views exist; moreGamesRv is used later, inside
        // the request callback.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // The pixel height is 0.8 of the screen height, truncated, e.g. a 2340 px screen gives
        // 1872.
        setHeight((int) (ScreenUtils.getScreenHeight()*0.8));
        paddings(0);
        initView();
        initData();

    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;

        }
    }

    private void initView() {


    }

    private void initData() {

        initClassData();

    }

    /**
     * Set only in the success callback; it stays null until a successful response arrives.
     */
    private List<MoreGamesModel.GameSpeciesBean> gamesShowList;

    private void initClassData() {

        // Sends the current user's id from SaveData with the request; the result comes back
        // through onSuccess or onError.
        Api.getClassData("/playwith_api/get_game_list", SaveData.getInstance().id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getClassData", s);
                MoreGamesModel initDataModel = new Gson().fromJson(s, MoreGamesModel.class);
                // A code of 1 counts as success; any other code shows the server's message as a
                // toast and leaves the list without an adapter.
                if (initDataModel.getCode() == 1) {

                    List<MoreGamesModel.GameSpeciesBean> choiceClassList = initDataModel.getData().getList();
                    gamesShowList = new ArrayList<MoreGamesModel.GameSpeciesBean>();
                    // A null list from the server becomes an empty list, so the adapter always
                    // gets a non-null collection.
                    if (choiceClassList != null) {

                        gamesShowList.addAll(choiceClassList);
                    }
                    moreGamesRv.setLayoutManager(new LinearLayoutManager(context));
                    MoreGamesAdapter gamesAdapter = new MoreGamesAdapter(context, gamesShowList);
                    moreGamesRv.setAdapter(gamesAdapter);
                    gamesAdapter.setGameSelectListener(new MoreGamesAdapter.GameSelectListener() {
                        @Override
                        public void GameSelectListener(GameBeanX item) {
                            // dismiss runs first, so the listener receives onDissmissListener
                            // before onSelectItemListener; the numeric id is turned into a string
                            // by concatenation.
                            dismiss();
                            selectItemListener.onSelectItemListener(item.getId() + "",item.getName());
                        }
                    });
                } else {

                    ToastUtils.showShort(initDataModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request only shows a generic toast; nothing dismisses the dialog and
                // the list stays empty.
                ToastUtils.showShort(R.string.request_service_error);
            }
        });
    }

    @Override
    public void dismiss() {
        // The listener is called with no null check, so setSelectItemListener must be called
        // before the dialog is dismissed by any path, including a touch outside.
        selectItemListener.onDissmissListener();
        super.dismiss();
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * 游戏选择监听
     */
    public interface SelectItemListener {
        void onSelectItemListener(String gameId, String gameName);

        void onDissmissListener();
    }

}
