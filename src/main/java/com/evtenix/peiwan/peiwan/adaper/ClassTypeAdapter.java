/*
 * Binds games into cells showing a name and an image loaded from the item's URL. Taps on a cell's
 * container go to the one ChildGameSelectListener held by the adapter. MoreGamesAdapter creates
 * one of these per game category and forwards the chosen game upward.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.peiwan.json.GameBeanX;
import com.evtenix.peiwan.utils.Utils;

import java.util.List;

public class ClassTypeAdapter extends BaseQuickAdapter<GameBeanX, BaseViewHolder> {
    private Context context;
    /**
     * A single listener serves all rows; while it is null, taps are ignored.
     */
    private ChildGameSelectListener gameSelectListener;

    public ClassTypeAdapter(Context context, List<GameBeanX> data) {
        super(R.layout.adapter_home_class_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameBeanX item) {
        TextView tvName = helper.getView(R.id.tv_class_name);
        ImageView ivImg = helper.getView(R.id.iv_class_img);
        RelativeLayout childRl = helper.getView(R.id.iv_child_rl);
        tvName.setText(item.getName());
        Utils.loadHeadHttpImg(context, item.getImg(), ivImg);

        // The choice is reported through this interface from the container's own click listener,
        // not through BaseQuickAdapter's item-click callback.
        childRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameSelectListener != null) {
                    gameSelectListener.onChildGameSelectListener(item);
                }
            }
        });
    }

    public void setChildGameSelectListener(ChildGameSelectListener ChildGameSelectListener) {
        this.gameSelectListener = ChildGameSelectListener;
    }

    /**
     * Callback that receives the GameBeanX bound to the tapped cell.
     */
    public interface ChildGameSelectListener {
        void onChildGameSelectListener(GameBeanX gameBean);
    }

}
