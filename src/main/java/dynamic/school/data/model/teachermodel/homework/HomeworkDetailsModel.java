/*
 * Immutable title and description of a homework or assignment, passed between screens as a
 * Parcelable.
 */
package dynamic.school.data.model.teachermodel.homework;

import android.os.Parcel;
import android.os.Parcelable;

/** A homework or assignment as the teacher set it. */
public class HomeworkDetailsModel implements Parcelable {
    private final String title;
    private final String description;

    public HomeworkDetailsModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Title is written first and description second, and createFromParcel must read them in
        // that same order, because a Parcel keeps no field names.
        out.writeString(title);
        out.writeString(description);
    }

    public static final Creator<HomeworkDetailsModel> CREATOR = new Creator<HomeworkDetailsModel>() {
        @Override
        public HomeworkDetailsModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString is the title and the
            // second is the description; either may be null, since writeString accepts null.
            return new HomeworkDetailsModel(in.readString(), in.readString());
        }

        @Override
        public HomeworkDetailsModel[] newArray(int size) {
            return new HomeworkDetailsModel[size];
        }
    };
}
