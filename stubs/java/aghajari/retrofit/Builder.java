// Stand-in for the Amir_RetrofitBuilder B4A library (aghajari.retrofit.Builder), written from this
// project's callers: base URL, cache and cookie switches and headers for the OkHttp client that
// aghajari.retrofit.Retrofit builds from it.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class Builder {
	BA ba;
	String baseUrl;
	boolean cache;
	CookieJar cookieJar;
	final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

	/** Resets every setting (base URL, cache, cookies, headers). */
	public Builder Initialize(BA ba) {
		this.ba = ba;
		baseUrl = null;
		cache = false;
		cookieJar = null;
		headers.clear();
		return this;
	}

	public Builder baseUrl(String url) {
		baseUrl = url;
		return this;
	}

	/** When true the client gets an HTTP cache in the context's cache folder. */
	public Builder addCache(boolean enabled) {
		cache = enabled;
		return this;
	}

	/** When true the clients built from this builder share one in-memory cookie store. */
	public Builder addCookie(boolean enabled) {
		cookieJar = enabled ? new MemoryCookieJar() : null;
		return this;
	}

	/** Sets a header that every request of the clients built afterwards carries (same name replaces). */
	public Builder addHeader(String name, String value) {
		headers.put(name, value);
		return this;
	}

	public Builder removeHeader(String name) {
		headers.remove(name);
		return this;
	}

	static class MemoryCookieJar implements CookieJar {
		private final List<Cookie> cookies = new ArrayList<>();

		@Override
		public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
			for (Cookie c : list) {
				for (int i = cookies.size() - 1; i >= 0; i--) {
					Cookie o = cookies.get(i);
					if (o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()))
						cookies.remove(i);
				}
				cookies.add(c);
			}
		}

		@Override
		public synchronized List<Cookie> loadForRequest(HttpUrl url) {
			List<Cookie> out = new ArrayList<>();
			long now = System.currentTimeMillis();
			for (int i = cookies.size() - 1; i >= 0; i--) {
				Cookie c = cookies.get(i);
				if (c.expiresAt() < now)
					cookies.remove(i);
				else if (c.matches(url))
					out.add(c);
			}
			return out;
		}
	}
}
