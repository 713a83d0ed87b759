/*
 * Downloads avatar images from the Gravatar service and caches them in a gravatar folder under the
 * app's files directory. Each file is keyed by the MD5 hex of the actor's email address. fetch
 * does the network work and open only reads the file that fetch stored.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import io.sentry.Sentry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.model.Actor;
import net.draridor.utils.data.fetcher.BufferedDataFetcher;

public final class Gravatar {

	private final Context applicationContext;

	public Gravatar(Context context) {
		applicationContext = context.getApplicationContext();
	}

	public void fetch(Actor actor) {
		try {
			File directory = new File(applicationContext.getFilesDir(), "gravatar");
			directory.mkdirs();
			String hash = md5Hex(actor.getEmailAddress());
			File file = new File(directory, hash);
			// An existing file counts as cached, so each address is downloaded at most once. The s
			// parameter asks for the gravatar_size dimension in pixels.
			if (!file.exists()) {
				int size = applicationContext.getResources().getDimensionPixelSize(R.dimen.gravatar_size);
				URL url = new URL("https://www.gravatar.com/avatar/" + hash + "?s=" + size);
				// The download goes to a part file first, so a failed one is not taken as fetched.
				File part = new File(directory, hash + ".part");
				new BufferedDataFetcher()
						.copy(url.openStream(), new FileOutputStream(part), true, true);
				part.renameTo(file);
			}
		} catch (Exception e) {
			Log.e("GRAVATAR", "failed to fetch gravatar", e);
			Sentry.capture(e);
		}
	}

	public Drawable open(Actor actor) {
		try {
			File directory = new File(applicationContext.getFilesDir(), "gravatar");
			directory.mkdirs();
			String hash = md5Hex(actor.getEmailAddress());
			File file = new File(directory, hash);
			return Drawable.createFromPath(file.getAbsolutePath());
		} catch (Exception e) {
			Log.e("GRAVATAR", "failed to open gravatar", e);
			return applicationContext.getResources().getDrawable(R.drawable.gravatar, null);
		}
	}

	private String hex(byte[] array) {
		StringBuilder sb = new StringBuilder();
		for (byte b : array) {
			// Or-ing in 0x100 forces three hex digits, so a leading zero survives: byte 0x0A gives
			// 0x10A, which is "10a", and substring keeps "0a".
			sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
		}
		return sb.toString();
	}

	private String md5Hex(String message) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		// The address is hashed as CP1252 bytes exactly as given, with no trimming or
		// lower-casing.
		return hex(MessageDigest.getInstance("MD5").digest(message.getBytes("CP1252")));
	}

}
