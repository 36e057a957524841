/*
 * Applies fetched attendance records to the attendance screen's student list and shows the result.
 * For each fetched record it appends the students with the same id to the selectedStudents holder,
 * copies the record's fields onto the matching student and counts the record as present or absent.
 * The counts, the total and the list then go to the fragment's binding and adapter. In class_wise
 * mode the full students list is shown and updated; otherwise only the selected students are. The
 * fragment's adapter and binding must be set before a success arrives, or an
 * uninitialized-property exception is thrown.
 */
package attendance.callbacks;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.data.model.teachermodel.StudentAttFetchResModel;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.ui.MainActivity;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;

import java.util.Iterator;
import java.util.List;

import adapters.AttendanceAdapter;
import databinding.SubjectwiseBatchAttendanceBinding;
import common.ErrorHost;
import kotlin.jvm.internal.Intrinsics;
import helpers.ListUtils;
import kotlin.Unit;
import logging.Logger;
import logging.AppLog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ClasswiseAttendanceFetchObserver extends Lambda implements Function1 {
    public final SubjectwiseBatchAttendanceFragment fragment;
    /**
     * The full student list passed in; in class_wise mode its elements are updated in place by
     * copyFields.
     */
    public final List students;
    /**
     * The list inside is appended to and never cleared here, so anything already in it stays ahead
     * of the new matches.
     */
    public final Ref.ObjectRef selectedStudents;
    /**
     * Compared against the string "class_wise"; any other value, including null, takes the
     * selected-students path.
     */
    public final String attendanceMode;

    public ClasswiseAttendanceFetchObserver(SubjectwiseBatchAttendanceFragment classwiseAttendanceFragmentNew, List list, Ref.ObjectRef selectedHolder, String str) {
        super(1);
        this.fragment = classwiseAttendanceFragmentNew;
        this.students = list;
        this.selectedStudents = selectedHolder;
        this.attendanceMode = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        switch (resource.getStatus().ordinal()) {
            case 1:
                List records = (List) resource.getData();
                if (records != null) {
                    int presentCount = 0;
                    int absentCount = 0;
                    for (StudentAttFetchResModel studentAttFetchResModel : (List<StudentAttFetchResModel>) records) {
                        // Every student with the fetched id is appended, so the selected list
                        // follows the order of the fetched records rather than the order of
                        // students.
                        Iterator studentIterator = this.students.iterator();
                        while (studentIterator.hasNext()) {
                            StudentListResModel studentListResModel = (StudentListResModel) studentIterator.next();
                            if (studentAttFetchResModel.getStudentId() == studentListResModel.getStudentId()) {
                                ((List) this.selectedStudents.element).add(studentListResModel);
                            }
                        }

                        // in class-wise mode the fetched record is copied into the full student list, otherwise into the selected students
                        Object student = null;
                        if (Intrinsics.areEqual(this.attendanceMode, "class_wise")) {
                            // A hand-written indexOf by student id: index stays at the first match
                            // or becomes -1, and only a found student has its fields overwritten
                            // from the record.
                            Iterator indexIterator = this.students.iterator();
                            int index = 0;
                            while (true) {
                                if (!indexIterator.hasNext()) {
                                    index = -1;
                                    break;
                                } else if (studentAttFetchResModel.getStudentId() == ((StudentListResModel) indexIterator.next()).getStudentId()) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            if (index != -1) {
                                student = this.students.get(index);
                                ListUtils.copyFields(studentAttFetchResModel, (StudentListResModel) student);
                            }
                        } else {
                            // The selected list was just extended for this record, so any student
                            // in students with this id is found here.
                            Iterator indexIterator = ((List) this.selectedStudents.element).iterator();
                            int index = 0;
                            while (true) {
                                if (!indexIterator.hasNext()) {
                                    index = -1;
                                    break;
                                } else if (studentAttFetchResModel.getStudentId() == ((StudentListResModel) indexIterator.next()).getStudentId()) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            if (index != -1) {
                                student = ((List) this.selectedStudents.element).get(index);
                                ListUtils.copyFields(studentAttFetchResModel, (StudentListResModel) student);
                            }
                        }
                        // Attendance 1 counts as present and 2 as absent; any other value is
                        // counted in neither, so records with 1, 1, 2 and 3 show 2 present and 1
                        // absent. The counts come from the fetched records, including ones whose
                        // id matched no student.
                        int attendance = studentAttFetchResModel.getAttendance();
                        if (attendance != 1) {
                            if (attendance == 2) {
                                absentCount++;
                            }
                        } else {
                            presentCount++;
                        }
                    }
                    // The adapter is given the same list that was updated above, so the rows show
                    // the copied fields.
                    if (Intrinsics.areEqual(this.attendanceMode, "class_wise")) {
                        AttendanceAdapter attendanceAdapter = this.fragment.attendanceAdapter;
                        if (attendanceAdapter != null) {
                            attendanceAdapter.setItems(this.students);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                            throw null;
                        }
                    } else {
                        AttendanceAdapter attendanceAdapter = this.fragment.attendanceAdapter;
                        if (attendanceAdapter != null) {
                            attendanceAdapter.setItems((List) this.selectedStudents.element);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                            throw null;
                        }
                    }
                    SubjectwiseBatchAttendanceBinding classwiseAttendanceBinding = this.fragment.addAttendanceBinding;
                    if (classwiseAttendanceBinding != null) {
                        RecyclerView recyclerView = classwiseAttendanceBinding.rvStudentList;
                        // The layout manager and adapter are set again on every success;
                        // orientation 1 is vertical, and the list is not reversed.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.requireContext(), 1, false));
                        AttendanceAdapter attendanceAdapter = this.fragment.attendanceAdapter;
                        if (attendanceAdapter != null) {
                            recyclerView.setAdapter(attendanceAdapter);
                            TextView textView = classwiseAttendanceBinding.tvTotal;
                            if (Intrinsics.areEqual(this.attendanceMode, "class_wise")) {
                                // The total comes from the shown list, not from the fetched
                                // records, so it can differ from present plus absent.
                                ListUtils.updateCount(this.students, textView);
                            } else {
                                ListUtils.updateCount((List) this.selectedStudents.element, textView);
                            }
                            classwiseAttendanceBinding.tvPresent.setText(String.valueOf(presentCount));
                            classwiseAttendanceBinding.tvAbsent.setText(String.valueOf(absentCount));
                            // The student list is revealed only after the adapter and counts are
                            // in place.
                            this.fragment.showStudentList(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("attendanceAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("addAttendanceBinding");
                        throw null;
                    }
                }
                break;
            case 2:
                // On error the message is logged and then shown through the host, which must be a
                // MainActivity; a missing exception shows "null".
                Logger logger = AppLog.logger;
                AppException exception = resource.getException();
                logger.error("exception is " + (exception != null ? exception.getMessage() : null));
                ErrorHost mainActivity = (MainActivity) this.fragment.requireActivity();
                AppException shownException = resource.getException();
                mainActivity.showError(String.valueOf(shownException != null ? shownException.getMessage() : null));
                break;
        }
        return Unit.INSTANCE;
    }
}
