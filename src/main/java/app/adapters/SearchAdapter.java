/*
 * Adapter that turns a list of Category objects into one text row each, showing the category
 * title. A tap on a row starts ListWallpActivity and passes the title and url of the category that
 * was bound there. The list is read on every bind and count, so a caller who swaps or edits items
 * must notify the adapter before the rows change.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.ListWallpActivity;
import beltalix.top.anime.wallpaper.model.Category;

/**
 * Categories matching the search text; a click opens the category's wallpapers.
 */
public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {

    public final Context context;
    /**
     * Every element must be a Category, because onBindViewHolder casts it and any other type
     * throws ClassCastException when its row is bound.
     */
    public ArrayList items;

    public SearchAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params but attachToRoot is false, since RecyclerView
        // attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Category category = (Category) items.get(position);
        holder.title.setText(category.getTitle());
        // The listener is set again on each bind because holders are reused, and it captures
        // category rather than position, so a tap opens the category shown at bind time.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ListWallpActivity.class);
            intent.putExtra("title", category.getTitle());
            intent.putExtra("url", category.getUrl());
            context.startActivity(intent);
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        public final TextView title;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.search_title);
        }
    }
}
