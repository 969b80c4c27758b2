/*
 * Gives fragments a shared view setup: onCreateView inflates getLayoutId, binds ButterKnife views
 * and calls initView. initData runs only once per fragment instance, on its first view creation.
 * It also offers a one-second error tip and routes request code 1025 to onPermissionReturned. On
 * destroy it unregisters from EventBus and cancels held dialogs.
 */
package com.allelix.ake.fkl.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: Fragment基类
 */
public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity activity;
    protected Context context;

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // Inflated without a parent because this onCreateView receives none; activity and context
        // are refreshed on each view creation.
        View rootView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    /**
     * Lives on the fragment instance, not the view, so when the view is rebuilt initData is not
     * called again.
     */
    private boolean firstLoad = true;
    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        if (firstLoad){
            initData();
            firstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initView(){

    }

    protected void initData(){}

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;


    protected void showErrorTip(View view,String text){
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();
        // Closes whatever tipDialog holds 1000 ms later, on the given view's queue.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    private void dismissTipDialog(){
        if(tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }

    }

    /**
     * 权限申请页面跳转后返回的回调，由需要处理的页面来实现
     */
    protected void onPermissionReturned(){
        System.out.println("BaseFragment-turnSystemPermissionBack");
    };

    /**
     * 适用于fragment的权限申请返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1025){
            onPermissionReturned();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only when a subclass registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null){
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null){
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
