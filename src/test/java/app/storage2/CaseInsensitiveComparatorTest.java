package app.storage2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaseInsensitiveComparatorTest {

    @Test
    public void ordersNamesWithoutRegardToCaseInTheAppsHost() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Tag Editor", app.getString(R.string.app_name));
        List<String> names = new ArrayList<>(Arrays.asList("beta", "Alpha", "gamma", "Beta2"));
        names.sort(new CaseInsensitiveComparator(0));
        assertEquals(Arrays.asList("Alpha", "beta", "Beta2", "gamma"), names);
    }
}
