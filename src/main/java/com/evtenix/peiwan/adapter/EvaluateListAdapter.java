/*
 * Binds one evaluation per row: avatar, nickname, order time, text, an order-count caption, a
 * recommended badge and a row of label chips. The chips come from a TagAdapter created on each
 * bind and set on the row's TagFlowLayout, so a recycled row shows the labels of its current item.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.modle.EvaluateListBean;
import com.evtenix.peiwan.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<EvaluateListBean.DataBean, BaseViewHolder> {
    private Context mContext;

    public EvaluateListAdapter(Context mContext,@Nullable List<EvaluateListBean.DataBean> data) {
        super(R.layout.item_evaluate_list_layout, data);
        this.mContext = mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, EvaluateListBean.DataBean item) {

        // The avatar path is completed into a full URL by Utils.getCompleteImgUrl before loading.
        Utils.loadHttpImg(mContext, Utils.getCompleteImgUrl(item.getAvatar()), (ImageView) helper.getView(R.id.userimg));
        helper.setText(R.id.username,item.getUser_nickname());
        helper.setText(R.id.oredrtime,item.getAddtime());
        helper.setText(R.id.econtent,item.getContent());
        // The number is wrapped between 第 and 下单, e.g. num 3 gives 第3下单.
        helper.setText(R.id.placenum,"第"+item.getNum()+"下单");
        // Only the value 1 shows the badge; any other value hides it with GONE so it takes no
        // space.
        if (item.getIs_recommend() == 1){
            helper.getView(R.id.recommend).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.recommend).setVisibility(View.GONE);
        }

        final List<String> label = item.getLabel();
        // The adapter reads label by position; each chip is inflated with the flow layout as
        // parent only for its layout params and left unattached, since the returned view is handed
        // back to TagFlowLayout.
        TagAdapter<String> tipsAdapter = new TagAdapter<String>(label) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tips = (TextView) LayoutInflater.from(mContext).inflate(R.layout.evaluate_ladel,
                        (ViewGroup) helper.getView(R.id.tab_label), false);
                tips.setText(label.get(position));
                return tips;
            }
        };

        TagFlowLayout tabLabel = helper.getView(R.id.tab_label);
        tabLabel.setAdapter(tipsAdapter);
    }
}
