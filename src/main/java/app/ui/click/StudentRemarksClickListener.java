/*
 * Click listener that sends a student's remarks or the whole StudentWithMarksModel to a
 * ValueCallback, depending on kind.
 */
package app.ui.click;

import android.view.View;

import callback.ValueCallback;

import dynamic.school.data.model.teachermodel.marksentry.StudentWithMarksModel;

public final class StudentRemarksClickListener implements View.OnClickListener {
    public final int kind;
    public final StudentWithMarksModel model;
    public final ValueCallback listener;

    /**
     * This constructor fixes kind 0, the remarks-only case that ListAdapter uses.
     */
    public StudentRemarksClickListener(StudentWithMarksModel studentWithMarksModel, ValueCallback valueCallback) {
        this.kind = 0;
        this.model = studentWithMarksModel;
        this.listener = valueCallback;
    }

    public StudentRemarksClickListener(ValueCallback valueCallback, StudentWithMarksModel studentWithMarksModel, int kind) {
        this.kind = kind;
        this.listener = valueCallback;
        this.model = studentWithMarksModel;
    }

    @Override
    public final void onClick(View view) {
    	int kind = this.kind;
	    StudentWithMarksModel studentWithMarksModel = this.model;
	    ValueCallback valueCallback = this.listener;
	    switch (kind) {
	        case 0:
	            String remarks = studentWithMarksModel.getRemarks();
	            // Null or empty remarks end the click without invoking the callback; remarks such
	            // as "Good" are passed on as the string.
	            if (remarks == null || remarks.length() == 0) {
	                return;
	            }
	            valueCallback.invoke(studentWithMarksModel.getRemarks());
	            return;
	        // Kind 1 and every other kind both pass the whole model instead of just its remarks.
	        case 1:
	            valueCallback.invoke(studentWithMarksModel);
	            return;
	        default:
	            valueCallback.invoke(studentWithMarksModel);
	            return;
	    }
    }
}
