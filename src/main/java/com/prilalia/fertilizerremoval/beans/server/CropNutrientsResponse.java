/*
 * Reply to a single-crop request: the inherited GeneralResponse fields plus one CropResponseData
 * object.
 */
package com.prilalia.fertilizerremoval.beans.server;

public class CropNutrientsResponse extends GeneralResponse {

    private CropResponseData data;

    public CropResponseData getData() {
        return data;
    }

    public void setData(CropResponseData data) {
        this.data = data;
    }
}
