/*
 * Backs a list of draft publish items, each a text block, photo or video chosen by the item's id
 * (1, 2 or 3), shown in the item_publish_dyn layout. getView inflates or reuses a row, stores the
 * row position in the EditText tag, then initVal shows the one section that matches the item,
 * fills it and wires the text watcher, delete buttons and play button. Typed text is written back
 * into datalist through that tag. Delete buttons remove the item, tell a PublishDynActivity host
 * through refreshDel and redraw the list. play swaps the thumbnail for an inline VideoView until
 * playback completes.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.PublishDynActivity;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Publish;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.Base64Util;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.List;

public class PublishAdapter extends AbstractAdapter<Publish> {
	private final static String TAG = PublishAdapter.class.getSimpleName();
	/**
	 * Used only so delete clicks can call refreshDel when the host is a PublishDynActivity.
	 */
	private BaseActivity activity;
	private int selectIndex = 0;

	public PublishAdapter(Context mContext, BaseActivity activity) {
		super(mContext);
		this.activity = activity;
	}

	@Override
	public void addOrReplaceData(List<Publish> data, SearchTypeEnum searchType) {
		this.addOrReplaceData(data, searchType, 0, 0);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_publish_dyn, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

			// The tag carries the current position so the text watcher writes edits into the item
			// this row shows now, not the one it showed when the watcher was attached.
			holder.etContent.setTag(position);
		} else {
			holder = (ViewHolder) convertView.getTag();

			holder.etContent.setTag(position);
		}
		initVal(holder, position);
		return convertView;
	}
	private void initVal(final ViewHolder holder, final int position) {
		final Publish publish = datalist.get(position);
		// Resets any playback left from a recycled row, so every bind starts on the thumbnail with
		// the play button showing.
		holder.videoView.stopPlayback();
		holder.videoView.setVisibility(View.GONE);
		holder.imgVideo.setVisibility(View.VISIBLE);
		holder.imgPlay.setVisibility(View.VISIBLE);
		// id: 1 = text, 2 = photo, 3 = video
		if (publish.getId() == 1) {
			holder.rlContent.setVisibility(View.VISIBLE);
			holder.rlPhoto.setVisibility(View.GONE);
			holder.rlVideo.setVisibility(View.GONE);
		} else if (publish.getId() == 2) {
			holder.rlContent.setVisibility(View.GONE);
			holder.rlPhoto.setVisibility(View.VISIBLE);
			holder.rlVideo.setVisibility(View.GONE);
		} else if (publish.getId() == 3) {
			holder.rlContent.setVisibility(View.GONE);
			holder.rlPhoto.setVisibility(View.GONE);
			holder.rlVideo.setVisibility(View.VISIBLE);
		}
		// afterTextChanged also fires for the setText calls further down, so binding a text item
		// writes its own content back into datalist at the tagged position.
		holder.etContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty text clears the item's content.
				if (StringUtil.isNull(s.toString())) { // 空则清空内容
					datalist.get((Integer) holder.etContent.getTag()).setContent("");
					return;
				}
				if (holder != null) {
					int pos = (Integer) holder.etContent.getTag();
					LogUtil.e(TAG, "----> 编辑文章pos = " + pos);
					Publish ctg = datalist.get(pos);
					ctg.setContent(s.toString());
				}
			}
		});
		// The item at the tagged position is the same as publish here, because getView set the tag
		// to this position just before calling initVal.
		if (publish.getId() == 1) { // content
			if (!StringUtil.isNull(publish.getContent())) {
				int pos = (Integer) holder.etContent.getTag();
				LogUtil.e(TAG, "----> 编辑文章pos = " + pos);
				Publish ctg = datalist.get(pos);
				holder.etContent.setText(ctg.getContent());
			} else {
				holder.etContent.setText("");
			}
		} else if (publish.getId() == 2) {
			if (StringUtil.isNull(publish.getResouce())) {
				holder.imgPhoto.setImageResource(R.drawable.img_shop_df);
			} else {
				// Glide loads the resource string into the photo view with a cross-fade; a blank
				// resource shows img_shop_df instead.
				Glide.with(mContext).load(publish.getResouce()).crossFade().into(holder.imgPhoto);
			}
		} else if (publish.getId() == 3) {
			if (publish.getThumbnailPic() == null) {
				holder.imgVideo.setImageResource(R.drawable.img_shop_df);
			} else {
				// The thumbnail is stored as a Base64 string and is decoded into a new Bitmap on
				// every bind of the row.
				holder.imgVideo.setImageBitmap(Base64Util.base64ToBitmap(publish.getThumbnailPic()));
			}
		}
		// Each delete button removes the item at the position captured at this bind and calls
		// refreshDel on a PublishDynActivity host. It then redraws the list so the remaining rows
		// rebind with their shifted positions. For example, deleting position 1 of 3 makes the old
		// position 2 rebind as 1.
		holder.rlContentDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					datalist.remove(position);
					if (activity instanceof PublishDynActivity) {
						((PublishDynActivity) activity).refreshDel();
					}
					notifyDataSetChanged();
				}
			});
		holder.rlPhotoDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					datalist.remove(position);
					if (activity instanceof PublishDynActivity) {
						((PublishDynActivity) activity).refreshDel();
					}
					notifyDataSetChanged();
				}
			});
		holder.rlVideoDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					datalist.remove(position);
					if (activity instanceof PublishDynActivity) {
						((PublishDynActivity) activity).refreshDel();
					}
					notifyDataSetChanged();
				}
			});
		holder.imgPlay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Plays the resource path captured at bind time for this item.
					play(holder, publish.getResouce());
				}
			});
	}
	/**
	 * Returns at once for a blank path. Otherwise it hides the thumbnail and play button, shows
	 * the VideoView and starts it on the path. The completion listener then restores the thumbnail
	 * state that initVal sets up.
	 */
	private void play(final ViewHolder holder, String path) {
		if (StringUtil.isNull(path)) {
			return;
		}

		holder.imgVideo.setVisibility(View.GONE);
		holder.imgPlay.setVisibility(View.GONE);
		holder.videoView.setVisibility(View.VISIBLE);
		holder.videoView.setVideoPath(path);
		// Play Video
		holder.videoView.requestFocus();
		holder.videoView.start();
		// 视频加载完毕
		holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
				}
			});
		// 视频播放完毕
		holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					holder.imgVideo.setVisibility(View.VISIBLE);
					holder.imgPlay.setVisibility(View.VISIBLE);
					holder.videoView.setVisibility(View.GONE);
				}
			});
	}

	/**
	 * Holds the row's widgets. ButterKnife.bind fills them through
	 * PublishAdapter$ViewHolder$$ViewBinder, and the holder is stored as the row view's tag for
	 * reuse.
	 */
	static class ViewHolder {
		@Bind(R.id.et_content)        EditText etContent;
		@Bind(R.id.rl_content_del)        RelativeLayout rlContentDel;
		@Bind(R.id.rl_content)        LinearLayout rlContent;
		@Bind(R.id.img_photo)        ImageView imgPhoto;
		@Bind(R.id.rl_photo_del)        RelativeLayout rlPhotoDel;
		@Bind(R.id.rl_photo)        LinearLayout rlPhoto;
		@Bind(R.id.img_video)        ImageView imgVideo;
		@Bind(R.id.rl_video_del)        RelativeLayout rlVideoDel;
		@Bind(R.id.rl_video)        LinearLayout rlVideo;
		@Bind(R.id.img_play)        ImageView imgPlay;
		@Bind(R.id.video_view)        VideoView videoView;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
