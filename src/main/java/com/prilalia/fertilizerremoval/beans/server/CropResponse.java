/*
 * Reply to the crop-list request: the inherited GeneralResponse fields plus a list of
 * CropResponseData entries.
 */
package com.prilalia.fertilizerremoval.beans.server;

import java.util.List;

public class CropResponse extends GeneralResponse {

    private List<CropResponseData> data;

    public List<CropResponseData> getData() {
        return data;
    }

    public void setData(List<CropResponseData> data) {
        this.data = data;
    }
}
