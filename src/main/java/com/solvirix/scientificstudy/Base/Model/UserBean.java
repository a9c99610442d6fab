/*
 * Reply to the login call: the Bean status plus the signed-in user, which is null when the reply
 * has no data.
 */
package com.solvirix.scientificstudy.Base.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBean extends Bean {
    @Expose
    @SerializedName("data")
    private UserModel data;

    public UserModel getData() {
        return data;
    }
}
