/*
 * Adapter for a grid of Image cells, each showing the image's small version through Glide. A tap
 * starts ImageActivity with the image's id. The elements arrive as a List<Object> and are cast to
 * Image when a cell binds.
 */
package beltalix.top.anime.wallpaper.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.Image;
import beltalix.top.anime.wallpaper.ui.ImageActivity;

/** Grid of image thumbnails; a cell opens the image screen with the image's id. */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    /**
     * Every element must be an Image, or the cast in onBindViewHolder throws ClassCastException.
     */
    public final List<Object> items;
    public final String mode;

    public ImageAdapter(List<Object> items, String mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the context and layout params, and attachToRoot is false because
        // RecyclerView attaches the cell itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Image image = (Image) items.get(position);
        // into() cancels any load still pending on a recycled cell before it starts the new one.
        Glide.with(holder.image).load(image.getSmallImage()).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            // ImageActivity reads "id" as a long.
            Intent intent = new Intent(v.getContext(), ImageActivity.class);
            // The cast selects putExtra(String, long). Without it an int id would be stored as an
            // int extra, and a long lookup would find nothing and return its default.
            intent.putExtra("id", (long) image.getId());
            v.getContext().startActivity(intent);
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
            image = view.findViewById(R.id.image_thumb);
        }
    }
}
