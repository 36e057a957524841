/*
 * Timetable entry for one scheduled class. It records when the class runs (day, period, start and
 * end times and date-times), for which class, section, section ids and group, with what subject
 * and teacher, and the online meeting link, id and password. All 24 fields are set once in the
 * constructor and never change. Only the schedule id, class id, subject id, section id text and
 * group id have getters.
 */
package dynamic.school.data.model.teachermodel.timetable;

/** A scheduled (online) class of the timetable. */
public class ClassScheduleModel {
    /**
     * Boxed, unlike the other ids, so it can hold null.
     */
    private Integer classScheduleId;
    private String startTime;
    private String endTime;
    private String dayName;
    private int period;
    private int classId;
    private int sectionId;
    private String className;
    private String sectionName;
    private int teacherId;
    private int dayId;
    private String subjectName;
    private String teacherName;
    private String link;
    private String meetingId;
    private String password;
    private String remarks;
    private int subjectId;
    private int classType;
    private String sectionIdColl;
    private String startDateTime;
    private String endDateTime;
    private String groupName;
    private int groupId;

    /**
     * Arguments are taken in field order. Many neighbouring arguments share a type (int or
     * String), so swapping two of them still compiles; callers must keep to this order.
     */
    public ClassScheduleModel(Integer classScheduleId, String startTime, String endTime, String dayName, int period,
            int classId, int sectionId, String className, String sectionName, int teacherId, int dayId,
            String subjectName, String teacherName, String link, String meetingId, String password, String remarks,
            int subjectId, int classType, String sectionIdColl, String startDateTime, String endDateTime,
            String groupName, int groupId) {
        this.classScheduleId = classScheduleId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dayName = dayName;
        this.period = period;
        this.classId = classId;
        this.sectionId = sectionId;
        this.className = className;
        this.sectionName = sectionName;
        this.teacherId = teacherId;
        this.dayId = dayId;
        this.subjectName = subjectName;
        this.teacherName = teacherName;
        this.link = link;
        this.meetingId = meetingId;
        this.password = password;
        this.remarks = remarks;
        this.subjectId = subjectId;
        this.classType = classType;
        this.sectionIdColl = sectionIdColl;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.groupName = groupName;
        this.groupId = groupId;
    }

    public Integer getClassScheduleId() {
        return classScheduleId;
    }

    public int getClassId() {
        return classId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSectionIdColl() {
        return sectionIdColl;
    }

    public int getGroupId() {
        return groupId;
    }
}
