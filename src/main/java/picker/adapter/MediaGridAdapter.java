/*
 * Grid adapter for media that can put a camera cell before the media items. When showCamera is
 * set, adapter positions run one ahead of indexes in medias, so each lookup subtracts one. The
 * view type chosen for each item picks both the layout and the holder class.
 */
package picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sensitive.DelegateWrapper;
import app.sensitive.SelectionConfig;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;
import holder.CameraViewHolder;
import app.room.adapter.ImageViewHolder;
import holder.MediaTypeViewHolder;
import holder.MediaViewHolder;
import mimetype.BundleCompat;
import task.ItemCallback;

import java.util.ArrayList;

public final class MediaGridAdapter extends RecyclerView.Adapter {
	public final SelectionConfig selectionConfig;

	public ArrayList medias = new ArrayList();

	public boolean showCamera;

	public ItemCallback callback;

	public MediaGridAdapter(Context context, SelectionConfig config) {
		selectionConfig = config;
	}

	@Override
	public int getItemCount() {
		// Example: showCamera true with 3 media gives 4 cells, and position 2 then maps to media
		// index 1.
		return showCamera ? medias.size() + 1 : medias.size();
	}

	// View types: 1 camera, 2 image, 3 video, 4 audio
	@Override
	public int getItemViewType(int position) {
		if (showCamera && position == 0) {
			return 1;
		}
		int index = showCamera ? position - 1 : position;
		String mimeType = ((LocalMedia) medias.get(index)).o;

		// Video is tested before audio, and anything that is neither becomes the image type 2.
		return BundleCompat.isVideo(mimeType)
			? 3
			: BundleCompat.isAudio(mimeType) ? 4 : 2;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		int res;
		switch (viewType) {
			case 1:
				res = R.layout.ps_item_grid_camera;
				break;
			case 3:
				res = R.layout.ps_item_grid_video;
				break;
			case 4:
				res = R.layout.ps_item_grid_audio;
				break;
			default:
				res = R.layout.ps_item_grid_image;
				break;
		}

		int typeId = MediaViewHolder.typeId;
		MediaViewHolder viewHolder;
		View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
		switch (viewType) {
			case 1:
				viewHolder = new CameraViewHolder(view);
				TextView title = view.findViewById(R.id.tvCamera);
				// The camera cell takes its config from DelegateWrapper's last item rather than
				// from this adapter's selectionConfig.
				viewHolder.config = DelegateWrapper.getInstance().getLastItem();
				viewHolder.config.cameraSettings.createState();
				if (android.support.v4.media.session.AppHelpers.g(null)) {
					title.setText(null);
				} else if (viewHolder.config.mode == 3) {
					title.setText(view.getContext().getString(R.string.ps_tape));
				}
				break;
			case 3:
				// Video and audio share MediaTypeViewHolder, told apart by the last argument: 1
				// for video, 0 for audio.
				viewHolder = new MediaTypeViewHolder(view, selectionConfig, 1);
				break;
			case 4:
				viewHolder = new MediaTypeViewHolder(view, selectionConfig, 0);
				break;
			default:
				viewHolder = new ImageViewHolder(view, selectionConfig);
				break;
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		MediaViewHolder viewHolder = (MediaViewHolder) holder;
		// The camera cell binds no media; it only gets a click listener.
		if (getItemViewType(position) == 1) {
			viewHolder.itemView.setOnClickListener(new androidx.appcompat.app.d_2(5, this));
			return;
		}

		int currentPos = showCamera ? position - 1 : position;
		viewHolder.bind((LocalMedia) medias.get(currentPos), currentPos);
		// Each bind copies the adapter's current callback, so a change to callback reaches a
		// holder only when it is next bound.
		viewHolder.callback = this.callback;
	}
}
