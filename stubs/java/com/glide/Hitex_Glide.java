// Stand-in for the Hitex_Glide B4A library (com.glide.Hitex_Glide, a wrapper of Glide), written from
// this project's callers: loads a picture from the assets, a file or an http URL into an ImageView
// with a center-crop / fit-center / circle-crop option, or hands the bitmap to
// <eventname>_ongetbitmap(source, bitmap).
package com.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Hitex_Glide {
	private static final ExecutorService pool = Executors.newFixedThreadPool(3, r -> {
		Thread t = new Thread(r, "Hitex_Glide");
		t.setDaemon(true);
		return t;
	});
	private static OkHttpClient http;
	/** The latest request of each ImageView; an older one that finishes later is dropped. */
	private static final Map<ImageView, RequestBuilder> latest = new WeakHashMap<>();

	/** A picture from a folder; File.DirAssets means the app's assets. */
	public RequestBuilder Load(BA ba, String dir, String fileName) {
		if (dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets()))
			return new RequestBuilder(ba, null, fileName);
		return new RequestBuilder(ba, new java.io.File(dir, fileName).getPath(), null);
	}

	/** A picture from an http(s) URL, a file:// URL or a plain file path. */
	public RequestBuilder Load2(BA ba, String url) {
		return new RequestBuilder(ba, url, null);
	}

	public RequestOptions getRO() {
		return new RequestOptions();
	}

	/** Loads the picture in the background and raises eventName_OnGetBitmap(source, bitmap) on the main thread. */
	public void GetBitmap(final BA ba, String eventName, final String url) {
		final String event = eventName.toLowerCase(BA.cul) + "_ongetbitmap";
		final Object sender = this;
		pool.execute(() -> {
			try {
				Bitmap bmp = decode(ba, url, null);
				CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
				bw.setObject(bmp);
				ba.raiseEventFromDifferentThread(sender, null, 0, event, false, new Object[] {url, bw});
			} catch (Exception e) {
				BA.LogInfo("Hitex_Glide: " + url + ": " + e);
			}
		});
	}

	public static class RequestOptions {
		int transform; // 0 none, 1 center crop, 2 fit center, 3 circle crop

		public RequestOptions CenterCrop() {
			transform = 1;
			return this;
		}

		public RequestOptions FitCenter() {
			transform = 2;
			return this;
		}

		public RequestOptions CircleCrop() {
			transform = 3;
			return this;
		}
	}

	public static class RequestBuilder {
		private final BA ba;
		private final String source; // url or path, when not an asset
		private final String asset;
		private RequestOptions options = new RequestOptions();

		RequestBuilder(BA ba, String source, String asset) {
			this.ba = ba;
			this.source = source;
			this.asset = asset;
		}

		public RequestBuilder Apply(RequestOptions opts) {
			options = opts;
			return this;
		}

		/** Sets the picture on the view: at once for assets and files, from a background thread for URLs. */
		public void Into(ImageViewWrapper target) {
			final ImageView iv = target.getObject();
			final int transform = options.transform;
			synchronized (latest) {
				latest.put(iv, this);
			}
			if (asset == null && (source == null || source.length() == 0)) {
				iv.setImageDrawable(null);
				return;
			}
			if (!isHttp(source)) {
				// Asset and file pictures are decoded right here on the calling thread, unlike
				// Glide, which loads every source in the background.
				try {
					show(iv, decode(ba, source, asset), transform);
				} catch (Exception e) {
					BA.LogInfo("Hitex_Glide: " + (asset != null ? asset : source) + ": " + e);
				}
				return;
			}
			pool.execute(() -> {
				try {
					final Bitmap bmp = decode(ba, source, null);
					BA.handler.post(() -> {
						synchronized (latest) {
							if (latest.get(iv) != RequestBuilder.this)
								return;
						}
						show(iv, bmp, transform);
					});
				} catch (Exception e) {
					BA.LogInfo("Hitex_Glide: " + source + ": " + e);
				}
			});
		}
	}

	private static boolean isHttp(String s) {
		return s != null && (s.startsWith("http://") || s.startsWith("https://"));
	}

	private static void show(ImageView iv, Bitmap bmp, int transform) {
		switch (transform) {
			case 1:
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				break;
			case 3:
				bmp = circle(bmp);
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				break;
			default:
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		iv.setImageBitmap(bmp);
	}

	/** The largest centred circle of the bitmap, transparent outside. */
	static Bitmap circle(Bitmap src) {
		int size = Math.min(src.getWidth(), src.getHeight());
		Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Matrix m = new Matrix();
		m.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
		shader.setLocalMatrix(m);
		paint.setShader(shader);
		new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return out;
	}

	/** Reads and decodes an asset, an http(s) URL, a file:// URL or a file path. */
	static Bitmap decode(BA ba, String source, String asset) throws IOException {
		InputStream in;
		if (asset != null) {
			try {
				in = ba.context.getAssets().open(asset);
			} catch (IOException e) {
				in = ba.context.getAssets().open(asset.toLowerCase(BA.cul));
			}
		} else if (isHttp(source)) {
			Response r = client().newCall(new Request.Builder().url(source).build()).execute();
			if (!r.isSuccessful()) {
				r.close();
				throw new IOException("HTTP " + r.code());
			}
			in = r.body().byteStream();
		} else {
			String path = source.startsWith("file://") ? android.net.Uri.parse(source).getPath() : source;
			in = new FileInputStream(path);
		}
		try {
			// The picture is decoded at full size with no cache, so every call reads the source
			// again, unlike Glide, which caches decoded pictures and downsamples to the target
			// view's size.
			Bitmap bmp = BitmapFactory.decodeStream(in);
			if (bmp == null)
				throw new IOException("not a picture");
			return bmp;
		} finally {
			in.close();
		}
	}

	private static synchronized OkHttpClient client() {
		if (http == null)
			http = new OkHttpClient();
		return http;
	}
}
