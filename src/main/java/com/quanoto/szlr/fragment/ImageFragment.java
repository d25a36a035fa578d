/*
 * Shows one image whose address arrives in the fragment's arguments under the key imageurl.
 * setData copies that address into a field, and lazyLoadData hands it to Glide, which decodes it
 * as a bitmap into the bound iv_image. The other lifecycle and listener hooks are left empty.
 */
package com.quanoto.szlr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.quanoto.szlr.R;
import com.quanoto.szlr.base.ProjectBaseFragment;

public class ImageFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.iv_image)
    ImageView iv_image;
    private String imageurl;


    @Override
    public int setLayout() {
        return R.layout.fragment_image;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

    }


    @Override
    public void lazyLoadData() {
        // Uses imageurl as stored by setData, so setData must have run first; if it has not, null
        // is passed to load.
        Glide.with(getCurrentContext()).asBitmap().load(imageurl).into(iv_image);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // The result of getArguments() is used directly, so the fragment must be created with an
        // arguments Bundle or this line throws a NullPointerException.
        imageurl = getArguments().getString("imageurl");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void itemClickListener(View mView, Class clz, int position, Object object) {
    }

    @Override
    protected void otherLogin() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    protected void mResume() {

    }

    //调用startActivityForResult后的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
