package cn.droidlover.xdroidmvp.net;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL (Gson, RxJava2), with the header and business interceptors installed.
 */
public class XApi {

    private static final Map<String, Retrofit> retrofitMap = new HashMap<>();

    /**
     * A bean that declares its own "data" reads it there; BaseHttpModel's own field is skipped for it,
     * since Gson refuses two fields of one name.
     */
    private static final Gson beanGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass() == BaseHttpModel.class && "data".equals(f.getName());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return declaresData(type.getRawType()) ? beanGson.getAdapter(type) : null;
        }
    }).create();

    private static boolean declaresData(Class<?> clazz) {
        if (!BaseHttpModel.class.isAssignableFrom(clazz)) {
            return false;
        }
        for (Class<?> c = clazz; c != BaseHttpModel.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredField("data");
                return true;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return false;
    }

    /**
     * The app registers no common error handler: each subscriber handles its own failures.
     */
    public static NetProvider getCommonProvider() {
        return null;
    }

    public static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new BusinessInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static <S> S get(String baseUrl, Class<S> service) {
        return getRetrofit(baseUrl).create(service);
    }

    /**
     * Passes every parsed model on: the subscribers route by its code.
     */
    @SuppressWarnings("rawtypes")
    public static <T> FlowableTransformer getApiTransformer() {
        return upstream -> upstream;
    }

    /**
     * Requests run on the io threads; results come back on the main thread.
     */
    @SuppressWarnings("rawtypes")
    public static <T> FlowableTransformer getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
