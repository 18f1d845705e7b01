/*
 * Abstract TextureView base for video players. Subclasses supply playback control, position, size
 * and volume, while the on-callbacks do nothing by default and can be overridden one by one. Each
 * view creates its own playback-state tracker and a helper that receives the context and the view
 * itself.
 */
package app.core;

import android.content.Context;
import android.view.TextureView;

public abstract class VideoTextureView extends TextureView implements PlaybackControl {
	protected final PlaybackStateTracker playbackState;
	protected final VideoViewHelper videoHelper;

	public VideoTextureView(Context context) {
		super(context);
		this.playbackState = new PlaybackStateTracker();
		this.videoHelper = new VideoViewHelper(context, this);
	}

	public void onBufferUpdate(int percent) {
	}

	public abstract void start();

	public void onSeek(int seek) {
	}

	public abstract String getDataSource();

	public abstract void setVolume(float left, float right);

	public abstract void seekTo(int time);

	public abstract void setListener(VideoPlayerListener listener);

	/**
	 * Headers are not passed on; only the URL goes to setVideoPath, which each subclass
	 * implements.
	 */
	public void setDataSource(String url, String[] headers) {
		this.setVideoPath(url);
	}

	public abstract int getCurrentPosition();

	public abstract int getDuration();

	public abstract int getVideoHeight();

	public abstract int getVideoWidth();

	public abstract void pause();

	public void onError(int errorCode) {
	}

	public abstract void resume();

	public void onInfo(int infoMessage) {
	}

	@Override
	public abstract void stop();


	public void onPlaybackRate(int playbackRate) {
	}

	public abstract void setVideoPath(String url);
}
