/*
 * Builds, when the class loads, a table from each Resource.Status ordinal to a fixed case number:
 * SUCCESS 1, ERROR 2, LOADING 3.
 */
package app.ui.click;

import dynamic.school.data.remote.apiresponse.Resource;

/** Maps each Resource.Status to its case index for switch statements. */
public abstract class ResourceStatusMap {
    public static final int[] $SwitchMap$dynamic$school$data$remote$apiresponse$Resource$Status;

    static {
        int[] is = new int[Resource.Status.values().length];
        // Each NoSuchFieldError is caught, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            is[Resource.Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Resource.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Resource.Status.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dynamic$school$data$remote$apiresponse$Resource$Status = is;
    }
}
