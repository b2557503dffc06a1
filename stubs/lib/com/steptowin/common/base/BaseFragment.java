// Stand-in for the maker's base library (com.steptowin): the MVP fragment every page is built on.
package com.steptowin.common.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.common.tool.context.DialogUtils;
import com.steptowin.core.event.EventWrapper;
import com.steptowin.core.http.retrofit.NetWorkManager;
import com.steptowin.core.tools.ToastTool;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The presenter is made on first need (createPresenter, attached, given getArguments()), so a page can be
 * refreshed before its view exists. View: inflate getLayoutResId() and ButterKnife -> getParamsFromBundle()
 * -> init(view) -> event registration if eventEnable() -> onRefresh().
 */
public abstract class BaseFragment<M, V extends BaseView<M>, P extends BasePresenter<V>> extends Fragment implements BaseView<M> {
    /** Back-stack entry name when shown by BaseActivity.addFragment. */
    String mBackStackName;
    private P mPresenter;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResId(), container, false);
        if (mBackStackName != null) {
            // Covers the screen below it.
            if (root.getBackground() == null) {
                root.setBackgroundColor(Color.WHITE);
            }
            root.setClickable(true);
        }
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter();
        getParamsFromBundle();
        init(view);
        if (eventEnable()) {
            EventWrapper.register(this);
        }
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        EventWrapper.unregister(this);
        NetWorkManager.cancel(this);
        if (mPresenter != null) {
            // A page removed and added again gets a new presenter.
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private P presenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
                mPresenter.handleArguments(getArguments() != null ? getArguments() : new Bundle());
            }
        }
        return mPresenter;
    }

    protected abstract int getLayoutResId();

    protected void getParamsFromBundle() {
    }

    protected void init(View view) {
    }

    public void onRefresh() {
    }

    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter();
    }

    public BaseActivity getHoldingActivity() {
        return (BaseActivity) getActivity();
    }

    public void addFragment(Fragment fragment) {
        getHoldingActivity().addFragment(fragment);
    }

    protected FragmentManagerDelegate getChildFragmentManagerDelegate(Fragment fragment) {
        return new FragmentManagerDelegate(fragment.getChildFragmentManager());
    }

    /** True when the back press was used up here. */
    public boolean onBackHandled() {
        return false;
    }

    /** Closes this page: pops it when it was added over the screen, else acts as back. */
    public void OnLeftMenuClick() {
        FragmentManager manager = getFragmentManager();
        if (mBackStackName != null && manager != null) {
            manager.popBackStack(mBackStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void onNewIntent(Intent intent) {
    }

    public boolean eventEnable() {
        return false;
    }

    @Override
    public void event(int code) {
    }

    public void event(int code, String message) {
    }

    public void event(int code, List data) {
    }

    public void showDialog(DialogModel model) {
        showDialogs(model);
    }

    public AlertDialog showDialogs(DialogModel model) {
        return getActivity() == null ? null : DialogUtils.showDialog(getActivity(), model);
    }

    protected int getParamsInt(String key) {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getInt(key) : 0;
    }

    protected String getParamsString(String key) {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString(key) : null;
    }

    @Override
    public void showLoading(boolean show) {
        if (getHoldingActivity() != null) {
            getHoldingActivity().showLoading(show);
        }
    }

    @Override
    public void showLoaded() {
        if (getHoldingActivity() != null) {
            getHoldingActivity().showLoaded();
        }
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showToast(String msg) {
        ToastTool.showShortToast(getContext(), msg);
    }

    @Override
    public void toLogin() {
        if (getHoldingActivity() != null) {
            getHoldingActivity().toLogin();
        }
    }

    @Override
    public void toSetNetWork() {
        if (getHoldingActivity() != null) {
            getHoldingActivity().toSetNetWork();
        }
    }

    @Override
    public void formValidate(WxListStringMap errors) {
        if (getHoldingActivity() != null) {
            getHoldingActivity().formValidate(errors);
        }
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void setData(M data) {
    }
}
