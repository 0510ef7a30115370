/*
 * RecyclerView adapter that shows one row per album folder. Each row gets the folder name and
 * count, a selection tag, a selected state when its bucket matches the config's current folder,
 * and a cover image or an audio placeholder. Clicks go through an ItemClickListener built at bind
 * time.
 */
package picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media2.AppCommonUtils;
import app.sensitive.SelectionConfig;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.config.PictureMimeType;
import task.ItemCallback;
import com.welvidor.ivp.core.base.ItemClickListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

public final class AlbumFolderAdapter extends RecyclerView.Adapter {
	public final SelectionConfig selectionConfig;

	/**
	 * Can stay null. getFolders then returns a new empty list, but getItemCount and
	 * onBindViewHolder read the field directly, so it must be set before the list is shown.
	 */
	public ArrayList folders;

	public ItemCallback callback;

	public AlbumFolderAdapter(SelectionConfig config) {
		selectionConfig = config;
	}

	public ArrayList getFolders() {
		return folders != null ? folders : new ArrayList();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		View view = LayoutInflater.from(context)
			.inflate(R.layout.ps_album_folder_item, parent, false);
		AlbumFolderViewHolder holder = new AlbumFolderViewHolder(view);
		holder.firstImage = view.findViewById(R.id.first_image);
		holder.folderName = view.findViewById(R.id.tv_folder_name);
		holder.selectTag = view.findViewById(R.id.tv_select_tag);
		selectionConfig.cameraSettings.getClass();

		return holder;
	}

	@Override
	public int getItemCount() {
		return folders.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		AlbumFolderViewHolder viewHolder = (AlbumFolderViewHolder) holder;
		LocalMediaFolder folder = (LocalMediaFolder) folders.get(position);
		String name = folder.getFolderName();
		int imageNum = folder.getFolderTotalNum();
		String imagePath = folder.getFirstImagePath();

		// Update the selected status of the album
		viewHolder.selectTag.setVisibility(folder.isSelectTag() ? View.VISIBLE : View.INVISIBLE);
		// Selected only when a current folder exists and its bucket id equals this folder's.
		viewHolder.itemView.setSelected(selectionConfig.currentFolder != null && folder.getBucketId() == selectionConfig.currentFolder.getBucketId());
		// Folders whose first item is audio get a fixed placeholder and no image load.
		if (PictureMimeType.isHasAudio(folder.getFirstMimeType())) {
			viewHolder.firstImage.setImageResource(R.drawable.ps_audio_placeholder);
		} else {
			// The cover loads only when the config has an image loader and the row's context does
			// not belong to a gone activity. It uses center crop, 8-pixel rounded corners and
			// ps_image_placeholder.
			if (selectionConfig.imageLoader != null) {
				Context context = viewHolder.itemView.getContext();
				if (!AppCommonUtils.isActivityGone(context)) {
					com.bumptech.glide.c.f(context)
						.e()
						.K(imagePath)
						.l(180, 180)
						.u()
						.A(new CenterCrop(), new RoundedCorners(8))
						.m(R.drawable.ps_image_placeholder)
						.H(viewHolder.firstImage);
				}
			}
		}

		Context context = viewHolder.itemView.getContext();
		viewHolder.folderName.setText(context.getString(R.string.ps_camera_roll_num, name, imageNum));
		// A new listener is made on every bind, holding the position and folder of that bind.
		viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, folder, 1));
	}
}
