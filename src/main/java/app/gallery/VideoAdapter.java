/*
 * Binds a list of VideoItem entries to RecyclerView rows inflated from my_album_item. Each bind
 * loads the video's thumbnail from its file path with Glide, building the request by hand. It sets
 * the model directly, picks a transformation from the image view's scale type, chooses a target by
 * transcode class and starts the load with main-thread callbacks. The same bind attaches new play,
 * delete and share listeners, each carrying this adapter (for its context) and the row's item. The
 * list given to the constructor is stored as is, and its size drives getItemCount.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinex.slowandfastmotion.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Executors;
import app.cache.Util;
import app.model.VideoItem;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

	public Context context;
	/**
	 * This initial empty list is replaced by the constructor's argument.
	 */
	public ArrayList<VideoItem> items = new ArrayList<>();

	public VideoAdapter(ArrayList<VideoItem> items, Context context) {
		// The caller's list is kept, not copied, so later changes to it show up on the next bind.
		this.items = items;
		this.context = context;
	}

	@NonNull
	@Override
	public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_album_item, parent, false);
		return new VideoViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull VideoAdapter.VideoViewHolder holder, int position) {
		// position comes from RecyclerView and must lie in 0..items.size()-1.
		VideoItem videoItem = items.get(position);

		// Loads the video's thumbnail into the holder's image view
		RequestManager requestManager = Glide.with(context);
		String path = videoItem.path;
		// The request transcodes to Drawable.class, which decides the target branch below.
		RequestBuilder request = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
		request.model = path;
		// Setting the model and isModelSet directly takes the place of load(path); into() rejects
		// a request whose model was never set.
		request.isModelSet = true;
		ImageView thumbnail = holder.thumbnail;
		Util.assertMainThread();
		if (thumbnail == null) {
			throw new NullPointerException("Argument must not be null");
		}
		// options stays the request itself unless the switch below runs, which needs bit 2048 of
		// fields clear, isTransformationAllowed true and a non-null scale type.
		BaseRequestOptions options = request;
		// Picks a default transformation matching the image view's scale type
		if (!BaseRequestOptions.isSet(request.fields, 2048) && request.isTransformationAllowed && thumbnail.getScaleType() != null) {
			// The switch map turns the scale type's ordinal into a case number; which scale type
			// each case means is fixed by that map.
			switch (RequestBuilder.ScaleTypeSwitch.$SwitchMap$android$widget$ImageView$ScaleType[thumbnail.getScaleType().ordinal()]) {
				case 1:
					// Cloning leaves the request's own options untouched; only the transformed
					// copy is handed to into() as options.
					options = request.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
					break;
				case 2:
					options = request.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
					options.isScaleOnlyOrNoTransform = true;
					break;
				case 3:
				case 4:
				case 5:
					options = request.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
					options.isScaleOnlyOrNoTransform = true;
					break;
				case 6:
					options = request.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
					options.isScaleOnlyOrNoTransform = true;
					break;
				// Other cases keep options as the request itself, with no added transformation.
				default:
					break;
			}
		}
		// Here transcodeClass is Drawable.class from the constructor above, so the second branch
		// builds a DrawableImageViewTarget.
		Class<?> transcodeClass = request.transcodeClass;
		ImageViewTarget target;
		if (Bitmap.class.equals(transcodeClass)) {
			target = new BitmapImageViewTarget(thumbnail);
		} else {
			// Only Bitmap and Drawable subtypes have an image-view target here; any other class
			// throws.
			if (!Drawable.class.isAssignableFrom(transcodeClass)) {
				throw new IllegalArgumentException("Unhandled class: " + transcodeClass
						+ ", try .as*(Class).transcode(ResourceTranscoder)");
			}
			target = new DrawableImageViewTarget(thumbnail);
		}
		// Starts the load into the thumbnail; options carries any scale-type transform, and
		// callbacks run on the main thread.
		request.into(target, null, options, Executors.MAIN_THREAD_EXECUTOR);

		// Listeners are recreated on every bind, so a recycled row always acts on the item now at
		// its position.
		holder.playButton.setOnClickListener(new PlayVideoListener(VideoAdapter.this, videoItem));

		holder.deleteButton.setOnClickListener(new DeleteVideoListener(VideoAdapter.this, videoItem));

		holder.shareButton.setOnClickListener(new ShareVideoListener(VideoAdapter.this, videoItem));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Inner class holding the row's thumbnail view and the image views used as play, delete and
	 * share controls.
	 */
	public class VideoViewHolder extends RecyclerView.ViewHolder{

		public ImageView thumbnail,playButton,deleteButton, shareButton;

		public VideoViewHolder(@NonNull View itemView) {
			super(itemView);

			thumbnail = itemView.findViewById(R.id.ivVideo);

			playButton = itemView.findViewById(R.id.pl);
			deleteButton = itemView.findViewById(R.id.delete);
			shareButton = itemView.findViewById(R.id.share);
		}
	}
}
