// Stand-in for the anywheresoftware.b4a runtime's MediaPlayerWrapper (no registry serves that runtime).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper {
	private Context context;
	private MediaPlayer player;

	/**
	 * The eventName argument is ignored in this stub, so nothing is raised when playback ends,
	 * unlike the B4A MediaPlayer, which raises eventName + "_Complete".
	 */
	public void Initialize2(BA ba, String eventName) {
		context = ba.context;
		player = new MediaPlayer();
	}

	/** Loads and prepares a sound file. */
	public void Load(String dir, String fileName) throws IOException {
		player.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			try (AssetFileDescriptor fd = context.getAssets().openFd(fileName)) {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else
			player.setDataSource(new java.io.File(dir, fileName).getPath());
		player.prepare();
	}

	public void Play() {
		player.start();
	}

	public void Release() {
		player.release();
	}
}
