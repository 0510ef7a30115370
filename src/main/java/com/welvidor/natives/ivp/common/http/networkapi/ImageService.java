package com.welvidor.natives.ivp.common.http.networkapi;

import com.welvidor.ivp.core.api.ApiType;
import com.welvidor.ivp.core.api.IvpApi;
import com.welvidor.ivp.core.api.model.NetworkUploadImage;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ImageService {

    /**
     * Multipart upload. The part name carries its own filename attribute, so the image part's
     * header reads name="pic"; filename="image.png".
     */
    @IvpApi(ApiType.UPLOAD)
    @Multipart
    @POST
    @Nullable
    Object uploadImage(
            @Url @NotNull String url,
            @Query("type") int type,
            @Query("userId") int userId,
            @Query("requeststamp") @NotNull String requeststamp,
            @Part("fileName") @NotNull String fileName,
            @Part("pic\"; filename=\"image.png") @NotNull RequestBody requestBody,
            @NotNull Continuation<? super NetworkUploadImage> continuation
    );

    final class DefaultImpls {
        /**
         * Bit 0 of defaultMask means url was left out, and UrlHelper.uploadBaseUrl() supplies it. A non-null
         * handler always throws.
         */
        public static Object uploadImage$default(ImageService imageService, String url, int type, int userId, String requeststamp, String fileName, RequestBody requestBody, Continuation continuation, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadImg");
            } else if ((defaultMask & 1) != 0) {
                url = UrlHelper.uploadBaseUrl();
                return imageService.uploadImage(url, type, userId, requeststamp, fileName, requestBody, continuation);
            } else {
                return imageService.uploadImage(url, type, userId, requeststamp, fileName, requestBody, continuation);
            }
        }
    }
}
