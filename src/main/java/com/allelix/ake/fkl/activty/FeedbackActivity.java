/*
 * Presents a feedback form. initView titles the top bar and adds a back button that closes the
 * screen. Clicks on the submit button arrive through onViewClick, which the generated binding
 * attaches. Submitting shows a success tip, clears the text field and closes the screen.
 */
package com.allelix.ake.fkl.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.et_content)
    EditText etContent;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.top_bar_left_image)
                .setOnClickListener(this::onBackClick);
    }

    /**
     * The listener comes from the generated binding, which attaches this method to btn_submit. The
     * id check means only that button runs the submit steps.
     */
    @OnClick
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_submit) {
            showSuccessTip(etContent,"提交成功");
            etContent.setText("");
            finish();
        }
    }
}
