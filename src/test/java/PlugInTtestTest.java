/*
 * Creates PlugInTtest by class name and calls execute() as a host would, then expects a visible
 * frame titled t-Test Calculator and disposes of it.
 */
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;

import org.junit.Test;

public class PlugInTtestTest {

    @Test
    public void executeOpensTheCalculatorWindow() throws Exception {
        PlugInI plugIn = (PlugInI) Class.forName("PlugInTtest").getDeclaredConstructor().newInstance();
        plugIn.execute();
        Frame shown = null;
        for (Frame f : Frame.getFrames())
            if ("t-Test Calculator".equals(f.getTitle()) && f.isVisible())
                shown = f;
        assertNotNull(shown);
        shown.dispose();
    }
}
