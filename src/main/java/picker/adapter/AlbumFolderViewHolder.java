/*
 * Holds the cover image, name text and selection tag of one folder row; AlbumFolderAdapter fills
 * these fields after construction.
 */
package picker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class AlbumFolderViewHolder extends RecyclerView.ViewHolder {

	public ImageView firstImage;

	public TextView folderName;

	public TextView selectTag;

	public AlbumFolderViewHolder(@NonNull View itemView) {
		super(itemView);
	}
}
