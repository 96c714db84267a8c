/*
 * An abstract, full-screen dialog fragment that shows a tab bar over a pager, with the pages
 * supplied by subclasses through getFragmentList. onCreateView inflates the layout, binds the
 * fields and then runs initData. initData builds the pager adapter on the child fragment manager,
 * links the tabs to the pager and restyles them with setTab. setTab keeps the tab titles but
 * rebuilds each tab with a custom view whose colour and background change on selection. Tapping
 * the close row dismisses the dialog.
 */
package com.evtenix.peiwan.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.FragAdapter;

import java.util.ArrayList;

public abstract class LiveBaseTabDialogFragment extends DialogFragment {

	public abstract ArrayList<Fragment> getFragmentList();
	@BindView(R.id.tab)
	TabLayout tab;
	@BindView(R.id.rank_vp)
	QMUIViewPager vp;
	private FragAdapter mFragAdapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout is inflated with no parent, so its root layout params are not resolved
		// against a container.
		View view = inflater.inflate(R.layout.room_tab_dialog,null);
		// Binding must come before initData, which reads tab and vp.
		ButterKnife.bind(this,view);
		initData();
		return view;
	}


	public static void setTab(TabLayout tab) {
		// The titles are copied first because removeAllTabs below discards the tabs. The tabs are
		// then rebuilt from this list in the same order.
		ArrayList<String> list = new ArrayList<>();
		for (int i = 0; i < tab.getTabCount(); i++) {
			list.add(tab.getTabAt(i).getText()
					.toString());
		}
		tab.removeAllTabs();
		tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tabs) {
				// Any exception, for example from a tab with no custom view, is caught and the tab
				// keeps its look.
				try {
					TextView view = tabs.getCustomView().findViewById(R.id.title);
					// A selected title is opaque white on rank_tab_sel. An unselected one is white
					// with alpha 0x60 (about 38%) on rank_tab_un.
					view.setTextColor(Color.parseColor("#FFFFFF"));
					view.setBackgroundResource(R.drawable.rank_tab_sel);
				} catch (Exception e) {

				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tabs) {
				try {
					TextView view = tabs.getCustomView().findViewById(R.id.title);
					view.setTextColor(Color.parseColor("#60FFFFFF"));
					view.setBackgroundResource(R.drawable.rank_tab_un);
				} catch (Exception e) {

				}
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// A zero-height indicator hides the underline, since the custom backgrounds mark the
		// selected tab.
		tab.setSelectedTabIndicatorHeight(0);
		for (int i = 0; i < list.size(); i++) {
			TabLayout.Tab newTab = tab.newTab();

			// Each tab gets its own inflated rank_tab view whose title view is the one the
			// listener above looks up.
			View tabView = LayoutInflater.from(tab.getContext()).inflate(R.layout.rank_tab, null);
			TextView title = (TextView) tabView.findViewById(R.id.title);
			title.setText(list.get(i));
			title.setBackgroundResource(R.drawable.rank_tab_un);
			newTab.setCustomView(tabView);
			tab.addTab(newTab);
		}
	}

	@OnClick(R.id.rl_close)
	public void onClick(View view){
		switch (view.getId()){
			case R.id.rl_close:
				dismiss();
				break;
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);

		dialog.setContentView(R.layout.webview_dialog_fragment);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.BottomToTopAnim); //添加动画
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		// The window is stretched to the full width and height, and it closes when tapped outside.
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		return dialog;
	}

	public void initData() {

		// One page on each side of the current page is kept alive.
		vp.setOffscreenPageLimit(1);
		mFragAdapter = new FragAdapter(getChildFragmentManager(), getFragmentList());
		vp.setAdapter(mFragAdapter);
		// Linking to the pager fills the tab bar from the adapter's page titles, and setTab then
		// reads those titles.
		tab.setupWithViewPager(vp);
		setTab(tab);
		// The pager opens on the first page with a smooth scroll.
		vp.setCurrentItem(0,true);

	}

	public interface OnDialogFragmentListener{
		void onClose();
	}

}
