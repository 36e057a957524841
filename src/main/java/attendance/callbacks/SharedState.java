package attendance.callbacks;

import androidx.lifecycle.ViewModel;

/** Activity-wide attendance state: classWise gives the class-section-only form. */
public class SharedState extends ViewModel {
    /**
     * False by default; a plain field, so nothing is told when it changes.
     */
    public boolean classWise;
}
