// Stand-in for the Amir_Retrofit B4A library (aghajari.retrofit.Retrofit), written from this
// project's callers: it builds the OkHttp client from an aghajari.retrofit.Builder, gives the base
// URL and turns B4A collections into JSON with Gson. Requests themselves go through graphql.java.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Retrofit {
	private OkHttpClient client;
	private HttpUrl baseUrl;

	/** Builds the client from the builder's current settings; the headers are copied now. */
	public void Initialize(BA ba, Builder builder) {
		OkHttpClient.Builder b = new OkHttpClient.Builder();
		final LinkedHashMap<String, String> headers = new LinkedHashMap<>(builder.headers);
		if (!headers.isEmpty()) {
			b.addInterceptor(chain -> {
				Request.Builder rb = chain.request().newBuilder();
				for (Map.Entry<String, String> e : headers.entrySet())
					rb.header(e.getKey(), e.getValue());
				return chain.proceed(rb.build());
			});
		}
		if (builder.cache) {
			BA owner = ba != null ? ba : builder.ba;
			File dir = new File(owner.context.getCacheDir(), "retrofit");
			b.cache(new Cache(dir, 10L * 1024 * 1024));
		}
		if (builder.cookieJar != null)
			b.cookieJar(builder.cookieJar);
		client = b.build();
		baseUrl = builder.baseUrl == null ? null : HttpUrl.get(builder.baseUrl);
	}

	public OkHttpClient getClient() {
		return client;
	}

	public HttpUrlWrapper getRetrofitBaseUrl() {
		return baseUrl == null ? null : new HttpUrlWrapper(baseUrl);
	}

	/** Compact JSON of a map, list or value; B4A wrappers are unwrapped first. */
	public String toJson(Object o) {
		return new Gson().toJson(plain(o));
	}

	private static Object plain(Object o) {
		if (o instanceof ObjectWrapper)
			o = ((ObjectWrapper<?>) o).getObject();
		if (o instanceof Map) {
			LinkedHashMap<String, Object> m = new LinkedHashMap<>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
				m.put(String.valueOf(e.getKey()), plain(e.getValue()));
			return m;
		}
		if (o instanceof List) {
			List<Object> l = new ArrayList<>();
			for (Object x : (List<?>) o)
				l.add(plain(x));
			return l;
		}
		if (o instanceof Object[]) {
			List<Object> l = new ArrayList<>();
			for (Object x : (Object[]) o)
				l.add(plain(x));
			return l;
		}
		return o;
	}
}
