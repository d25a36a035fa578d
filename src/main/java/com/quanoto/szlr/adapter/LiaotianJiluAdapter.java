/*
 * Binds chat records into rows of one layout. Each row shows either a notice or a "name: content"
 * line and hides the other view. Taps are passed to an OnItemClickListener with the row's
 * position.
 */
package com.quanoto.szlr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.quanoto.szlr.R;
import com.quanoto.szlr.bean.LiaotianJiluBean;

import java.util.List;

/**
 * Chat rows: type 1 shows its content as a centred notice (tv_tishi), type 0 shows
 * "name: content" (tv_neirong).
 */
public class LiaotianJiluAdapter extends RecyclerView.Adapter<LiaotianJiluAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so changes to the list need a notify call to show.
     */
    private List<LiaotianJiluBean> jilus;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener onClickListener;

    public LiaotianJiluAdapter(Context context, List<LiaotianJiluBean> jilus, OnItemClickListener onItemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.jilus = jilus;
        this.itemClickListener = onItemClickListener;
        this.onClickListener = onClickListener;
    }

    @Override
    public LiaotianJiluAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_liaotianjilu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiaotianJiluAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Reset on each bind so a recycled holder reports its current row.
        holder.position = position;
        LiaotianJiluBean data = jilus.get(position);
        // Both views are set every time, because a recycled holder keeps the last row's state.
        boolean tishi = data.getType() == 1;
        holder.tv_tishi.setVisibility(tishi ? View.VISIBLE : View.GONE);
        holder.tv_neirong.setVisibility(tishi ? View.GONE : View.VISIBLE);
        // The hidden view is also emptied, so no stale text remains in it.
        holder.tv_tishi.setText(tishi ? data.getContent() : "");
        holder.tv_neirong.setText(tishi ? "" : data.getName() + ": " + data.getContent());
    }

    @Override
    public int getItemCount() {
        return jilus.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tishi;
        TextView tv_neirong;
        int position;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_tishi = itemView.findViewById(R.id.tv_tishi);
            tv_neirong = itemView.findViewById(R.id.tv_neirong);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps on a row do nothing.
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(itemView, LiaotianJiluAdapter.class,
                                position, itemView.getTag());
                    }
                }
            });
        }
    }
}
