/*
 * Recharge and spending history screen: two web-view tabs whose URLs come from the app's H5
 * config, opened on the tab index passed to start.
 */
package com.evtenix.peiwan.ui.live;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.ui.fragment.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

//充值 H5页面
public class ChargeHistoryH5TabActivity extends H5TabActivity{

  private int pagePos=0;
  @Override
  public int getPagePos() {
    return pagePos;
  }

  @Override
  protected void initData() {
    // A missing extra defaults to 0, the first tab; getPagePos returns 0 until this line runs.
    pagePos=getIntent().getIntExtra("pagePos",0);
  }

  @Override
  public List<Fragment> getFragmentList() {
    List<Fragment> fragmentList=new ArrayList<>();
    // Fragment order must match the title order in getFragmentTitleList: index 0 pairs with the
    // first title and index 1 with the second.
    fragmentList.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getMy_charge(),true,""));
    fragmentList.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getMy_consumption(),true,""));
    return fragmentList;
  }

  @Override
  public List<String> getFragmentTitleList() {
    List<String> list=new ArrayList<>();
    list.add("充值");
    list.add("消费");
    return list;
  }

  /**
   * Example: start(ctx, 1) puts pagePos=1 in the intent, so the pager opens on the second,
   * spending tab once initData has read it.
   */
  public  static void start(Context context,int pagePos){
    Intent intent=new Intent(context,ChargeHistoryH5TabActivity.class);
    intent.putExtra("pagePos",pagePos);
    context.startActivity(intent);
  }


  @Override
  protected Context getNowContext() {
    return this;
  }

}
