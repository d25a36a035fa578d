/*
 * Shows XingxiangXuanzeBean images loaded with Glide, each paired with a mark that tells whether
 * its position equals the adapter's chosePosition. Each holder sizes its image once at creation,
 * from the app's stored screen width. Every row therefore gets the same dimensions, whatever its
 * image. The selection index is set and read through the accessors, and clicks pass the last bound
 * position and the row tag to OnItemClickListener.
 */
package com.quanoto.szlr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.szlr.ProjectApp;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.XingxiangXuanzeBean;

import java.util.List;

public class XuanzeXingxiangAdapter extends RecyclerView.Adapter<XuanzeXingxiangAdapter.ViewHolder> {
    private List<XingxiangXuanzeBean> xingxiangliebiao;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;
    private Context context;
    /**
     * -1 equals no bound position, so every row starts with the weixuanze mark.
     */
    private int chosePosition = -1;

    public XuanzeXingxiangAdapter(Context context, List<XingxiangXuanzeBean> xingxiangliebiao, OnItemClickListener onItemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.xingxiangliebiao = xingxiangliebiao;
        this.itemClickListener = onItemClickListener;
        this.onClickListener = onClickListener;
    }

    public int getChosePosition() {
        return chosePosition;
    }

    /**
     * Changes only the stored index; marks already drawn stay as they are until their rows are
     * bound again.
     */
    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
    }

    @Override
    public XuanzeXingxiangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xuanze_xingxiang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XuanzeXingxiangAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.position = position;
        XingxiangXuanzeBean data = xingxiangliebiao.get(position);
        // Loading on every bind lets a reused holder take the new row's picture instead of keeping
        // the previous row's image.
        Glide.with(context).load(data.getImageurl()).into(holder.iv_xingxiang);
        // Exactly one row shows yixuanze when chosePosition is a valid index; for -1 or an
        // out-of-range value, all rows show weixuanze.
        if (chosePosition == position) {
            holder.iv_xuanze.setImageResource(R.mipmap.yixuanze);
        } else {
            holder.iv_xuanze.setImageResource(R.mipmap.weixuanze);
        }
    }

    @Override
    public int getItemCount() {
        return xingxiangliebiao.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_xingxiang)
        ImageView iv_xingxiang;
        @BindView(R.id.iv_xuanze)
        ImageView iv_xuanze;
        int position;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Subtracts four times the dp2px value for 12f from the stored width, then divides by
            // three. Example: with getsWidth() at 1080 and dp2px returning 36, width is (1080 -
            // 144) / 3 = 312.
            int width=(ProjectApp.getInstance().getsWidth()- ScreenUtil.dp2px(12f,context)*4)/3;
            iv_xingxiang.getLayoutParams().width=width;
            // Multiplying by 9 before dividing by 6 means integer division truncates only once; a
            // width of 312 gives 2808 / 6 = 468.
            iv_xingxiang.getLayoutParams().height=width*9/6;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(itemView, XuanzeXingxiangAdapter.class,
                                position, itemView.getTag());
                    }
                }
            });
        }
    }
}
