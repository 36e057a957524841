package onlineclass;

import dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel;

/** Receives a class made in {@link AddOnlineClassDialog}. */
public interface AddClassListener {
    /**
     * notify false lets several adds share one redraw; pass true on the last.
     */
    void addClass(ClassScheduleModel model, String text, boolean notify);
}
