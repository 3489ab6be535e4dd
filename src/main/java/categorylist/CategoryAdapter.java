/*
 * Binds Category items to grid cells. onCreateViewHolder inflates item_category and caches its
 * image and title views in a Holder. onBindViewHolder fills them from the item at that position
 * and installs a click listener. The listener starts ListWallpActivity with that category's title
 * and URL. Picasso loads each thumbnail asynchronously into the cached ImageView.
 */
package categorylist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.ListWallpActivity;
import beltalix.top.anime.wallpaper.model.Category;

/**
 * Grid of categories; a tap opens the category's wallpapers on ListWallpActivity.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    /**
     * Used both for Picasso and to start the activity on a tap.
     */
    public final Context context;
    /**
     * Must be non-null, since getItemCount reads its size.
     */
    public ArrayList<Category> items;

    public CategoryAdapter(Context context, ArrayList<Category> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Category category = items.get(position);
        holder.title.setText(category.getTitle());
        Picasso.with(context).load(category.getThumb()).into(holder.image);
        // Each bind replaces the listener, so a recycled cell always opens the category it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ListWallpActivity.class);
            intent.putExtra("title", category.getTitle());
            // The category's title and URL go under the keys "title" and "url".
            intent.putExtra("url", category.getUrl());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }
}
