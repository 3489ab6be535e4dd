/*
 * Binds a mixed list to item_category cells, where each entry is either a Category or a Wallp.
 * onBindViewHolder checks each entry's type. A Category shows its title and thumbnail and gets an
 * intent carrying title and url. Any other entry is taken as a Wallp: it shows a fixed string
 * title and gets an intent with id, image, image_m, thumb, and that same string as titleCategory.
 * The intent is built at bind time and the click listener only starts it.
 */
package ui;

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
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
import beltalix.top.anime.wallpaper.model.Category;
import beltalix.top.anime.wallpaper.model.Wallp;

/**
 * Grid of the items tab: a category opens its wallpapers on ListWallpActivity, a wallpaper opens
 * on SetWallpaperActivity.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    public final Context context;
    /**
     * Public and not final, so the list can be swapped from outside; getItemCount reads its size
     * on every call.
     */
    public ArrayList items;

    public ItemAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Entries are raw Objects; the instanceof test below decides both the cell content and the
        // target screen.
        Object item = items.get(position);
        Intent intent;
        if (item instanceof Category) {
            Category category = (Category) item;
            holder.title.setText(category.getTitle());
            Picasso.with(context).load(category.getThumb()).into(holder.image);
            intent = new Intent(context, ListWallpActivity.class);
            intent.putExtra("title", category.getTitle());
            intent.putExtra("url", category.getUrl());
        } else {
            Wallp wallp = (Wallp) item;
            holder.title.setText(context.getString(R.string.instagram));
            Picasso.with(context).load(wallp.getThumb()).into(holder.image);
            intent = new Intent(context, SetWallpaperActivity.class);
            intent.putExtra("id", wallp.getId());
            intent.putExtra("image", wallp.getImage());
            intent.putExtra("image_m", wallp.getImage_m());
            intent.putExtra("thumb", wallp.getThumb());
            intent.putExtra("titleCategory", context.getString(R.string.instagram));
        }
        // A new listener is set on every bind, so a recycled cell opens the entry now at its
        // position, not the one it showed before.
        holder.itemView.setOnClickListener(v -> context.startActivity(intent));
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
