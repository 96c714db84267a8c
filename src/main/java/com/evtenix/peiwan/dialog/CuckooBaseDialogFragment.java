/*
 * Base for dialog fragments: onCreateView inflates the subclass layout, binds views and runs init,
 * initView and initData in that order. Data loads lazily. fetchData runs the first time the
 * fragment is both marked visible through setUserVisibleHint and past onActivityCreated, and after
 * that only on a forced request. show resets DialogFragment's own shown and dismissed flags and
 * adds the fragment with a commit that tolerates state loss.
 */
package com.evtenix.peiwan.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import java.lang.reflect.Field;

public abstract class CuckooBaseDialogFragment extends DialogFragment implements CuckooBaseFragmentInterface {

    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    protected boolean isViewInitiated;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        // Binding happens before the hooks so subclass initView and initData can use bound fields.
        ButterKnife.bind(this, view);

        init();

        initView(view);

        initData();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // All three must hold. For example, onActivityCreated alone returns false while
        // isVisibleToUser is still false, and a later setUserVisibleHint(true) then fetches. After
        // that only forceUpdate true fetches again.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    public void fetchData() {
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Reflection writes false to DialogFragment's private mDismissed and mShownByMe fields. If
        // that fails, the trace is printed and the fragment is still added below.
        try {
            Class<?> clazz = DialogFragment.class;
            Field dismissed = clazz.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shown = clazz.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike a plain commit, this does not throw when the manager has already saved its state.
        ft.commitAllowingStateLoss();
    }


    /**
     * 因为每个Fragment的布局不一样，这里定义一个抽象方法，供子类传递自己布局文件的id
     *
     * @return layout id
     */
    protected abstract int getLayoutId();

}
