/*
 * Drives the shared lifecycle of the app's fragments: view creation, signed-in user ids, EventBus
 * registration and a single loading dialog. Data loading is lazy: fetchData runs only when both
 * the view is initiated and the fragment is visible to the user, whichever of the two happens
 * last. Registration on EventBus is undone in onDestroyView, so it follows the view's life, not
 * the fragment's.
 */
package com.evtenix.peiwan.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtenix.peiwan.manage.SaveData;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView inflates getBaseView (by default the layout getRes),
 * binds the views, registers the fragment on EventBus when it listens for events, then calls
 * initView, initDate, initSet and initDisplayData. fetchData runs each time the fragment is shown to
 * the user once its view exists.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected String uId;
    protected String uToken;
    /**
     * Starts true but is overwritten in onCreateView from getUserVisibleHint, so its default only
     * matters before the view exists.
     */
    protected boolean isVisibleToUser = true;

    /**
     * Keeps setUserVisibleHint from calling fetchData before the views are bound; onDestroyView
     * sets it back to false.
     */
    private boolean isViewInitiated;
    /**
     * Records whether register ran, so onDestroyView unregisters only a fragment that was
     * registered.
     */
    private boolean isRegistered;
    private QMUITipDialog loadingDialog;

    protected abstract void initView(View view);

    protected abstract void initDate(View view);

    protected abstract void initDisplayData(View view);

    protected abstract void initSet(View view);

    /**
     * The default 0 is not a layout, so a subclass keeping the default getBaseView must override
     * this.
     */
    protected int getRes() {
        return 0;
    }

    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getRes(), container, false);
    }

    /**
     * Loads the data of the fragment; called each time it is shown.
     */
    public void fetchData() {
    }

    public String getTitle() {
        return "";
    }

    /**
     * Whether to register on EventBus; only fragments that have @Subscribe methods are registered.
     */
    protected boolean isRegEvent() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        View view = getBaseView(inflater, container);
        ButterKnife.bind(this, view);
        // EventBus rejects a subscriber with no @Subscribe methods, so the reflective check runs
        // before register and isRegEvent lets a subclass opt out.
        if (isRegEvent() && hasSubscribeMethod()) {
            EventBus.getDefault().register(this);
            isRegistered = true;
        }
        initView(view);
        initDate(view);
        initSet(view);
        initDisplayData(view);
        isViewInitiated = true;
        // Read after init, so a fragment created while hidden skips the fetch here and gets it
        // from setUserVisibleHint later.
        isVisibleToUser = getUserVisibleHint();
        if (isVisibleToUser) {
            fetchData();
        }
        return view;
    }

    /**
     * This can be called before onCreateView; the fetch then waits until the view is initiated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isViewInitiated) {
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops later visibility changes from fetching into a view that no longer exists.
        isViewInitiated = false;
        hideLoadingDialog();
        if (isRegistered) {
            EventBus.getDefault().unregister(this);
            isRegistered = false;
        }
    }

    private boolean hasSubscribeMethod() {
        // Walks from the concrete class up to but not including BaseFragment, since
        // getDeclaredMethods sees one class only; for MyList extends BaseListFragment it checks
        // MyList, then BaseListFragment.
        for (Class<?> cls = getClass(); cls != BaseFragment.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * Opens cls with the int extra "type".
     */
    public void goActivity(Context context, Class<?> cls, int type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void showToastMsg(Context context, String msg) {
        // A null context, as from getContext() once the fragment is detached, shows nothing.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog(String msg) {
        // Dismisses any earlier dialog first, so at most one loading dialog is held.
        hideLoadingDialog();
        loadingDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
