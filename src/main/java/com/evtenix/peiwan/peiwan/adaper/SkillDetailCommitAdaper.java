/*
 * Shows comments on a skill with the author's name, the text, a rounded avatar, an optional avatar
 * frame and a flow of label tags. A delete action appears only on comments whose uid equals the
 * signed-in user's id from SaveData. Its taps reach the host's child-click listener. Each bind
 * builds a fresh TagAdapter that inflates one label view per string.
 */
package com.evtenix.peiwan.peiwan.adaper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.peiwan.json.CommentBean;
import com.evtenix.peiwan.utils.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 陪练中心
 */
public class SkillDetailCommitAdaper extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private  Context mContext;

    public SkillDetailCommitAdaper(Context context, @Nullable List<CommentBean> data) {
        super(R.layout.item_accompany_skill_detail_commit_layout, data);
        mContext = context;


    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.skill_detail_commit_name_tv,item.getUser_nickname());
        helper.setText(R.id.skill_detail_commit_comment_tv,item.getContent());
        List<String> label = item.getLabel();

        GlideUtils.loadNoERoundToView(item.getAvatar(), helper.getView(R.id.userpage_img), 5);
        // The frame view is hidden with INVISIBLE when the frame URL is empty, which keeps the
        // avatar in the same position in every row.
        helper.getView(R.id.item_iv_head_img).setVisibility(TextUtils.isEmpty(item.getAvatar_frame())?View.INVISIBLE:View.VISIBLE);
        GlideUtils.loadAvatarFramToView(item.getAvatar_frame(), helper.getView(R.id.item_iv_head_img));

        // The saved id is the receiver of equals, so it must be non-null; a differing or null uid
        // hides the delete view.
        if (SaveData.getInstance().id.equals(item.getUid())){
            helper.getView(R.id.skill_detail_commit_delete_tv).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.skill_detail_commit_delete_tv).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.skill_detail_commit_delete_tv);

        TagFlowLayout commonTfl = helper.getView(R.id.skill_detail_common_tfl);
        commonTfl.setAdapter(new TagAdapter<String>(label) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with attachToRoot false returns the label view itself, so it can be
                // cast to TextView and handed to the flow layout to add.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(
                        R.layout.view_common_label, commonTfl , false);
                    textView.setText(label.get(position));
                return textView;
            }

            @Override
            public void onSelected(int position, View view) {

            }

            @Override
            public void unSelected(int position, View view) {

            }
        });
    }

}
