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

import d.b.a.g_2;
import d.b.a.g_2$a;
import d.b.a.h_2;
import d.b.a.l.w.c.i;
import d.b.a.l.w.c.l;
import d.b.a.l.w.c.q;
import d.b.a.p.h.e_2;
import app.cache.j;
import app.model.VideoItem;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

	public Context context;
	public ArrayList<VideoItem> items = new ArrayList<>();

	/**
	 * Keeps the caller's list itself, so outside changes to it appear only after the adapter is
	 * notified.
	 */
	public VideoAdapter(ArrayList<VideoItem> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@NonNull
	@Override
	public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_album_item, parent, false);
		return new VideoViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull VideoAdapter.VideoViewHolder holder, int position) {
		VideoItem videoItem = items.get(position);

		// Loads the video's thumbnail into the holder's image view
		h_2 requestManager = d.b.a.b_2.d(context);
		String path = videoItem.path;
		g_2 request = new g_2(requestManager.c_4, requestManager, Drawable.class, requestManager.d_4);
		request.H = path;
		request.K = true;
		ImageView thumbnail = holder.thumbnail;
		j.a();
		// A null thumbnail view fails here, before the request is started.
		if (thumbnail == null) {
			throw new NullPointerException("Argument must not be null");
		}
		// options stays the request itself unless the switch below runs, which needs bit 2048 of
		// c_4 clear, p true and a non-null scale type.
		d.b.a.p.a options = request;
		// Picks a default transformation matching the image view's scale type
		if (!d.b.a.p.a.e(request.c_4, 2048) && request.p && thumbnail.getScaleType() != null) {
			// Cases 2 and 6 build the same options, and so do cases 3 to 5; any other case leaves
			// options unchanged.
			switch (g_2$a.$SwitchMap$android$widget$ImageView$ScaleType[thumbnail.getScaleType().ordinal()]) {
				case 1:
					options = request.b_4().f(l.c, new i());
					break;
				case 2:
					options = request.b_4().f(l.b, new d.b.a.l.w.c.j());
					options.A = true;
					break;
				case 3:
				case 4:
				case 5:
					options = request.b_4().f(l.a, new q());
					options.A = true;
					break;
				case 6:
					options = request.b_4().f(l.b, new d.b.a.l.w.c.j());
					options.A = true;
					break;
				default:
					break;
			}
		}
		Class<?> transcodeClass = request.E;
		e_2 target;
		// Only a Bitmap class or a Drawable-compatible class gets a target; any other transcode
		// class throws IllegalArgumentException.
		if (Bitmap.class.equals(transcodeClass)) {
			target = new d.b.a.p.h.b_2(thumbnail);
		} else {
			if (!Drawable.class.isAssignableFrom(transcodeClass)) {
				throw new IllegalArgumentException("Unhandled class: " + transcodeClass
						+ ", try .as*(Class).transcode(ResourceTranscoder)");
			}
			target = new d.b.a.p.h.d_2(thumbnail);
		}
		request.r(target, null, options, d.b.a.r.e_2.a);

		// Holders are recycled, so listeners are set again on every bind to capture the item now
		// at this position.
		holder.playButton.setOnClickListener(new PlayVideoListener(VideoAdapter.this, videoItem));

		holder.deleteButton.setOnClickListener(new DeleteVideoListener(VideoAdapter.this, videoItem));

		holder.shareButton.setOnClickListener(new ShareVideoListener(VideoAdapter.this, videoItem));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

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
