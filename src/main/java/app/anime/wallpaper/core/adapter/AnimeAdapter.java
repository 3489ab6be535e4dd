/*
 * Adapter that shows each Anime as a row with its name and a picture loaded by Glide. A tap starts
 * ImagesActivity with the anime's name and its id as extras. The items are typed as Object, so
 * callers pass a List<Object>, and each element is cast back to Anime when its row binds.
 */
package app.anime.wallpaper.core.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.Anime;
import beltalix.top.anime.wallpaper.ui.ImagesActivity;

/** Anime rows (search results, home and trending lists); a row opens the anime's images grid. */
public final class AnimeAdapter extends RecyclerView.Adapter<AnimeAdapter.Holder> {
    /**
     * Every element must be an Anime, or the cast in onBindViewHolder throws.
     */
    public final List<Object> items;
    public final String mode;

    public AnimeAdapter(List<Object> items, String mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent, so the adapter needs no context of its own.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anime, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Anime anime = (Anime) items.get(position);
        holder.name.setText(anime.getName());
        // Glide.with(view) ties the request to that view's lifecycle, and into(holder.image)
        // cancels any earlier load still pending on a recycled view, so a reused row does not show
        // the previous anime's picture.
        Glide.with(holder.image).load(anime.getImage()).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            // ImagesActivity reads "id" as a string and fetches the images by the anime's name.
            Intent intent = new Intent(v.getContext(), ImagesActivity.class);
            intent.putExtra("anime", anime.getName());
            // The number is turned into text before it is sent; an id of 7 travels as the string
            // "7".
            intent.putExtra("id", String.valueOf(anime.getId()));
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView image;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.anime_name);
            image = view.findViewById(R.id.anime_image);
        }
    }
}
