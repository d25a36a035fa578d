/*
 * Full-screen image viewer. initData reads either one URL or a list of URLs, plus a start index,
 * from the launching Intent, and wraps each URL in its own ImageFragment inside a ViewPager. A
 * "current/total" counter in tv_mulu follows page changes through the listener set in
 * initListener. The status bar is made translucent, and the v_bar spacer is sized to the
 * status-bar height so the top controls are not drawn under it.
 */
package com.quanoto.szlr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.FragmentAdapter;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseActivity;
import com.quanoto.szlr.fragment.ImageFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageShowActivity extends ProjectBaseActivity {

    @BindView(R.id.vp_image)
    ViewPager vp_image;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_mulu)
    TextView tv_mulu;
    /**
     * One ImageFragment per URL, in list order; its size is the total shown in the counter.
     */
    private List<Fragment>fragments=new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    @Override
    protected int setContentView() {
        return R.layout.activity_image_show;
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            ViewGroup.LayoutParams vs=   v_bar.getLayoutParams();
            // Changes the existing LayoutParams object in place, on the same API levels where
            // intScreen made the status bar translucent.
            vs.height=ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String url=getIntent().getStringExtra("imageurl");
        ArrayList<String>urls = getIntent().getStringArrayListExtra("images");
        int position=getIntent().getIntExtra("position",0);
        // Without an images list, the single imageurl extra becomes a one-element list, so a lone
        // image goes through the same path as a list.
        if (urls==null){
            urls=new ArrayList<>();
            urls.add(url);
        }
        for (int i=0;i<urls.size();i++){
            String u=urls.get(i);
            Fragment f=new ImageFragment();
            Bundle bundle=new Bundle();
            bundle.putString("imageurl",u);
            f.setArguments(bundle);
            fragments.add(f);
        }
        fragmentAdapter=new FragmentAdapter(fragments,getSupportFragmentManager());
        vp_image.setAdapter(fragmentAdapter);
        // The counter is 1-based: position 2 of five images shows "3/5". A single image hides the
        // counter and skips setCurrentItem.
        tv_mulu.setText((position+1)+"/"+fragments.size());
        if (fragments.size()==1){
            tv_mulu.setVisibility(View.GONE);
        }else {
            vp_image.setCurrentItem(position);
        }

    }

    @Override
    protected void initListener() {
        vp_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager reports a 0-based index, so 1 is added to keep the same format as the
                // initial text.
                tv_mulu.setText((position+1)+"/"+fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void permissionSuccess(int requestCode, Object data) {

    }

    @Override
    protected void permissionFail(int requestCode, Object data) {

    }

    @Override
    protected void initTitle() {

    }
    @OnClick(R.id.ib_back)
    void back(){
        this.finish();
    }
}
