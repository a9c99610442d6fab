/*
 * Response wrapper for creating a collection: besides the base fields it exposes one collection
 * model, read-only, which stays null when the answer has no data field.
 */
package com.solvirix.scientificstudy.library.model.question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvirix.scientificstudy.Base.Model.Bean;
import com.solvirix.scientificstudy.library.model.CollectionListModel;

public class CreateCollectionBean extends Bean {
    @Expose
    @SerializedName("data")
    private CollectionListModel data;

    public CollectionListModel getData() {
        return data;
    }
}
