/*
 * Fills the grid from a fixed list of types: each cell gets a bitmap decoded from the assets file
 * the type names, and the type's name as text. Every bind also sets a click listener that starts
 * MiyuActivity with the type's id, name and icon file as the extras typeid, typeName and typeicon.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.models.Type;
import com.ralberen.byzm.MiyuActivity;
import com.ralberen.byzm.oppo.R;

import java.io.InputStream;
import java.util.List;

/**
 * Fills the main grid with the riddle types; tapping a cell opens that type's riddles.
 */
public class TypeAdapter extends BaseAdapter {
    private Context context;
    private List<Type> types;

    public TypeAdapter(Context context, List<Type> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.type_item, parent, false);
        }
        // Final so the click listener below can capture this position's type.
        final Type type = types.get(position);
        ImageView icon = convertView.findViewById(R.id.typeIcon);
        try {
            // The icon name is a path inside assets; any failure to open or decode it is printed,
            // and the cell is still named and made clickable.
            InputStream is = context.getAssets().open(type.getIcon());
            icon.setImageBitmap(BitmapFactory.decodeStream(is));
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) convertView.findViewById(R.id.typeName)).setText(type.getName());
        // Set on every bind, so a recycled cell drops the listener of the type it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MiyuActivity.class);
                intent.putExtra("typeid", type.getId());
                intent.putExtra("typeName", type.getName());
                intent.putExtra("typeicon", type.getIcon());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
