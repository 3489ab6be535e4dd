/*
 * Binds a list of Wallp entries to item_wallpaper cells and loads each thumbnail with Picasso.
 * Unlike the item adapter, it builds the intent inside the click listener, from the Wallp captured
 * at bind time. Every tap passes the adapter's label as titleCategory, so all cells of one adapter
 * open under the same category title. The list is held by reference, so entries a caller adds show
 * up after a notify, without a new adapter.
 */
package wallpaperlist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
import beltalix.top.anime.wallpaper.model.Wallp;

/**
 * Grid of wallpaper thumbnails; a tap opens the wallpaper on SetWallpaperActivity.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {

    // The category title handed to the wallpaper screen.
    public final String label;
    /**
     * Not copied: WallpapersFragment hands in the same list that its later pages are added to.
     */
    public ArrayList<Wallp> items;
    public final Context context;
    // True when the list is a category's own list.
    public final boolean inCategory;

    public WallpaperAdapter(String label, ArrayList<Wallp> items, Context context, boolean inCategory) {
        this.label = label;
        this.items = items;
        this.context = context;
        this.inCategory = inCategory;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Wallp wallp = items.get(position);
        Picasso.with(context).load(wallp.getThumb()).into(holder.image);
        // Rebound on each bind, so a recycled cell opens the wallpaper now at its position; the
        // intent is only built when the tap happens.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SetWallpaperActivity.class);
            intent.putExtra("id", wallp.getId());
            intent.putExtra("image", wallp.getImage());
            intent.putExtra("image_m", wallp.getImage_m());
            intent.putExtra("thumb", wallp.getThumb());
            intent.putExtra("titleCategory", label);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
