/*
 * Lists the entries of one string split on "#_#", numbering each line as "1.", "2." and so on.
 * Each row is a numbered TextView and a content TextView from update_adapter_item_layout.
 */
package com.elvora.yiguanjia.myAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvora.yiguanjia.R;

public class update_adapter extends RecyclerView.Adapter<update_adapter.viewholder> {
    Context con;
    String[] sr;

    public update_adapter(Context con, String cons) {
        this.con = con;
        // String.split drops trailing empty pieces. "a#_#b#_#" gives two items, "" gives one empty
        // item, and a null cons throws here.
        sr = cons.split("#_#");
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewholder(LayoutInflater.from(con).inflate(R.layout.update_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(viewholder holder, int position) {
        holder.nr.setText(sr[position]);
        // The number is 1-based: position 0 shows "1.".
        holder.xh.setText((position + 1) + ".");
    }

    @Override
    public int getItemCount() {
        return sr.length;
    }

    /**
     * Looks up both text views once per inflated row, so binding only sets their text.
     */
    class viewholder extends RecyclerView.ViewHolder {
        TextView xh;
        TextView nr;

        viewholder(View v) {
            super(v);
            xh = v.findViewById(R.id.xh);
            nr = v.findViewById(R.id.nr);
        }
    }
}
