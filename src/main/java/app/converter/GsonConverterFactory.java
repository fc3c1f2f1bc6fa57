/*
 * Builds Retrofit converters that share one Gson instance. Request bodies are serialized as plain
 * JSON, while response bodies pass through ApiResponseConverter, which decrypts them before
 * binding. Each converter uses the Gson adapter looked up for its declared type.
 */
package app.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }
    /**
     * Uses a Gson instance with default settings.
     */
    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }
    public static GsonConverterFactory create(Gson gson) {
        // Rejects null early, because every converter built later calls getAdapter on this
        // instance.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                           Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        // Every response type this factory is asked about is routed through the decrypting
        // converter.
        return new ApiResponseConverter(gson, adapter);
    }
}
