/*
 * Shows one row per student of the attendance list, filling name, roll number, attendance state,
 * late minutes and photo from each StudentListResModel. setItems replaces the whole list. Clicks
 * go back to the screen through the two functions of the ListenerPair given at construction: the
 * first for taps on the name or photo, the second for taps on the rest of the row. Both receive
 * the student bound to that row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.Urls;
import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import extensions.CommonExtensions;
import listeners.ListenerPair;

/** Student rows of the attendance screen. */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.Holder> {
    public final ListenerPair pair;
    /**
     * Raw list whose entries onBindViewHolder casts to StudentListResModel. An element of any
     * other type throws ClassCastException when its row is bound.
     */
    public ArrayList items = new ArrayList();

    public AttendanceAdapter(ListenerPair pair) {
        this.pair = pair;
    }

    public void setItems(List list) {
        // Copies the given list, so later changes to the caller's list reach the adapter only
        // through another setItems call. A null list throws here.
        items = new ArrayList(list);
        // Redraws every row, with no per-item animation.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_student, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StudentListResModel student = (StudentListResModel) items.get(position);
        holder.name.setText(student.getName());
        holder.rollNo.setText("Roll No: " + student.getRollNo());
        Integer attendance = student.getAttendance();
        // A null attendance counts as 0 and shows "-". For example, 1 shows "Present", 2 shows
        // "Absent", and 0 or 3 show "-".
        int value = attendance == null ? 0 : attendance;
        holder.attendance.setText(value == 1 ? "Present" : value == 2 ? "Absent" : "-");
        Integer late = student.getLateMin();
        // Null or zero clears the text, so a recycled holder drops the previous student's note.
        // For example, 5 shows "Late 5 min".
        holder.lateMin.setText(late == null || late == 0 ? "" : "Late " + late + " min");
        // Without a photo path the avatar resource is set directly, so a recycled row does not
        // keep the previous student's picture.
        if (student.getPhotoPath() != null) {
            CommonExtensions.loadImage(holder.photo, Urls.baseUrl() + student.getPhotoPath(), R.drawable.user_avatar).into(holder.photo);
        } else {
            holder.photo.setImageResource(R.drawable.user_avatar);
        }
        // Name and photo share one listener. Setting listeners on every bind replaces those of the
        // student the holder showed before.
        View.OnClickListener open = v -> pair.first.invoke(student);
        holder.name.setOnClickListener(open);
        holder.photo.setOnClickListener(open);
        // Taps on the name or photo are handled by their own listener, so this one fires for the
        // rest of the row.
        holder.itemView.setOnClickListener(v -> pair.second.invoke(student));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name;
        final TextView rollNo;
        final TextView attendance;
        final TextView lateMin;

        Holder(View view) {
            super(view);
            photo = view.findViewById(R.id.ivStudentPhoto);
            name = view.findViewById(R.id.tvStudentName);
            rollNo = view.findViewById(R.id.tvRollNo);
            attendance = view.findViewById(R.id.tvAttendance);
            lateMin = view.findViewById(R.id.tvLateMin);
        }
    }
}
