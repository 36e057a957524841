/*
 * Builds the dialog body as one padded TextView from two parcelable arguments. The fragment must
 * therefore be created with both keys in its arguments, because requireArguments throws when there
 * are none.
 */
package hwcheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import dynamic.school.data.model.teachermodel.BooleanParcelableModel;
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel;

/** Shows the homework of argument "click hw data", headed Homework or Assignment after "is homework". */
public class HomeworkCheckDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeworkDetailsModel homework = requireArguments().getParcelable("click hw data");
        BooleanParcelableModel isHomework = requireArguments().getParcelable("is homework");
        TextView text = new TextView(inflater.getContext());
        // Converts 16 dp into pixels using the screen density; at density 2.0 this gives 32 px on
        // each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // The heading is Homework when the boolean is true and Assignment otherwise. The title
        // follows on the same line and the description on the next.
        text.setText((isHomework.getValue() ? "Homework: " : "Assignment: ") + homework.getTitle() + "\n"
                + homework.getDescription());
        return text;
    }
}
