/*
 * Applies fetched attendance records to the student list and displays them. For each record it
 * adds students with the same id to the shared studentsRef list. It then finds the target student
 * (in the full list for "class_wise" mode, in the collected list otherwise), passes the record and
 * that student to ListUtils.copyFields, and tallies present and absent marks. Finally it gives the
 * chosen list to the fragment's adapter, attaches the adapter to a vertical RecyclerView, writes
 * the total, present and absent counts, and shows the list. On the failure status it logs the
 * exception message and shows it.
 */
package attendance.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AttendanceAdapter;
import databinding.SubjectwiseBatchAttendanceBinding;
import dynamic.school.data.model.teachermodel.StudentAttFetchResModel;
import dynamic.school.data.model.teachermodel.StudentListResModel;
import dynamic.school.data.remote.apiresponse.AppException;
import dynamic.school.data.remote.apiresponse.Resource;
import dynamic.school.ui.MainActivity;
import dynamic.school.ui.teacher.attendance.addattendance.SubjectwiseBatchAttendanceFragment;
import helpers.ListUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import logging.AppLog;

public final class StudentAttendanceFetchHandler extends Lambda implements Function1 {
    public final SubjectwiseBatchAttendanceFragment fragment;
    public final List students;
    /**
     * Holder created by the caller for each student-list fetch; this handler appends matched
     * students to its list, which is the list displayed in every mode other than "class_wise".
     */
    public final Ref.ObjectRef studentsRef;
    /**
     * Only "class_wise" is compared; every other value takes the studentsRef branches.
     */
    public final String mode;
    public StudentAttendanceFetchHandler(SubjectwiseBatchAttendanceFragment fragment, List students, Ref.ObjectRef studentsRef, String mode){
        super(1);
        this.fragment = fragment;
        this.students = students;
        this.studentsRef = studentsRef;
        this.mode = mode;
    }
    @Override
    public Object invoke(Object obj){
        Resource resource = (Resource) obj;
        // Branches on the status's ordinal: 2 is handled as the failure path, 1 as the data path,
        // and any other ordinal is ignored.
        switch (resource.getStatus().ordinal()) {
            case 2:
                AppException exception = resource.getException();
                AppLog.logger.error("exception is " + (exception != null ? exception.getMessage() : null));
                AppException exception1 = resource.getException();
                ((MainActivity) this.fragment.requireActivity()).showError(String.valueOf(exception1 != null ? exception1.getMessage() : null));
                return Unit.INSTANCE;
            case 1:
                List list = (List) resource.getData();
                // A null data list leaves the screen untouched. An empty list still runs the
                // display steps below, with zero present and absent counts.
                if (list != null) {
                    Iterator iterator = list.iterator();
                    int present = 0;
                    int absent = 0;

                    while (iterator.hasNext()) {
                        StudentAttFetchResModel studentAttFetchResModel = (StudentAttFetchResModel) iterator.next();
                        Iterator it = this.students.iterator();

                        while (it.hasNext()) {
                            StudentListResModel studentListResModel = (StudentListResModel) it.next();

                            // Every student with an equal id is added, so the collected list
                            // follows the order of the fetched records rather than the order of
                            // students.
                            if (studentAttFetchResModel.getStudentId() == studentListResModel.getStudentId()) {
                                ((List) this.studentsRef.element).add(studentListResModel);
                            }
                        }

                        // Find the student's index and apply the fetched attendance to it
                        int index;
                        // The search stops at the first equal id. index stays -1 when the record's
                        // student is not in the list searched, and then nothing is copied.
                        if (Intrinsics.areEqual(mode, "class_wise")) {
                            // Class-wise: look up in the full students list
                            index = -1;
                            Iterator<StudentListResModel> it2 = students.iterator();
                            int indexCounter = 0;
                            while (it2.hasNext()) {
                                StudentListResModel student = it2.next();
                                if (studentAttFetchResModel.getStudentId() == student.getStudentId()) {
                                    index = indexCounter;
                                    break;
                                }
                                indexCounter++;
                            }


                            if (index != -1) {
                                ListUtils.copyFields(studentAttFetchResModel,  (StudentListResModel) students.get(index));
                            }
                        } else {
                            // Otherwise: look up in the matched students
                            index = -1;
                            Iterator<StudentListResModel> it2 = ((List) studentsRef.element).iterator();
                            int indexCounter = 0;
                            while (it2.hasNext()) {
                                StudentListResModel student = it2.next();
                                if (studentAttFetchResModel.getStudentId() == student.getStudentId()) {
                                    index = indexCounter;
                                    break;
                                }
                                indexCounter++;
                            }
                            if (index != -1) {
                                ListUtils.copyFields(studentAttFetchResModel, (StudentListResModel) ((List) studentsRef.element).get(index));
                            }
                        }


                        // Only 1 counts as present and 2 as absent; other values count as neither.
                        // For example, records marked 1, 1, 2, 3 give present 2 and absent 1.
                        switch (studentAttFetchResModel.getAttendance()) {
                            case 1:

                                present++;
                                break;
                            case 2:

                                absent++;
                                break;
                        }
                    }

                    // The same list chosen here feeds the total count below, so the adapter rows
                    // and the total agree.
                    if (Intrinsics.areEqual(mode, "class_wise")) {
                        AttendanceAdapter adapter = fragment.attendanceAdapter;
                        adapter.setItems(students);
                    } else {
                        AttendanceAdapter adapter = fragment.attendanceAdapter;
                        adapter.setItems((List) studentsRef.element);
                    }

                    SubjectwiseBatchAttendanceBinding binding = fragment.addAttendanceBinding;
                    RecyclerView recyclerView = binding.rvStudentList;
                    recyclerView.setHasFixedSize(true);
                    // 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal rather
                    // than reversed order.
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 1, false));
                    AttendanceAdapter listAdapter = fragment.attendanceAdapter;
                    recyclerView.setAdapter(listAdapter);


                    if (Intrinsics.areEqual(mode, "class_wise")) {
                        ListUtils.updateCount(students, binding.tvTotal);
                    } else {
                        ListUtils.updateCount((List) studentsRef.element, binding.tvTotal);
                    }
                    // Present and absent come from the fetched records, while the total comes from
                    // the displayed list, so the two can differ.
                    binding.tvPresent.setText(String.valueOf(present));
                    binding.tvAbsent.setText(String.valueOf(absent));
                    this.fragment.showStudentList(true);
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
