/*
 * Level screen with two web-view tabs that load the same configured level URL and differ only in
 * the third argument passed to WebViewFragment.newInstance.
 */
package com.evtenix.peiwan.ui.live;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.ui.fragment.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

//等级 h5页面
public class LevelH5TabActivity extends H5TabActivity {
    @Override
    public int getPagePos() {
        return 0;
    }

    @Override
    public List<Fragment> getFragmentList() {

        List<Fragment> fragmentList=new ArrayList<>();
        // Tab one passes "&type=1" and tab two "&type=2"; the fragments align by index with the
        // titles in getFragmentTitleList.
        fragmentList.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getLevel_url(),true,"&type=1"));
        fragmentList.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getLevel_url(),true,"&type=2"));
        return fragmentList;
    }

    @Override
    public List<String> getFragmentTitleList() {
        List<String> list=new ArrayList<>();
        list.add("财富等级");
        list.add("明星等级");
        return list;
    }

    /**
     * Opens on the first tab, as getPagePos always returns 0.
     */
    public  static void start(Context context){
        Intent intent=new Intent(context, LevelH5TabActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

}
