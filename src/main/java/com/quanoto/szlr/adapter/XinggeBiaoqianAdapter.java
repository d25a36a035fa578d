/*
 * Shows a list of strings as text rows in a RecyclerView, inflating one item_xinggebiaoqian row
 * per holder. The adapter keeps the caller's list reference, so size and contents are read live on
 * every count and bind. Each holder records the position it was last bound to, both in a field and
 * as the row's tag. Row clicks hand both values to the OnItemClickListener along with this
 * adapter's class.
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
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.szlr.R;

import java.util.List;

public class XinggeBiaoqianAdapter extends RecyclerView.Adapter<XinggeBiaoqianAdapter.ViewHolder> {
    private List<String> xinggebiaoqianliebiao;
    private Context context;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;

    public XinggeBiaoqianAdapter(Context context, List<String> xinggebiaoqianliebiao, OnItemClickListener onItemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.xinggebiaoqianliebiao = xinggebiaoqianliebiao;
        this.itemClickListener = onItemClickListener;
        this.onClickListener = onClickListener;
    }

    @Override
    public XinggeBiaoqianAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xinggebiaoqian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XinggeBiaoqianAdapter.ViewHolder holder, int position) {
        // The tag and the position field hold the same index, and both are rewritten on every bind
        // because a holder is reused for other rows.
        holder.itemView.setTag(position);
        holder.position=position;
        String xingge=xinggebiaoqianliebiao.get(position);
        holder.tv_xingge.setText(StringUtil.getUIStr(xingge));
    }

    @Override
    public int getItemCount() {
        return xinggebiaoqianliebiao.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_xingge)
        TextView tv_xingge;
        int position;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position here is the holder's field, so a click reports the index from the
                    // latest bind, not one fixed when the holder was created. With a null listener
                    // the click is ignored.
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(itemView, XinggeBiaoqianAdapter.class,
                                position, itemView.getTag());
                    }
                }
            });
        }
    }
}
