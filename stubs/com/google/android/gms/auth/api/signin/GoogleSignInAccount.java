// Stand-in for Play services' GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;
import unnamed.SafeParcelableBase;

public final class GoogleSignInAccount extends SafeParcelableBase {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new ParcelCreator(4);
    public final String email;

    /**
     * Keeps and parcels only the email, unlike the library's many account fields.
     */
    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(email);
    }
}
