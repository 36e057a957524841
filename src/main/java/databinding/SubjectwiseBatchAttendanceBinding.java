/*
 * Wraps the attendance screen's view and holds each of its controls, found once at construction:
 * toolbar, class-section, batch, year and semester drop-downs, date picker, roll-number and sort
 * fields, subject chips, the totals, the student list, the footer with its check box, and the send
 * and mode buttons. It also holds the drop-down card with its menu list. The two included layouts
 * are wrapped in their own bindings, built from the views found under their include ids. No
 * variables are bound, so the screen code drives all views directly.
 */
package databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import dynamic.school.bhujEngBoaSch.R;

/** Binding of subjectwise_batch_attendance_fragment. */
public class SubjectwiseBatchAttendanceBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    /**
     * Each drop-down comes as a TextInputLayout and its MaterialAutoCompleteTextView. The layout
     * shows hints and errors, and the input holds the picked text.
     */
    public final TextInputLayout classSectionLayout;
    public final MaterialAutoCompleteTextView classSectionInput;
    /**
     * Holds the batch, year and semester pickers, so callers can show or hide that whole block at
     * once.
     */
    public final ConstraintLayout clBatchSelection;
    public final TextInputLayout batchLayout;
    public final MaterialAutoCompleteTextView batchInput;
    public final TextInputLayout yearLayout;
    public final MaterialAutoCompleteTextView yearInput;
    public final TextInputLayout semesterLayout;
    public final MaterialAutoCompleteTextView semesterInput;
    /**
     * A text input used as the date field. The picked date is placed here by the screen code.
     */
    public final TextInputEditText datePicker;
    public final AutoCompleteTextView actvRollNo;
    public final MaterialAutoCompleteTextView autoCompleteSortBy;
    public final LinearLayout llSubject;
    /**
     * Shows subjects as chips inside llSubject.
     */
    public final ChipGroup cgSubject;
    /**
     * Count labels for the whole list and for the present and absent rows. Callers set their text.
     */
    public final TextView tvTotal;
    public final TextView tvPresent;
    public final TextView tvAbsent;
    /**
     * The student list, the RecyclerView an AttendanceAdapter fills.
     */
    public final RecyclerView rvStudentList;
    public final LinearLayout llFooter;
    public final CheckBox checkBox;
    /**
     * Floating buttons for sending and for the class-wise and subject-wise modes. Their listeners
     * are attached by the screen code.
     */
    public final FloatingActionButton fmBtnSend;
    public final FloatingActionButton fmClassWise;
    public final FloatingActionButton fmSubjectWise;
    /**
     * Card holding recyclerMenu, the list a MenuAdapter fills with drop-down choices.
     */
    public final CardView cvDropDown;
    public final RecyclerView recyclerMenu;
    public final LayoutNoDataBinding iNoData;
    public final LayoutSelectionLoadingBinding includedLayout;

    public SubjectwiseBatchAttendanceBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        classSectionLayout = root.findViewById(R.id.classSectionLayout);
        classSectionInput = root.findViewById(R.id.classSectionInput);
        clBatchSelection = root.findViewById(R.id.clBatchSelection);
        batchLayout = root.findViewById(R.id.batchLayout);
        batchInput = root.findViewById(R.id.batchInput);
        yearLayout = root.findViewById(R.id.yearLayout);
        yearInput = root.findViewById(R.id.yearInput);
        semesterLayout = root.findViewById(R.id.semesterLayout);
        semesterInput = root.findViewById(R.id.semesterInput);
        datePicker = root.findViewById(R.id.datePicker);
        actvRollNo = root.findViewById(R.id.actvRollNo);
        autoCompleteSortBy = root.findViewById(R.id.autoCompleteSortBy);
        llSubject = root.findViewById(R.id.llSubject);
        cgSubject = root.findViewById(R.id.cgSubject);
        tvTotal = root.findViewById(R.id.tvTotal);
        tvPresent = root.findViewById(R.id.tvPresent);
        tvAbsent = root.findViewById(R.id.tvAbsent);
        rvStudentList = root.findViewById(R.id.rvStudentList);
        llFooter = root.findViewById(R.id.llFooter);
        checkBox = root.findViewById(R.id.checkBox);
        fmBtnSend = root.findViewById(R.id.fmBtnSend);
        fmClassWise = root.findViewById(R.id.fmClassWise);
        fmSubjectWise = root.findViewById(R.id.fmSubjectWise);
        cvDropDown = root.findViewById(R.id.cvDropDown);
        recyclerMenu = root.findViewById(R.id.recyclerMenu);
        // The included view is found by its include id and handed to its own binding. If that id
        // is missing, the nested binding gets a null root.
        iNoData = new LayoutNoDataBinding(component, root.findViewById(R.id.iNoData));
        // The nested binding searches for layoutView inside this included root only.
        includedLayout = new LayoutSelectionLoadingBinding(component, root.findViewById(R.id.includedLayout));
    }

    /**
     * Empty. The screen code sets every value on the views itself.
     */
    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
