/*
 * Adapter that previews media as image, video or audio pages and remembers which holder was last
 * bound at each position. Through holders, callers can reach a page's holder with getHolder and
 * stop all holders with release. Attach and detach events are forwarded to the holder after the
 * base call.
 */
package picker.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sensitive.SelectionConfig;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;
import holder.PreviewViewHolder;
import mimetype.BundleCompat;
import task.MediaConfig;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PreviewAdapter extends RecyclerView.Adapter {
    public List medias;

    public MediaConfig callback;

    /**
     * Keyed by adapter position. Binding at a position replaces the old entry, and entries are
     * never removed here, so one recycled holder can sit under several keys.
     */
    public final LinkedHashMap<Integer, PreviewViewHolder> holders = new LinkedHashMap<>();

    public PreviewAdapter(SelectionConfig config) {}

    /**
     * Calls release on every stored holder, skipping null entries; the map itself is left
     * unchanged.
     */
    public void release() {
        Iterator<Integer> iterator = holders.keySet().iterator();
        while (iterator.hasNext()) {
            PreviewViewHolder viewHolder = holders.get(iterator.next());
            if (viewHolder != null) {
                viewHolder.release();
            }
        }
    }

    /**
     * Returns null when nothing has been bound at that position.
     */
    public PreviewViewHolder getHolder(int id) {
        return holders.get(id);
    }

    @Override
    public int getItemCount() {
        // A null medias list counts as empty.
        return medias != null ? medias.size() : 0;
    }

    // View types: 1 image, 2 video, 3 audio
    @Override
	public int getItemViewType(int position) {
		return BundleCompat.isVideo(((LocalMedia) medias.get(position)).o)
			? 2
			: BundleCompat.isAudio(((LocalMedia) medias.get(position)).o)
			? 3
			: 1;
	}

    @Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
		// The callback is set before bind so the holder already has it while binding.
		viewHolder.config = this.callback;
		Object media = (position > medias.size()) ? null : medias.get(position);
		holders.put(position, viewHolder);
		viewHolder.bind((LocalMedia) media, position);
	}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return PreviewViewHolder.create(parent, viewType, R.layout.ps_preview_video);
        } else if (viewType == 3) {
            return PreviewViewHolder.create(parent, viewType, R.layout.ps_preview_audio);
        } else {
            return PreviewViewHolder.create(parent, viewType, R.layout.ps_preview_image);
        }
    }

    @Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
		super.onViewAttachedToWindow(viewHolder);
		viewHolder.onAttached();
	}

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);
        viewHolder.onDetached();
    }
}
