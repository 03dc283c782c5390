// Stand-in for Play services' parcel creators, by kind.
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    public static Object read(Parcel in, Parcelable.Creator creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 1:
                return new CredentialOptions(new ProviderData(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0), in.readInt() != 0);
            case 2:
                return new CredentialData(in.readString(), in.readBundle());
            case 3:
                return new GetCredentialRequest(in.readBundle(), in.readString());
            case 4:
                return new GoogleSignInAccount(in.readString());
            case 22: {
                Object[] f = readFields(in);
                return new SignInAccountParcel((Integer) f[1], (Account) f[2], (Integer) f[3], (GoogleSignInAccount) f[4]);
            }
            default: {
                Object[] f = readFields(in);
                return new RequestParcel((Integer) f[1], (SignInAccountParcel) f[2]);
            }
        }
    }

    // SafeParcelable fields by id: ints at 1 and 3, objects at 2 and 4.
    private Object[] readFields(Parcel in) {
        Object[] fields = new Object[5];
        // The object header's id is not checked here; Play services' SafeParcelReader throws a
        // ParseException when it is not the object header id.
        int end = fieldEnd(in, in.readInt());
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int next = fieldEnd(in, header);
            int id = header & 0xFFFF;
            if (id == 1 || id == 3) {
                fields[id] = in.readInt();
            } else if (id == 4) {
                fields[id] = GoogleSignInAccount.CREATOR.createFromParcel(in);
            } else {
                // Any other id is read as this object here; generated SafeParcelable creators skip
                // unknown ids.
                fields[id] = kind == 22 ? Account.CREATOR.createFromParcel(in) : SignInAccountParcel.CREATOR.createFromParcel(in);
            }
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        return fields;
    }

    private static int fieldEnd(Parcel in, int header) {
        int size = (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
        return in.dataPosition() + size;
    }

    @Override
    public Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
