// Stand-in for the URL wrapper of the Amir_Retrofit B4A library (returned by
// Retrofit.getRetrofitBaseUrl()), written from this project's callers; over okhttp3.HttpUrl.
package aghajari.retrofit;

import okhttp3.HttpUrl;

public class HttpUrlWrapper {
	private final HttpUrl url;

	public HttpUrlWrapper(HttpUrl url) {
		this.url = url;
	}

	public HttpUrl getObject() {
		return url;
	}

	/** The link resolved against this URL, like a browser does (a leading "/" drops the base path). */
	public HttpUrlWrapper Resolve(String link) {
		HttpUrl r = url.resolve(link);
		if (r == null)
			throw new IllegalArgumentException("Cannot resolve " + link + " against " + url);
		return new HttpUrlWrapper(r);
	}

	public String gettoString() {
		return url.toString();
	}

	@Override
	public String toString() {
		return url.toString();
	}
}
