/*
 * Shows the admins of the current live room as a bottom, full-screen popup list. Each show builds
 * a fresh RecyclerView adapter over the same adminList and then loads the list for the room
 * creator's id from the server. Row taps are routed by child view id: the button removes that
 * user's admin role through delAdmin, and the avatar opens their profile. adminList is the single
 * list the adapter renders, so refreshing it in place and notifying the adapter is how new data
 * appears. The close row hides the dialog.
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.api.GsonCall;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.event.SetRoomAdminEvent;
import com.evtenix.peiwan.modle.AdminList;
import com.evtenix.peiwan.modle.HintBean;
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

public class LiveAdminListDialog extends BaseDialog {
	@BindView(R.id.recy)
	RecyclerView recy;
	@BindView(R.id.title)
	TextView title;
	/**
	 * The context is kept for the layout manager, resources, the loading tip and profile
	 * navigation.
	 */
	private Context mContext;
	private BaseQuickAdapter adapter;
	/**
	 * The adapter renders this exact instance, and row positions in the click handler index into
	 * it.
	 */
	private List<AdminList.ListBean> adminList=new ArrayList<>();


	public LiveAdminListDialog(@NonNull Context mContext) {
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
		title.setText("我的管理员");


		// The layout manager and adapter are recreated on every show, over the same adminList, so
		// the rows present when the dialog is shown again are those left by the previous load.
		recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		recy.setAdapter(adapter = new BaseQuickAdapter<AdminList.ListBean, BaseViewHolder>(R.layout.live_common_list_item, adminList) {

			@Override
			protected void convert(BaseViewHolder helper, AdminList.ListBean item) {
				helper.setText(R.id.name,item.getUser_nickname());
				// is_vip equal to 1 paints the name red; otherwise the layout's own colour is restored.
				TextView nameView = helper.getView(R.id.name);
				// A recycled row view may already be painted red. The first bind of each view
				// saves the layout's original colours under the R.id.name tag key, and every later
				// bind reuses that saved value instead of reading a colour that may already be
				// changed.
				if(nameView.getTag(R.id.name)==null){
					nameView.setTag(R.id.name, nameView.getTextColors());
				}
				if(item.getIs_vip()==1){
					nameView.setTextColor(mContext.getResources().getColor(R.color.red));
				}else{
					nameView.setTextColor((ColorStateList) nameView.getTag(R.id.name));
				}
				BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
				// Registers btn and icon so that taps on them reach onItemChildClick.
				helper.addOnClickListener(R.id.btn);
				helper.addOnClickListener(R.id.icon);
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The position matches adminList because the adapter was built on this list.
				AdminList.ListBean data = adminList.get(position);
				switch (view.getId()){
					case R.id.btn:
						delAdmin(data.getUser_id());
						break;
					case R.id.icon:
						Common.jumpUserPage(mContext,data.getUser_id());
						break;
				}


			}
		});
		// The current contents are drawn at once, before the server reply arrives.
		adapter.notifyDataSetChanged();
		getAdminList();
	}

	/**
	 * Sends setAdmin with false for user_id in the creator's room. When the server answers ok, it
	 * sends a setAdmin IM to the room group and posts SetRoomAdminEvent with is_admin 0; the list
	 * is reloaded either way. The loading tip is hidden on both success and error.
	 */
	private void delAdmin(String user_id) {
		QMUITipDialog tip= BGViewUtil.getLoadTip(mContext);
		tip.show();
		Api.setAdmin(false,LiveInformation.getInstance().getCreaterId(),user_id,new StringCallback(){

			@Override
			public void onSuccess(String s, Call call, Response response) {
				HintBean bean = HintBean.get(s);
				ToastUtils.showShort(bean.isOk()?"修改成功":"修改失败");
				if(bean.isOk()){
					IMHelp.sendIM(LiveRoomEvent.setAdmin(user_id,false), LiveInformation.getInstance()
							.getGroupId());
					SetRoomAdminEvent admin=new SetRoomAdminEvent();
					admin.setUser_id(user_id);
					admin.setIs_admin(0);
					EventBus.getDefault().post(admin);
				}
				tip.hide();
				getAdminList();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				tip.hide();
			}
		});
	}

	/**
	 * Loads the admins for the creator's room id. Only onSuccess touches the list, and it replaces
	 * the whole contents, so after an error the old rows stay.
	 */
	private void getAdminList() {
		Api.getAdminList(LiveInformation.getInstance().getCreaterId(),new GsonCall<AdminList>() {

			@Override
			public void onSuccess(AdminList bean, Call call, Response response) {
				// The list is cleared and then refilled instead of being replaced, because the
				// adapter holds this instance.
				adminList.clear();
				adminList.addAll(bean.getList());
				adapter.notifyDataSetChanged();
			}
		});
	}

	@OnClick(R.id.rl_close)
	public void onClick(View view){
		switch (view.getId()){
			case R.id.rl_close:
				// hide keeps the dialog object and its list, and the next show rebuilds the
				// adapter and reloads.
				hide();
				break;
		}
	}


	@Override
	public int setRes() {
		return R.layout.room_common_list_dialog;
	}
}
