/*
 * Maps a layout resource id to the ViewDataBinding class that wraps it, so DataBindingUtil inflate
 * and bind calls hand back those bindings. The layout id is compared with each known layout in
 * turn, and an unknown id gives null. Only single-root lookups are answered: the multi-view
 * lookup, the tag lookup and BR names return null or 0.
 */
package androidx.databinding;

import android.view.View;

import dynamic.school.bhujEngBoaSch.R;

/** Hand-written mapper (DataBindingUtil creates it): layout id to its hand-written binding. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The first matching id wins. A layout missing from this chain binds to null, so a new layout
     * needs a line here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // attendance screen
        if (layoutId == R.layout.subjectwise_batch_attendance_fragment) return new databinding.SubjectwiseBatchAttendanceBinding(component, view);
        if (layoutId == R.layout.dialog_add_attendance) return new databinding.DialogAddAttendanceBinding(component, view);
        if (layoutId == R.layout.student_details) return new bindings.StudentDetailsBinding(component, view);
        // shared click handlers (app.ui.click)
        if (layoutId == R.layout.item_cas_typewise_summary_detail_new) return new bindings.CasSummaryItemBinding(component, view);
        if (layoutId == R.layout.spinner_checkbox_dropdown_new) return new bindings.SpinnerCheckboxBinding(component, view);
        if (layoutId == R.layout.dialog_teacher_lesson_update) return new bindings.LessonUpdateDialogBinding(component, view);
        if (layoutId == R.layout.add_lesson) return new bindings.AddLessonBinding(component, view);
        if (layoutId == R.layout.card_item) return new bindings.CardItemBinding(component, view);
        if (layoutId == R.layout.dialog_lesson) return new bindings.DialogLessonBinding(component, view);
        if (layoutId == R.layout.group_toggle) return new bindings.GroupToggleBinding(component, view);
        if (layoutId == R.layout.section_form) return new bindings.SectionFormBinding(component, view);
        if (layoutId == R.layout.view_pager) return new bindings.ViewPagerBinding(component, view);
        if (layoutId == R.layout.exam_item) return new bindings.ExamItemBinding(component, view);
        return null;
    }

    /**
     * Layouts with several root views get no binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so no layout is found by tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // There are no binding variables, so no id has a name.
        return null;
    }
}
