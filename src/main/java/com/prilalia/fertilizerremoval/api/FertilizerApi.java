/*
 * Declares the backend calls as a Retrofit interface. Each method takes a Callback, so Retrofit
 * runs the request asynchronously and reports success or failure through that callback instead of
 * returning a value. Paths begin with a slash and are resolved against the endpoint set on the
 * RestAdapter that builds this proxy. Crop list, single crop, content and nutrient lookups are
 * GETs, and the two notification calls POST form fields.
 */
package com.prilalia.fertilizerremoval.api;

import com.prilalia.fertilizerremoval.beans.server.ContentResponse;
import com.prilalia.fertilizerremoval.beans.server.CropNutrientsResponse;
import com.prilalia.fertilizerremoval.beans.server.CropResponse;
import com.prilalia.fertilizerremoval.beans.server.GeneralResponse;
import com.prilalia.fertilizerremoval.beans.server.nutrientModel.NutireantModel;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface FertilizerApi {

    @GET("/fertilizer_removal/crop")
    void getAllCrops(Callback<CropResponse> callback);

    /**
     * cropId fills the {id} segment. expand goes into the query string, and Retrofit leaves it out
     * when it is null.
     */
    @GET("/fertilizer_removal/crop/{id}")
    void getCrop(@Path("id") String cropId,
                 @Query("expand") String expand,
                 Callback<CropNutrientsResponse> callback);

    @POST("/notifications/get-device-token")
    @FormUrlEncoded
    void registerDevice(@Field("device_token") String deviceToken,
                        @Field("device_type") String deviceType,
                        @Field("zip_code") String zipCode,
                        Callback<GeneralResponse> callback);

    /**
     * apps goes as a single string field, so any list must already be joined into one value by the
     * caller.
     */
    @POST("/notifications/device-app")
    @FormUrlEncoded
    void connectAppToDevice(@Field("device_token") String deviceToken,
                            @Field("apps") String apps,
                            Callback<GeneralResponse> callback);

    /**
     * The screen value picks which content block the server returns for that screen.
     */
    @GET("/fertilizer_removal/app-content/content")
    void getContent(@Query("screen") String screen, Callback<ContentResponse> callback);

    @GET("/nutrients")
    void getNutrientsEncyclopedia(Callback<NutireantModel> callback);

}
