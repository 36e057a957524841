/*
 * Checks that the lookup table indexed by Resource.Status ordinal gives cases 1, 2 and 3 for
 * success, error and loading.
 */
package app.ui.click;

import static org.junit.Assert.*;

import dynamic.school.data.remote.apiresponse.Resource;

import org.junit.Test;

public class ResourceStatusMapTest {
    @Test
    public void mapsEachStatusToItsCase() {
        int[] map = ResourceStatusMap.$SwitchMap$dynamic$school$data$remote$apiresponse$Resource$Status;
        assertEquals(1, map[Resource.Status.SUCCESS.ordinal()]);
        assertEquals(2, map[Resource.Status.ERROR.ordinal()]);
        assertEquals(3, map[Resource.Status.LOADING.ordinal()]);
    }
}
