/*
 * RecyclerView adapter for a sorted region list, with a letter header on the first row of each
 * letter group and a check mark on the selected region. Rows are inflated from item_region and
 * bound by position. getPositionForLetter and getLetterForPosition link the rows to their letters,
 * so the header logic relies on the list being sorted to keep each letter group together. Clicks
 * go to an OnItemClickListener with the RegionBean and its position.
 */
package com.zaldevel.agmnexus.ui.region;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldevel.agmnexus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序列表适配器
 */
public class SortAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Raw list whose items are cast to RegionBean wherever they are read.
     */
    private List regions;
    private SortAdapter.OnItemClickListener itemClickListener;
    private Context context;
    private RegionBean selectedRegion;

    public SortAdapter(Context context, List regions) {
        inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so the item count starts at zero instead of failing.
        this.regions = regions == null ? new ArrayList() : regions;
        this.context = context;
    }

    private void notifyItemClicked(int position, View anchor) {
        // Only reached from click listeners, which are attached only when itemClickListener is
        // non-null.
        itemClickListener.onItemClick((RegionBean) regions.get(position), position);
    }

    public int getPositionForLetter(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            // Linear scan for the first row whose uppercased first letter matches; returns -1 when
            // none does.
            if (((RegionBean) regions.get(i)).letters.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    public int getLetterForPosition(int position) {
        // Returns the first char of the row's letters as an int code.
        return ((RegionBean) regions.get(position)).letters.charAt(0);
    }

    public void bindViewHolder(SortAdapter.SortViewHolder holder, int position) {
        int letter = getLetterForPosition(position);
        int loc = getPositionForLetter(letter);
        // Only the first row of a letter group shows the header; for letters A, A, B, rows 0 and 2
        // show it and row 1 hides it.
        if (position == loc) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(((RegionBean) regions.get(position)).letters);
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        // The check mark is matched by the text field, not by object identity.
        holder.checkView.setVisibility(selectedRegion != null && TextUtils.equals(selectedRegion.text, ((RegionBean) regions.get(position)).text) ? View.VISIBLE : View.GONE);
        if (itemClickListener != null) {
            // A listener set after a row is bound reaches that row only on its next bind.
            holder.itemView.setOnClickListener(view -> notifyItemClicked(position, view));
        }
        holder.nameView.setText(((RegionBean) regions.get(position)).text);
    }

    @Override
    public SortAdapter.SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_region, parent, false);
        SortAdapter.SortViewHolder holder = new SortAdapter.SortViewHolder(view);
        holder.letterView = view.findViewById(R.id.letterView);
        holder.nameView = view.findViewById(R.id.regionName);
        holder.checkView = view.findViewById(R.id.selectImg);
        return holder;
    }

    public void setItemClickListener(SortAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }


    /**
     * Does not notify the adapter, so rows show the new check mark only when they are next bound.
     */
    public void setSelectedRegion(RegionBean selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    public void setRegions(List regions) {
        this.regions = regions;
        // Every row is redrawn, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SortAdapter.SortViewHolder) holder, position);
    }

    public class SortViewHolder extends RecyclerView.ViewHolder {
        TextView letterView;
        TextView nameView;
        ImageView checkView;

        public SortViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }
}
