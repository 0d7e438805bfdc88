/*
 * Reads and edits the bean's lists in place, so the owning page and the adapter share one photo
 * list and one address list; getItemCount decides whether an add cell exists, and onBindViewHolder
 * treats the position just past the photos as that cell.
 */
package com.elvora.yiguanjia.myAdapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvora.yiguanjia.R;
import com.elvora.yiguanjia.myBean.GridImageAdapterBean;
import com.elvora.yiguanjia.util.GlideEngine;
import com.elvora.yiguanjia.util.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 照片网格：bean 的 selectList 里的照片，未满 max 张时末尾多一个加号格子。
 * 加号打开 PictureSelector 选剩余张数，结果以 bean 的 req 回到页面的 onActivityResult，由页面加入列表并上传。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.viewholder> {
    Activity act;
    GridImageAdapterBean bean;

    public GridImageAdapter(Activity act, GridImageAdapterBean bean) {
        this.act = act;
        this.bean = bean;
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewholder(LayoutInflater.from(act).inflate(R.layout.item_grid_image_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(viewholder holder, int position) {
        List<LocalMedia> list = bean.getSelectList();
        // Only reachable when size is below max, since getItemCount adds this extra position only
        // then.
        if (position == list.size()) {
            // 加号格子
            Glide.with(act).clear(holder.img1);
            holder.add.setVisibility(View.VISIBLE);
            holder.del.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> PictureSelector.create(act)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(bean.getMax() - list.size())
                    .isCompress(true)
                    .forResult(bean.getReq()));
            return;
        }
        LocalMedia media = list.get(position);
        // Shows the compressed file when the picker made one, otherwise the original path.
        GlideUtils.loader(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath(), holder.img1);
        holder.add.setVisibility(View.GONE);
        holder.del.setVisibility(View.VISIBLE);
        // Removes an add-cell listener a recycled holder may still carry.
        holder.itemView.setOnClickListener(null);
        holder.del.setOnClickListener(v -> {
            // Position is read at click time, not captured at bind time, since earlier deletions
            // shift items; -1 during a pending layout is rejected below.
            int index = holder.getAdapterPosition();
            if (index < 0 || index >= list.size()) {
                return;
            }
            list.remove(index);
            // 上传地址与照片按同样的顺序存放；还没上传完的照片没有地址
            if (index < bean.getUpImgList().size()) {
                bean.getUpImgList().remove(index);
            }
            // A full refresh, because later positions shift and the add cell may reappear when the
            // count drops below max.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        int size = bean.getSelectList().size();
        // Example: max 9 with 9 photos gives 9 cells, with 4 photos gives 5.
        return size < bean.getMax() ? size + 1 : size;
    }

    class viewholder extends RecyclerView.ViewHolder {
        ImageView img1;
        TextView add;
        TextView del;

        viewholder(View v) {
            super(v);
            img1 = v.findViewById(R.id.img1);
            add = v.findViewById(R.id.add);
            del = v.findViewById(R.id.del);
        }
    }
}
