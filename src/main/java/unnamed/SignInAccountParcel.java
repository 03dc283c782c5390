/*
 * A parcelable holding a version code, an account, a session id and a sign-in account, written out
 * as four numbered fields.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<SignInAccountParcel> CREATOR = new ParcelCreator(22);
    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public SignInAccountParcel(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader takes the position returned by beginObjectHeader, so the two calls
        // must bracket every field write. The ints each get an explicit header with size 4. The
        // two parcelables go through writeParcelable with the caller's flags. Field numbers 1 to 4
        // are written in order.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionId);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
