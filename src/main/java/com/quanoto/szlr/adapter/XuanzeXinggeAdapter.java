/*
 * Lists XinggeXuanzeBean descriptions as text rows whose selected look comes from each bean's own
 * isIschose flag. The adapter holds no selection index, so several rows can appear chosen at once.
 * A caller changes the selection by editing the beans and having those rows bound again. Clicks
 * report the holder's bound position and the row tag through OnItemClickListener.
 */
package com.quanoto.szlr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.XinggeXuanzeBean;

import java.util.List;

public class XuanzeXinggeAdapter extends RecyclerView.Adapter<XuanzeXinggeAdapter.ViewHolder> {
    private Context context;
    private List<XinggeXuanzeBean> xinggeliebiao;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;

    public XuanzeXinggeAdapter(Context context,List<XinggeXuanzeBean> xinggeliebiao, OnItemClickListener onItemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.xinggeliebiao=xinggeliebiao;
        this.itemClickListener = onItemClickListener;
        this.onClickListener = onClickListener;
    }

    @Override
    public XuanzeXinggeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xuanze_xingge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XuanzeXinggeAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.position = position;
        XinggeXuanzeBean data = xinggeliebiao.get(position);
        // Reads the flag on every bind, so a bean edited after its row was drawn shows its new
        // state only once that row is rebound. Example: beans flagged false, true, false draw rows
        // 0 and 2 with chosebuttonbg and white text, and row 1 with round_white and text_black.
        if(!data.isIschose()){
            holder.tv_miaoshu.setBackgroundResource(R.drawable.chosebuttonbg);
            holder.tv_miaoshu.setTextColor(ColorUtil.getResourceColor(context, R.color.white));
        }else{
            holder.tv_miaoshu.setBackgroundResource(R.drawable.round_white);
            holder.tv_miaoshu.setTextColor(ColorUtil.getResourceColor(context, R.color.text_black));
        }
        holder.tv_miaoshu.setText(data.getMiaoshu());
        // The tag on the text view repeats the row index, so either view is enough to recover the
        // position.
        holder.tv_miaoshu.setTag(position);
    }

    @Override
    public int getItemCount() {
        return xinggeliebiao.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_miaoshu)
        TextView tv_miaoshu;
        int position;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(itemView, XuanzeXinggeAdapter.class,
                                position, itemView.getTag());
                    }
                }
            });
        }
    }
}
