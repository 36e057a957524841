/*
 * Wraps one boolean so it can travel as a Parcelable. It is written as an int and read back by
 * CREATOR.
 */
package dynamic.school.data.model.teachermodel;

import android.os.Parcel;
import android.os.Parcelable;

/** A boolean that travels in a Bundle. */
public class BooleanParcelableModel implements Parcelable {
    private final boolean value;

    public BooleanParcelableModel(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flag is stored as an int, 1 for true and 0 for false.
        out.writeInt(value ? 1 : 0);
    }

    public static final Creator<BooleanParcelableModel> CREATOR = new Creator<BooleanParcelableModel>() {
        @Override
        public BooleanParcelableModel createFromParcel(Parcel in) {
            // Any non-zero int reads as true, which matches the 1 or 0 written above.
            return new BooleanParcelableModel(in.readInt() != 0);
        }

        @Override
        public BooleanParcelableModel[] newArray(int size) {
            return new BooleanParcelableModel[size];
        }
    };
}
