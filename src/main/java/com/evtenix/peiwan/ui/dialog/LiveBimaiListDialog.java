/*
 * Shows the muted users of the current live room, using the same list and row layouts as the admin
 * list dialog. show builds a fresh adapter over adminList and loads the mute list for the
 * creator's id. In each row the button calls delJinyan for that user and the avatar opens their
 * profile. delJinyan calls setMicMute with the voice room id. On an ok reply it sends a closeSpeak
 * IM with 0 to the voice group, posts JinyanDeleteEvent and reloads the list; otherwise it shows
 * the server's message.
 */
package com.evtenix.peiwan.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.api.GsonCall;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.event.JinyanDeleteEvent;
import com.evtenix.peiwan.modle.HintBean;
import com.evtenix.peiwan.modle.JinYanUserList;
import com.evtenix.peiwan.ui.BaseDialog;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.live.service.LiveRoomEvent;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.im.IMHelp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class LiveBimaiListDialog extends BaseDialog {
	@BindView(R.id.recy)
	RecyclerView recy;
	@BindView(R.id.title)
	TextView title;
	/**
	 * The context is kept for the layout manager, the red colour, the loading tip and profile
	 * navigation.
	 */
	private Context mContext;
	private BaseQuickAdapter adapter;
	/**
	 * Row positions in the click handler index into this list, which the adapter renders.
	 */
	private List<JinYanUserList.ListBean> adminList=new ArrayList<>();


	public LiveBimaiListDialog(@NonNull Context mContext) {
		super(mContext);
		this.mContext=mContext;
	}

	@Override
	public void init() {
		super.init();
		setTrans();
	}

	@Override
	public void show() {
		super.show();
		setBottomPop();
		setFullDialog();
		setTrans();
		title.setText("禁言名单");


		// The layout manager and adapter are rebuilt on each show, over the same list instance.
		recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		recy.setAdapter(adapter = new BaseQuickAdapter<JinYanUserList.ListBean, BaseViewHolder>(R.layout.live_common_list_item, adminList) {

			@Override
			protected void convert(BaseViewHolder helper, JinYanUserList.ListBean item) {
				helper.setText(R.id.name,item.getUser_nickname());
				TextView name=helper.getView(R.id.name);
				// The first bind of a row view saves the layout's original colours under the
				// R.id.name tag key. A recycled row painted red for a VIP user can then be reset
				// for a non-VIP user.
				if(name.getTag(R.id.name)==null){
					name.setTag(R.id.name, name.getTextColors());
				}
				// is_vip equal to 1 selects red; any other value restores the saved colours.
				if(item.getIs_vip()==1){
					name.setTextColor(mContext.getResources().getColor(R.color.red));
				}else {
					name.setTextColor((ColorStateList) name.getTag(R.id.name));
				}
				BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
				helper.addOnClickListener(R.id.btn);
				helper.addOnClickListener(R.id.icon);
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The entry's id is used as the user id, both for removing the mute and for
				// opening the profile.
				JinYanUserList.ListBean data = adminList.get(position);
				switch (view.getId()){
					case R.id.btn:
						delJinyan(data.getId());
						break;
					case R.id.icon:
						Common.jumpUserPage(mContext,data.getId());
						break;
				}


			}
		});
		// Existing contents are drawn at once, while the request below is in flight.
		adapter.notifyDataSetChanged();
		getUserList();
	}

	private void delJinyan(String user_id) {
		// The tip is hidden in every branch of both onSuccess and onError, so it never outlives
		// the request.
		QMUITipDialog tip= BGViewUtil.getLoadTip(mContext);
		tip.show();
		Api.setMicMute(true, LiveInformation.getInstance().getRoomInfo().getVoice().getId(),user_id,new StringCallback(){

			@Override
			public void onSuccess(String s, Call call, Response response) {
				// The reply is parsed into HintBean, and isOk chooses between the two branches.
				HintBean bean = JSON.parseObject(s, HintBean.class);
				if(bean.isOk()){
					// The IM goes to the voice room's group id, the same voice record whose id was
					// used in the request.
					IMHelp.sendIM(LiveRoomEvent.closeSpeak(user_id,0), LiveInformation.getInstance()
							.getRoomInfo().getVoice().getGroup_id());
					JinyanDeleteEvent delete=new JinyanDeleteEvent();
					delete.setUser_id(user_id);
					// It is posted on the default EventBus so that other parts of the room can
					// react to the removal.
					EventBus.getDefault().post(delete);
					tip.hide();
					// The list is reloaded only after an ok reply; after a failed one it keeps its
					// rows.
					getUserList();
				}else {
					ToastUtils.showShort(bean.getMsg());
					tip.hide();
				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				tip.hide();
			}
		});
	}

	private void getUserList() {
		// The list is fetched by the creator's id, while delJinyan addresses the voice room id.
		Api.getBanSpeechList(LiveInformation.getInstance().getCreaterId(),new GsonCall<JinYanUserList>() {

			@Override
			public void onSuccess(JinYanUserList bean, Call call, Response response) {
				// the adapter holds this list instance, so refill it in place
				adminList.clear();
				// A reply with null data leaves the list empty and still notifies, so the old rows
				// disappear.
				if (bean.getData() != null) {
					adminList.addAll(bean.getData());
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	@OnClick(R.id.rl_close)
	public void onClick(View view){
		switch (view.getId()){
			case R.id.rl_close:
				// hide keeps the dialog and its list, and the next show rebuilds the adapter and
				// reloads.
				hide();
				break;
		}
	}


	@Override
	public int setRes() {
		return R.layout.room_common_list_dialog;
	}
}
