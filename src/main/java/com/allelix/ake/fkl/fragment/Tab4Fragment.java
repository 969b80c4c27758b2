/*
 * Sets the top-bar title and adds a right-side text button that opens a media picker. The result
 * returns through pickerLauncher, whose callback reads result.getData().
 */
package com.allelix.ake.fkl.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.param.PickerParameter;
import com.quexin.pickmedialib.model.PickerResult;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.ad.AdFragment;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private ActivityResultLauncher<PickerParameter> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        topbar.addRightTextButton("选择", R.id.btn_select).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The picker is limited to images, with at most one selection.
                PickerParameter parameter = new PickerParameter();
                parameter.image();
                parameter.max(1);
                pickerLauncher.launch(parameter);
            }
        });
        // AndroidX throws IllegalStateException if registration happens after the fragment has
        // moved past its created state. The click handler reads pickerLauncher only on a tap,
        // after this assignment has run.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<PickerResult>() {
            @Override
            public void onActivityResult(PickerResult result) {
                result.getData();
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }
}
