/*
 * Shows riddles from a list the caller hands in and keeps sharing: each row is inflated from
 * miyu_item only when no recycled row is offered, then filled with the face and the answer behind
 * a fixed label. addItem appends to that same list without notifying observers, so the caller has
 * to call notifyDataSetChanged for new rows to appear.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.models.Miyu;
import com.ralberen.byzm.oppo.R;

import java.util.List;

/**
 * Lists riddles, each row with its face and its answer.
 */
public class MiyuAdapter extends BaseAdapter {
    private Context context;
    private List<Miyu> list;

    public MiyuAdapter(Context context, List<Miyu> list) {
        this.context = context;
        this.list = list;
    }

    public void addItem(Miyu miyu) {
        list.add(miyu);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list view attaches the row itself; parent is still
            // passed so the layout's own sizes apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.miyu_item, parent, false);
        }
        Miyu miyu = list.get(position);
        ((TextView) convertView.findViewById(R.id.mimian)).setText(miyu.getMimian());
        ((TextView) convertView.findViewById(R.id.midi)).setText("谜底：" + miyu.getMidi());
        return convertView;
    }
}
