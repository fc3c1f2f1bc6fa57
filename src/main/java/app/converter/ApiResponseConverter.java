/*
 * Decodes each Retrofit response body by reading the outer JSON, decrypting its "result" string
 * with CryptoUtils, and binding the decrypted JSON to the target type with the Gson adapter that
 * the factory chose. Along the way, response codes "0030" and "0020" cause data.loginTime to be
 * saved through FitInfoStore.
 */
package app.converter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.zaldevel.agmnexus.utils.CryptoUtils;
import com.zaldevel.agmnexus.utils.FitInfoStore;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

class ApiResponseConverter implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final TypeAdapter<?> adapter;

    ApiResponseConverter(Gson gson, TypeAdapter<?> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public Object decode(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                // A body that is not valid JSON leaves the empty object in place, so the "result"
                // field is read as missing.
                jsonObject = new JSONObject(responseBody.string());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String result = jsonObject.optString("result");
            result = CryptoUtils.decrypt(result, "YOUR_16_CHAR_KEY");
            JSONObject resultJson = new JSONObject(result);
            String code = resultJson.optString("code");
            // Only these two codes store the login time, and a missing "data" object skips the
            // store without failing.
            if ("0030".equals(code)||"0020".equals(code)) {
                JSONObject data = resultJson.optJSONObject("data");
                if (data != null) {
                    // optLong gives 0 when loginTime is absent, so "0" is stored in that case.
                    FitInfoStore.storeInfo("LAST_DEVICE_LOGIN_TIME",
                            String.valueOf(data.optLong("loginTime")));
                }
            }

            if (AppUtils.isAppDebug()){
                LogUtils.i("HTTP", result);
            }
            // The adapter parses the decrypted text rather than the raw body, so target types must
            // describe the inner payload.
            Object value = adapter.fromJson(result);
            responseBody.close();
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object convert(ResponseBody responseBody) {
        return decode(responseBody);
    }
}
