/*
 * Screen where the user types a name and then moves on to XuanzeXingbieActivity, carrying that
 * name and the sfbianji flag. Its base-class hooks set up the screen: initView hides the back
 * button, and initData shows it again only when the launching intent sets sfbianji to true. next
 * checks the input before it leaves, and back just closes the screen.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;

public class NameEditActivity extends ProjectBaseActivity {
    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * Read from the intent in initData and passed on unchanged to the next screen; it is false
     * when the extra is absent.
     */
    private boolean sfbianji=false;

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_name_edit;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // With a translucent status bar the layout draws under it, so this spacer is sized to
            // the status bar height to push the content below it.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        ib_back.setVisibility(View.GONE);
        tv_middle.setText("定制你的数字恋人");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
      sfbianji=  getIntent().getBooleanExtra("sfbianji",false);
      if (sfbianji){
          ib_back.setVisibility(View.VISIBLE);
      }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @OnClick(R.id.rl_next)
     void  next(){
        // Trimmed first, so input made only of spaces counts as empty and shows a toast instead of
        // moving on.
        String name=et_name.getText().toString().trim();
        if (StringUtil.isEmpty(name)){
            ToastUtil.showToast(getCurrentContext(),"请输入名称");
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putString("name",name);
        bundle.putBoolean("sfbianji",sfbianji);
        // This screen finishes as it starts the next one, so pressing back there does not return
        // here.
        goToAndFinish(XuanzeXingbieActivity.class,bundle);
    }

    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }
}
