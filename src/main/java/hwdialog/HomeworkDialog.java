package hwdialog;

import androidx.fragment.app.DialogFragment;

/** The homework dialog; its simple name tags the homework check dialog. */
public class HomeworkDialog extends DialogFragment {
}
